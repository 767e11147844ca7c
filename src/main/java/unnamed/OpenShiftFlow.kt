package unnamed

import com.landenex.kiosko.data.model.Turno
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

/** The open shift, re-read on every change of turno: the query ConfiguracionViewModel follows (TurnoQueryCallable kind 1). */
fun ShiftRepository.observeOpenShift(): Flow<Turno?> {
    val turnoDao = turnoDao as ProductDao
    return CoroutinesRoom.createFlow(turnoDao.database, false, arrayOf("turno"),
        TurnoQueryCallable(turnoDao, RoomSQLiteQuery.acquire("SELECT * FROM turno WHERE estado = 'ABIERTO' LIMIT 1", 0), 1),
    ).map { it as Turno? }
}
