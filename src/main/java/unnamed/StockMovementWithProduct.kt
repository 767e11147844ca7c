package unnamed

import com.landenex.kiosko.data.model.MovimientoStock
import com.landenex.kiosko.data.model.Producto

/** A stock movement with its product (null: no product, or one no longer stored). */
class StockMovementWithProduct(@JvmField val movimiento: MovimientoStock, @JvmField val producto: Producto?)
