package unnamed

import android.net.Uri
import com.landenex.kiosko.data.model.Turno

/** The closing screen's view of the open shift (CierreTurnoObserver kind 1). */
sealed class EstadoTurnoActivo {
    object Cargando : EstadoTurnoActivo()
    class Resuelto(val turno: Turno?) : EstadoTurnoActivo()
}

/** Outcome of a close (CierreTurnoObserver kinds other than 0 and 1). */
abstract class ResultadoCierre

/** The shift closed; a null reporteUri means no report was written (no licence). */
class CierreExitoso(val reporteUri: Uri?, val plantillaUri: Uri?) : ResultadoCierre()

/** The shift could not be closed; the button is enabled again. */
class CierreFallido(val mensaje: String) : ResultadoCierre()

/** Base of ReportGenerationError: the shift closed but its report failed. */
abstract class ReportOutcome : ResultadoCierre()

/** The shift's opening date and initial cash under the names the closing screen reads. */
val Turno.fechaApertura: java.util.Date get() = openedAt
val Turno.efectivoInicial: java.math.BigDecimal get() = initialCash
