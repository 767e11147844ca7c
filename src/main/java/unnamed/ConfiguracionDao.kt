package unnamed

import com.landenex.kiosko.data.model.Configuracion

/** Key/value settings in the configuracion table. */
interface ConfiguracionDao {
    suspend fun insert(configuracion: Configuracion)
    suspend fun findByClave(clave: String): Configuracion?
}
