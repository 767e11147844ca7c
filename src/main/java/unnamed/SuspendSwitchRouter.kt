/*
 * Forwards each collected value to the delegate after a transformation chosen by switchIndex,
 * which is fixed at construction. The cast in the chosen branch must match what the upstream flow
 * emits, or a ClassCastException can be thrown.
 */
package unnamed

import com.landenex.kiosko.data.model.Configuracion
import com.landenex.kiosko.data.model.Turno
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

class SuspendSwitchRouter(
    private val delegate: FlowCollector<Any?>,
    private val switchIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (switchIndex) {
            0 -> delegate.emit((value as List<*>).isEmpty())
            1 -> delegate.emit(TurnoHolder(value as Turno?))
            2 -> delegate.emit((value as Configuracion?)?.valor.orEmpty())
            // A product at exactly its minimum counts as low, so stock 3 with minimum 3 is kept.
            3 -> delegate.emit((value as List<ProductoConCategoria>)
                .filter { it.producto.stockActual <= it.producto.stockMinimo })
            // Duplicate ids keep the last line's quantity.
            4 -> delegate.emit((value as List<CartLine>).associate { it.id to it.quantity })
            else -> delegate.emit((value as List<CartLine>).fold(BigDecimal.ZERO) { acc, line ->
                acc + (line.unitPrice * line.quantity)
            })
        }
    }
}
