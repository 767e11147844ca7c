package unnamed

import com.landenex.kiosko.data.model.Configuracion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The attendant name from a configuracion row flow: its valor, or "" while no row exists. */
class EmployeeNameMapper(source: Flow<Any?>, kind: Int) :
    Flow<Any?> by source.map({ (it as Configuracion?)?.valor ?: "" })
