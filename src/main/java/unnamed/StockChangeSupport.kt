package unnamed

import java.math.BigDecimal

/** The sale price under the name StockChangeRegistrar reads. */
val com.landenex.kiosko.data.model.Producto.precio: BigDecimal?
    get() = precioVenta
