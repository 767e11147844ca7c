package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.landenex.kiosko.InventarioApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Closing screen state: progress is the progress (null when idle), turnoActual the open shift, and
 * resultadoLive (also read as state) the pending outcome of a close.
 */
class CierreTurnoViewModel(application: Application) : AndroidViewModel(application) {
    val repository: ShiftRepository = (application as InventarioApp).repository
    val progress = MutableStateFlow<ProgressInfo?>(null)
    val turnoActual = MutableStateFlow<EstadoTurnoActivo>(EstadoTurnoActivo.Cargando)
    val resultadoLive = MutableStateFlow<ResultadoCierre?>(null)
    val state: MutableStateFlow<ResultadoCierre?> get() = resultadoLive

    /** The shift this screen closed, kept for "Reintentar" on a failed report. */
    var turnoCerradoId: Long? = null

    init {
        viewModelScope.launch {
            turnoActual.value = EstadoTurnoActivo.Resuelto(repository.findOpenShiftForClose())
        }
    }

    /** Closes the open shift with the counted cash, then writes its report through [export]. */
    fun cerrarTurno(efectivoContado: BigDecimal?, export: suspend (TurnoSnapshot, Function2<Any?, Any?, Any?>) -> IpvTemplateUris) {
        viewModelScope.launch {
            progress.value = ProgressInfo("Cerrando turno...", 0, 0, true)
            try {
                val turnoId = repository.closeOpenShift(efectivoContado)
                turnoCerradoId = turnoId
                turnoActual.value = EstadoTurnoActivo.Resuelto(null)
                resultadoLive.value = generarReporte(turnoId, export)
            } catch (e: Exception) {
                resultadoLive.value = CierreFallido(e.message ?: "No se pudo cerrar el turno")
            } finally {
                progress.value = null
            }
        }
    }

    /** "Reintentar": writes the report of the shift already closed. */
    fun reintentarReporte(export: suspend (TurnoSnapshot, Function2<Any?, Any?, Any?>) -> IpvTemplateUris) {
        val turnoId = turnoCerradoId ?: return
        viewModelScope.launch {
            try {
                resultadoLive.value = generarReporte(turnoId, export)
            } finally {
                progress.value = null
            }
        }
    }

    private suspend fun generarReporte(
        turnoId: Long,
        export: suspend (TurnoSnapshot, Function2<Any?, Any?, Any?>) -> IpvTemplateUris,
    ): ResultadoCierre {
        progress.value = ProgressInfo("Generando reporte...", 0, 0, true)
        return try {
            val snapshot = repository.getShiftSummary(turnoId)
            val uris = export(snapshot) { actual, total ->
                progress.value = ProgressInfo("Generando reporte...", actual as Int, total as Int, false)
                null
            }
            CierreExitoso(uris.ipvUri, uris.plantillaUri)
        } catch (e: Exception) {
            ReportGenerationError(e.message ?: e.toString())
        }
    }
}
