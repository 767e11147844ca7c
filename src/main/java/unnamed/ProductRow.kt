package unnamed

import com.landenex.kiosko.data.model.Producto
import java.math.BigDecimal

/** One row of the opening count: the product with its counted quantity and sale price. */
data class ProductRow(
    @JvmField val producto: Producto,
    @JvmField val cantidad: BigDecimal,
    @JvmField val precio: BigDecimal
) {
    val product: Producto get() = producto
    val stock: BigDecimal get() = cantidad
    val quantity: BigDecimal get() = cantidad
    val price: BigDecimal get() = precio
}
