/*
 * Merges a shift's sales, movements and price-history records into one untyped list flow, which
 * emits again whenever any source changes.
 */
package unnamed

import com.landenex.kiosko.data.model.Turno
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

internal fun shiftFlow(
    turno: Turno?,
    repo: ShiftRepository
): Flow<List<Any>> {
    if (turno == null) return flowOf(emptyList())

    val id = turno.id
    // Emits only after all three sources have emitted once, listing sales first, then movements,
    // then history.
    return combine(
        repo.ventaDao.observeVentasByTurno(id),
        repo.movementDao.observeMovimientosByTurno(id),
        repo.priceHistoryDao.observeHistorialByTurno(id)
    ) { ventas, movimientos, historial ->
        (ventas as List<Any>) + (movimientos as List<Any>) + (historial as List<Any>)
    }
}
