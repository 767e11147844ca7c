package unnamed

import com.landenex.kiosko.data.model.Turno
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The open shift ("SELECT * FROM turno WHERE estado = 'ABIERTO' LIMIT 1"), re-read on every change of turno. */
fun ShiftRepository.observeOpenShift(): Flow<Turno?> =
    database.observeList(arrayOf("turno"), "SELECT * FROM turno WHERE estado = ? LIMIT 1", EstadoTurno.ABIERTO.name) {
        it.toTurno()
    }.map { it.firstOrNull() }

/** The DAO names the shift history flow (TurnoFlowBuilder) uses. */
val ShiftRepository.movementDao: MovimientoStockDao get() = movimientoStockDao
val ShiftRepository.priceHistoryDao: HistorialPrecioDao get() = historialPrecioDao
