package unnamed

import com.landenex.kiosko.data.model.HistorialPrecio
import com.landenex.kiosko.data.model.MovimientoStock
import com.landenex.kiosko.data.model.Producto

/** A stock or cash movement of the shift history with its product (null for cash or a removed product). */
data class MovementWithProduct(@JvmField val movimiento: MovimientoStock, @JvmField val producto: Producto?)

/** A price change of the shift history with its product. */
data class PriceChangeWithProduct(@JvmField val historial: HistorialPrecio, @JvmField val producto: Producto?)
