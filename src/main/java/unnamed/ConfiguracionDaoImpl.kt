package unnamed

import com.landenex.kiosko.data.database.AppDatabase_Impl
import com.landenex.kiosko.data.model.Configuracion

/** DAO of the configuracion key/value table; storing a key again replaces its value. */
class ConfiguracionDaoImpl(@JvmField val database: AppDatabase_Impl) : ConfiguracionDao {
    private val insertion = insertAdapter<Configuracion>(database,
        "INSERT OR REPLACE INTO `configuracion` (`clave`,`valor`) VALUES (?,?)") { s, c ->
        bindArgs(s, arrayOf(c.clave, c.valor))
    }

    override suspend fun insert(configuracion: Configuracion) {
        insertion.insertIn(database, configuracion)
    }

    override suspend fun findByClave(clave: String): Configuracion? =
        database.queryFirst("SELECT * FROM configuracion WHERE clave = ?", clave) { it.toConfiguracion() }

    /** Its other role, an action bar's action-mode callback (ActionBarAnimationListener): the DAO has nothing to end. */
    fun onDestroyActionMode(mode: Any?) {
    }
}
