/*
 * Turns the open shift's mixed history rows into TurnoEvent items for the history screen, and
 * voids sales through SaleCancelReverser.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.landenex.kiosko.data.model.HistorialPrecio
import com.landenex.kiosko.data.model.MovimientoStock
import com.landenex.kiosko.data.model.Venta
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** The open shift's history (shiftFlow) as TurnoEvent rows, newest first, and voiding a sale. */
@OptIn(ExperimentalCoroutinesApi::class)
class HistorialViewModel(@JvmField val repository: ShiftRepository) : ViewModel() {

    /**
     * flatMapLatest drops the previous shift's row flow whenever a new open shift is emitted, so
     * only the current shift's rows reach the list, wrapped by type and sorted newest first.
     */
    @JvmField val eventosTurno: Flow<List<TurnoEvent>> =
        repository.observeOpenShift()
            .flatMapLatest { turno -> shiftFlow(turno, repository) }
            .map { rows -> rows.map { toEvent(it) }.sortedByDescending { it.getDate() } }

    /**
     * Any row that is neither a Venta nor a MovimientoStock is cast to HistorialPrecio, so an
     * unexpected type throws ClassCastException; a movement without productoId gets no product
     * lookup.
     */
    private suspend fun toEvent(row: Any): TurnoEvent = when (row) {
        is Venta -> SaleEvent(row)
        is MovimientoStock ->
            StockEvent(MovementWithProduct(row, row.productoId?.let { repository.productoDao.findById(it) }))
        else -> (row as HistorialPrecio).let {
            PriceChangeEvent(PriceChangeWithProduct(it, repository.productoDao.findById(it.productoId)))
        }
    }

    /** "Anular Venta": refused with SaleReversalException when the sale is missing or voided. */
    suspend fun anularVenta(ventaId: Long) {
        SaleCancelReverser(repository, ventaId).run()
    }
}
