/*
 * Declares access to movement rows: two suspending inserts that each return a Long, suspending
 * lookups by shift (one of them of per-product adjustment rows), and a Flow that follows a shift's
 * movements.
 */
package unnamed

import com.landenex.kiosko.data.model.MovimientoStock
import kotlinx.coroutines.flow.Flow

/** Stock and cash movements, table movimiento_stock. */
interface MovimientoStockDao {
    suspend fun insertStockMovement(movimiento: MovimientoStock): Long
    suspend fun insert(movimiento: MovimientoStock): Long
    suspend fun findByTurnoId(turnoId: Long): List<MovimientoStock>
    suspend fun findByTurnoIdDesc(turnoId: Long): List<MovimientoStock>
    suspend fun findAjustesDelTurnoPorProducto(turnoId: Long): List<AjusteProductoRow>
    fun observeMovimientosByTurno(turnoId: Long): Flow<List<MovimientoStock>>
}
