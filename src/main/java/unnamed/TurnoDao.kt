package unnamed

import com.landenex.kiosko.data.model.Turno
import java.math.BigDecimal

/** Shifts, table turno. */
interface TurnoDao {
    suspend fun findOpenShift(): Turno?
    suspend fun findActive(): Turno?
    suspend fun findById(id: Long): Turno?
    suspend fun insert(turno: Turno): Long
    suspend fun open(turno: Turno): Long
    suspend fun markClosed(id: Long, fechaCierre: Long, cajaFinal: BigDecimal)
}
