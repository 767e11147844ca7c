/*
 * Shift-history rows form a sealed hierarchy in which each subclass supplies a date for ordering
 * and a Spanish label for display. Equality and hashing delegate to the wrapped sale, movement or
 * price change, so two wrappers over equal data compare equal.
 */
package unnamed

import com.landenex.kiosko.data.model.Venta
import java.util.Date

/** One row of the shift history: a sale, a stock movement or a price change. */
sealed class TurnoEvent {
    abstract fun getDate(): Date
    abstract fun getTypeLabel(): String
}

class SaleEvent(@JvmField val venta: Venta) : TurnoEvent() {
    override fun getDate(): Date = venta.dateTime
    /**
     * A voided sale keeps its date but is labelled "Venta anulada".
     */
    override fun getTypeLabel(): String = if (venta.voided) "Venta anulada" else "Venta"
    /**
     * Equality uses Venta's equals, and hashCode matches it, which keeps the equals/hashCode
     * contract.
     */
    override fun equals(other: Any?) = other is SaleEvent && other.venta == venta
    override fun hashCode() = venta.hashCode()
}

class StockEvent(@JvmField val movement: MovementWithProduct) : TurnoEvent() {
    override fun getDate(): Date = movement.movimiento.fechaHora
    /**
     * Each listed movement type maps to a fixed label. Any other type falls back to its raw enum
     * name, with its underscores kept.
     */
    override fun getTypeLabel(): String = when (movement.movimiento.tipo) {
        MovementType.ENTRADA -> "Entrada"
        MovementType.MERMA -> "Merma"
        MovementType.REVERSO_VENTA_ANULADA -> "Reverso de venta"
        MovementType.AJUSTE_PRODUCTO -> "Ajuste de producto"
        MovementType.INICIO -> "Inicio"
        MovementType.AJUSTE_DINERO_EFECTIVO -> "Ajuste de efectivo"
        MovementType.AJUSTE_DINERO_TRANSFERENCIA -> "Ajuste de transferencia"
        MovementType.ALTA_PRODUCTO -> "Nuevo producto"
        MovementType.BAJA_PRODUCTO -> "Producto eliminado"
        MovementType.ALTA_CATEGORIA -> "Nueva categoría"
        MovementType.BAJA_CATEGORIA -> "Categoría eliminada"
        MovementType.EDICION_PRODUCTO -> "Edición de producto"
        MovementType.APERTURA_TURNO -> "Apertura de turno"
        MovementType.CIERRE_TURNO -> "Cierre de turno"
        else -> movement.movimiento.tipo.name
    }
    override fun equals(other: Any?) = other is StockEvent && other.movement == movement
    override fun hashCode() = movement.hashCode()
}

class PriceChangeEvent(@JvmField val priceChange: PriceChangeWithProduct) : TurnoEvent() {
    override fun getDate(): Date = priceChange.historial.fechaHora
    override fun getTypeLabel(): String = "Cambio de precio"
    override fun equals(other: Any?) = other is PriceChangeEvent && other.priceChange == priceChange
    override fun hashCode() = priceChange.hashCode()
}
