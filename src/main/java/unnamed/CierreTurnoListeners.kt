package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.findNavController
import com.landenex.kiosko.ui.turno.CierreTurnoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The closing screen's view model. */
fun CierreTurnoFragment.getViewModel(): CierreTurnoViewModel = viewModel

/** Leaves the closing screen when there is no shift to close. */
fun CierreTurnoFragment.navigateBack() {
    if (!findNavController().popBackStack()) navigateToApertura()
}

/**
 * Starts the collectors of the closing screen for the life of the view: the progress
 * (collectProgress), the outcome of a close (TurnoStateCollector) and the open shift (kind 1).
 */
class CierreTurnoLaunchBlock(private val fragment: CierreTurnoFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { fragment.collectProgress() }
        CommonUtils.launch(scope, null, 0, TurnoStateCollector(fragment, null), 3)
        scope.launch { fragment.viewModel.turnoActual.collect(CierreTurnoObserver(fragment, 1)) }
    }
}

/** Storage permission result (below API 29): granted → close the shift. */
class CierreTurnoResultCallback(private val kind: Int, private val fragment: CierreTurnoFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) fragment.closeShift()
    }
}

/** "Sí, cerrar turno": closes the open shift with the counted cash ("," read as "."; blank = not counted). */
class CierreConfirmListener(private val fragment: CierreTurnoFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val binding = fragment.binding
        val texto = binding.campoEfectivoFinal.text?.toString()?.replace(",", ".")?.trim().orEmpty()
        val efectivo = texto.toBigDecimalOrNull()
        binding.botonCerrarTurno.isEnabled = false
        fragment.viewModel.cerrarTurno(efectivo) { snapshot, progreso -> fragment.exportReport(snapshot, progreso) }
    }
}

/** Buttons of the result dialogs: 1 retry the report, 4 open the folder, others continue to the opening screen. */
class CierreTurnoDialogListener(private val fragment: CierreTurnoFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> fragment.viewModel.reintentarReporte { snapshot, progreso -> fragment.exportReport(snapshot, progreso) }
            4 -> {
                val carpeta = ReportFiles.uriOf(fragment.excelExporter, ReportFiles.folder(fragment.excelExporter))
                val intent = Intent(Intent.ACTION_VIEW).setDataAndType(carpeta, "resource/folder")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(fragment.requireContext(), "No se pudo abrir la carpeta", Toast.LENGTH_SHORT).show()
                }
                fragment.navigateToApertura()
            }
            else -> fragment.navigateToApertura()
        }
    }
}

/** "Exportar / Compartir": shares the report and, when written, the template. */
class CompartirReporteListener(private val fragment: CierreTurnoFragment, private val reporte: Uri, private val plantilla: Uri?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val files = mutableListOf(ValuePair(reporte, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))
        if (plantilla != null) files.add(ValuePair(plantilla, "application/zip"))
        fragment.shareFiles(files)
        fragment.navigateToApertura()
    }
}
