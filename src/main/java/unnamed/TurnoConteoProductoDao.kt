package unnamed

import com.landenex.kiosko.data.model.TurnoConteoProducto

/** Product counts taken when a shift opens, table turno_conteo_producto. */
interface TurnoConteoProductoDao {
    suspend fun upsert(conteo: TurnoConteoProducto)
    suspend fun insertAll(conteos: List<TurnoConteoProducto>)
    suspend fun findByTurnoId(turnoId: Long): List<TurnoConteoProducto>
}
