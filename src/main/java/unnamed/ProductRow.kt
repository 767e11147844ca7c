package unnamed

import com.landenex.kiosko.data.model.Producto
import java.math.BigDecimal

/** One row of the opening count: the product with its counted quantity and sale price. */
data class ProductRow(
    @JvmField val producto: Producto,
    @JvmField val cantidad: BigDecimal,
    @JvmField val precio: BigDecimal
) {
    // The same values under the names the adapter and the opening coroutine read.
    @JvmField val product: Producto = producto
    @JvmField val stock: BigDecimal = cantidad
    @JvmField val quantity: BigDecimal = cantidad
    @JvmField val price: BigDecimal = precio
}
