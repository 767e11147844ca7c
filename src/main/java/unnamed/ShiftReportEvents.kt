package unnamed

import com.landenex.kiosko.data.model.DetalleVenta
import com.landenex.kiosko.data.model.HistorialPrecio
import com.landenex.kiosko.data.model.MovimientoStock
import com.landenex.kiosko.data.model.Producto
import com.landenex.kiosko.data.model.Venta
import java.math.BigDecimal
import java.util.Date

/**
 * One entry of the IPV sheet "Cronología del turno" (ShiftInventoryReport): a sale, a stock
 * movement or a price change, with its product.
 */
abstract class ShiftEvent {
    abstract val timestamp: Date

    class SaleEvent(val sale: SaleInfo) : ShiftEvent() {
        override val timestamp: Date get() = sale.dateTime
    }

    class MovementEvent(@JvmField val item: MovementItem) : ShiftEvent() {
        override val timestamp: Date get() = item.movement.fechaHora
        /** The movement's type as the timeline shows it, e.g. "ENTRADA", "CIERRE TURNO". */
        val title: String get() = item.movement.tipo.name.replace('_', ' ')
    }

    class PriceChangeEvent(@JvmField val item: PriceChangeItem) : ShiftEvent() {
        override val timestamp: Date get() = item.historial.fechaHora
    }
}

class MovementItem(@JvmField val movement: MovimientoStock, val producto: Producto?)

class PriceChangeItem(val historial: HistorialPrecio, val producto: Producto?)

/** A sale as the report reads it. */
class SaleInfo(venta: Venta) {
    @JvmField val id: Long = venta.id
    @JvmField val cancelled: Boolean = venta.voided
    @JvmField val cashAmount: BigDecimal = venta.cashAmount
    @JvmField val transferAmount: BigDecimal = venta.transferAmount
    val paymentMethod: MetodoPago = venta.paymentMethod
    val total: BigDecimal = venta.total
    val dateTime: Date = venta.dateTime
}

/** A sold line with its product. */
class SaleLine(val detail: SaleDetail, val producto: Producto?)

class SaleDetail(detalle: DetalleVenta) {
    @JvmField val productId: Long = detalle.productoId
    @JvmField val quantity: BigDecimal = detalle.cantidad
    @JvmField val subtotal: BigDecimal = detalle.subtotal
    val unitPrice: BigDecimal = detalle.precioUnitarioVenta
    val saleId: Long = detalle.ventaId
}

/** The summary's sale details and events in the report's shapes, each with its product. */
fun reportSaleLines(detalles: List<*>, productos: List<*>): List<SaleLine> {
    val porId = productos.filterIsInstance<Producto>().associateBy { it.id }
    return detalles.filterIsInstance<DetalleVenta>().map { SaleLine(SaleDetail(it), porId[it.productoId]) }
}

fun reportEvents(eventos: List<*>, productos: List<*>): List<ShiftEvent> {
    val porId = productos.filterIsInstance<Producto>().associateBy { it.id }
    return eventos.map {
        when (it) {
            is EventoTurno.VentaRegistrada -> ShiftEvent.SaleEvent(SaleInfo(it.venta))
            is EventoTurno.StockModificado -> ShiftEvent.MovementEvent(MovementItem(it.movimiento, it.movimiento.productoId?.let(porId::get)))
            is EventoTurno.PrecioCambiado -> ShiftEvent.PriceChangeEvent(PriceChangeItem(it.historial, porId[it.historial.productoId]))
            else -> it as ShiftEvent
        }
    }
}
