/*
 * Exposes the open shift and the stored employee name as state flows that follow Room table
 * changes, plus writable flows for events, progress and theme mode that outside code reads through
 * read-only wrappers. All queries are set up once in the constructor and collected in the view
 * model scope.
 */
package unnamed;

import com.landenex.kiosko.data.database.AppDatabase_Impl;

import androidx.lifecycle.ViewModelKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ConfiguracionViewModel extends androidx.lifecycle.ViewModel {
    public final ShiftRepository repository;
    public final kotlinx.coroutines.flow.StateFlow nombreDependiente;
    /** The open shift (Turno or null), kept while the view model lives. */
    public final kotlinx.coroutines.flow.StateFlow openShiftState;
    public final UntypedStateFlow events;
    public final ReadOnlyFlow eventsFlow;
    public final UntypedStateFlow progress;
    public final ReadOnlyFlow progressFlow;
    public final UntypedStateFlow themeMode;
    public final ReadOnlyFlow themeModeFlow;

    public ConfiguracionViewModel(ShiftRepository repository) {
        this.repository = repository;
        ProductDao turnoDao = (ProductDao) this.repository.getTurnoDao();
        // The flow reruns the query whenever the turno table changes; the query has no
        // placeholders, hence 0 arguments, and yields at most one row.
        Flow turnoFlow = CoroutinesRoom.createFlow(turnoDao.database, false, new String[]{"turno"}, new TurnoQueryCallable(turnoDao, RoomSQLiteQuery.acquire("SELECT * FROM turno WHERE estado = 'ABIERTO' LIMIT 1", 0), 1));
        this.openShiftState = FlowKt.stateIn(turnoFlow, ViewModelKt.getViewModelScope(this), StartPolicy.create(), null);
        ConfiguracionDaoImpl configDao = (ConfiguracionDaoImpl) this.repository.getDatabase().configuracionDao();
        // The single placeholder is bound to the key nombre_dependiente, so only that
        // configuracion row is watched.
        RoomSQLiteQuery configQuery = RoomSQLiteQuery.acquire("SELECT * FROM configuracion WHERE clave = ?", 1);
        configQuery.bindString(1, "nombre_dependiente");
        Flow configFlow = CoroutinesRoom.createFlow(configDao.database, false, new String[]{"configuracion"}, new ConfigQueryCallable(configDao, configQuery, 1));
        EmployeeNameMapper nameMapper = new EmployeeNameMapper(configFlow, 1);
        // Starts as an empty string until the mapped configuration value arrives.
        this.nombreDependiente = FlowKt.stateIn(nameMapper, ViewModelKt.getViewModelScope(this), StartPolicy.create(), "");

        this.events = StateFlows.mutable(null);
        // Each mutable flow is paired with a ReadOnlyFlow wrapper, which is what outside code is
        // handed instead of the mutable flow.
        this.eventsFlow = new ReadOnlyFlow(this.events);
        this.progress = StateFlows.mutable(null);
        this.progressFlow = new ReadOnlyFlow(this.progress);
        // The theme mode starts at 1 (MODE_NIGHT_NO), while the events and progress start as null.
        this.themeMode = StateFlows.mutable(1);
        this.themeModeFlow = new ReadOnlyFlow(this.themeMode);
    }
}
