/*
 * Price-change access by shift: a suspending insert returning a Long, a one-shot list of a shift's
 * rows, and an observed flow of that list.
 */
package unnamed

import com.landenex.kiosko.data.model.HistorialPrecio
import kotlinx.coroutines.flow.Flow

/** Price changes, table historial_precio. */
interface HistorialPrecioDao {
    suspend fun insert(historial: HistorialPrecio): Long
    suspend fun findByTurnoIdDesc(turnoId: Long): List<HistorialPrecio>
    fun observeHistorialByTurno(turnoId: Long): Flow<List<HistorialPrecio>>
}
