package unnamed

import androidx.lifecycle.ViewModel
import com.landenex.kiosko.data.model.Venta
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** The open shift's history (shiftFlow) as TurnoEvent rows, newest first, and voiding a sale. */
@OptIn(ExperimentalCoroutinesApi::class)
class HistorialViewModel(@JvmField val repository: ShiftRepository) : ViewModel() {

    @JvmField val statusLive: Flow<List<TurnoEvent>> =
        repository.turnoDao.observeOpenShift()
            .flatMapLatest { turno -> shiftFlow(turno, repository) }
            .map { rows -> rows.map(::toEvent).sortedByDescending { it.getDate() } }

    private fun toEvent(row: Any): TurnoEvent = when (row) {
        is Venta -> SaleEvent(row)
        is MovementWithProduct -> StockEvent(row)
        else -> PriceChangeEvent(row as PriceChangeWithProduct)
    }

    /** "Anular Venta": refused with SaleReversalException when the sale is missing or voided. */
    suspend fun anularVenta(ventaId: Long) {
        SaleCancelReverser(repository, ventaId).run()
    }
}
