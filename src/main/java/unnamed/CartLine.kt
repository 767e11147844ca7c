package unnamed

import java.math.BigDecimal

/** One line of the sale ticket: a product, its quantity, sale price and the stock it had. */
data class CartLine(
    @JvmField val id: Long,
    @JvmField val nombre: String,
    @JvmField val quantity: BigDecimal,
    @JvmField val unitPrice: BigDecimal,
    @JvmField val stock: BigDecimal
) {
    @JvmField val productId: Long = id

    companion object {
        @JvmStatic
        fun copy(line: CartLine, quantity: BigDecimal): CartLine = line.copy(quantity = quantity)
    }
}
