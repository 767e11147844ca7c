package unnamed

import com.landenex.kiosko.data.model.HistorialPrecio
import com.landenex.kiosko.data.model.MovimientoStock
import com.landenex.kiosko.data.model.Venta
import java.math.BigDecimal
import java.util.Date

/** A product counted when a shift is opened (ShiftRepository.openShift). */
data class ProductoContado(val productoId: Long, val cantidad: BigDecimal, val precio: BigDecimal)

/** A product counted when a shift is opened (the TurnoContinuation openShift). */
data class ConteoInicial(val productId: Long, val countedQuantity: BigDecimal, val salePrice: BigDecimal)

/** One line of a sale. */
data class ItemVenta(val productId: Long, val quantity: BigDecimal, val price: BigDecimal)

/** One event of a shift's history, dated for sorting. */
sealed class EventoTurno {
    abstract val fecha: Date

    data class VentaRegistrada(val venta: Venta) : EventoTurno() {
        override val fecha: Date get() = venta.dateTime
    }

    data class StockModificado(val movimiento: MovimientoStock) : EventoTurno() {
        override val fecha: Date get() = movimiento.fechaHora
    }

    data class PrecioCambiado(val historial: HistorialPrecio) : EventoTurno() {
        override val fecha: Date get() = historial.fechaHora
    }
}

/** Thrown when a sale asks for more than the stock of a product. */
class InsufficientStockException(val productName: String, val available: BigDecimal) :
    Exception("Stock insuficiente para $productName (disponible: ${available.toPlainString()})")

/** Quantity of one product sold in a shift (not voided sales) and its sale price. */
data class VendidoProductoRow(val productoId: Long, val vendido: BigDecimal, val precioVenta: BigDecimal)

/** Net stock adjustment of one product in a shift. */
data class AjusteProductoRow(val productoId: Long, val neto: BigDecimal)
