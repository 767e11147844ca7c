/*
 * Declares the sale table's operations: suspending insert, lookup by id, voiding with a date and
 * per-shift listing, plus a Flow of one shift's sales.
 */
package unnamed

import com.landenex.kiosko.data.model.Venta
import java.util.Date
import kotlinx.coroutines.flow.Flow

/** Sales, table venta. */
interface VentaDao {
    suspend fun insert(venta: Venta): Long
    suspend fun findById(id: Long): Venta?
    suspend fun markAsVoided(id: Long, fecha: Date)
    suspend fun findByTurnoId(turnoId: Long): List<Venta>
    fun observeVentasByTurno(turnoId: Long): Flow<List<Venta>>
}
