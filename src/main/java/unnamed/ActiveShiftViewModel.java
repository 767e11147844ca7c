package unnamed;

import com.landenex.kiosko.data.database.AppDatabase_Impl;

public final class ActiveShiftViewModel extends androidx.lifecycle.ViewModel {
    public final ShiftRepository database;
    public final kotlinx.coroutines.flow.StateFlow nombreDependiente;
    /** The open shift (Turno or null), kept while the view model lives. */
    public final kotlinx.coroutines.flow.StateFlow openShiftState;
    public final MutableChannel activeShiftState;
    public final ReadOnlyFlow activeShiftStateFlow;
    public final MutableChannel employeeNameState;
    public final ReadOnlyFlow employeeNameStateFlow;
    public final MutableChannel pageState;
    public final ReadOnlyFlow pageStateFlow;

    public ActiveShiftViewModel(ShiftRepository repository) {
        this.database = repository;
        ProductDao turnoDao = (ProductDao) this.database.getTurnoDao();
        // The query runs again whenever the turno table changes. LIMIT 1 means at most one open
        // shift is emitted even if several exist.
        FlowSource turnoFlow = RoomFlows.createFlow(turnoDao.database, false, new String[]{"turno"}, new TurnoQueryCallable(turnoDao, RoomSqlQuery.acquire("SELECT * FROM turno WHERE estado = 'ABIERTO' LIMIT 1", 0), 1));
        this.openShiftState = PairFactory.stateIn(turnoFlow, ViewModelScope.of(this), StartPolicy.create(), null);
        ActionModeCallback configDao = (ActionModeCallback) this.database.getDatabase().configuracionDao();
        RoomSqlQuery configQuery = RoomSqlQuery.acquire("SELECT * FROM configuracion WHERE clave = ?", 1);
        // Binds the configuration key to the single placeholder, which is index 1.
        configQuery.bindText("nombre_dependiente", 1);
        FlowSource configFlow = RoomFlows.createFlow(configDao.database, false, new String[]{"configuracion"}, new ConfigQueryCallable(configDao, configQuery, 1));
        EmployeeNameMapper nameMapper = new EmployeeNameMapper(configFlow, 1);
        // Holds an empty string until the first configuration row has been mapped.
        this.nombreDependiente = PairFactory.stateIn(nameMapper, ViewModelScope.of(this), StartPolicy.create(), "");

        this.activeShiftState = StateFlows.mutable(null);
        this.activeShiftStateFlow = new ReadOnlyFlow(this.activeShiftState);
        this.employeeNameState = StateFlows.mutable(null);
        this.employeeNameStateFlow = new ReadOnlyFlow(this.employeeNameState);
        // The page starts at 1, while the shift and employee name states start as null.
        this.pageState = StateFlows.mutable(1);
        this.pageStateFlow = new ReadOnlyFlow(this.pageState);
    }
}
