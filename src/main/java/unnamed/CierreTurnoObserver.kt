/*
 * Turns the values of the shift-closing screen's flows into UI on a CierreTurnoFragment. One
 * collector type serves three flows: kind 0 gets progress values, kind 1 gets the active-shift
 * state, and any other kind gets the closing result. Progress values show, update and dismiss a
 * non-cancelable dialog whose view and binding are kept on the fragment. Shift state fills the
 * info text and may leave the screen. Each non-null result opens a dialog or a toast and then sets
 * resultadoLive back to null.
 */
package unnamed

import android.widget.Toast
import com.landenex.kiosko.databinding.DialogProgresoBinding
import com.landenex.kiosko.ui.turno.CierreTurnoFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind must match the flow being collected, because emit casts the value to the type that kind
 * expects, and a value of another type makes the cast throw.
 */
class CierreTurnoObserver(val fragment: CierreTurnoFragment, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> cierreTurnoObserverProgreso(fragment, value as ProgressInfo?)
            1 -> cierreTurnoObserverTurnoActual(fragment, value as EstadoTurnoActivo?)
            else -> cierreTurnoObserverEventos(fragment, value as ResultadoCierre?)
        }
    }
}

private fun cierreTurnoObserverProgreso(fragment: CierreTurnoFragment, progress: ProgressInfo?) {
    // A null progress value means the work is over, and the else branch below closes the dialog.
    if (progress != null) {
        // The progress dialog is created once and reused for later updates
        if (fragment.progressDialog == null) {
            fragment.progressBinding = DialogProgresoBinding.inflate(fragment.layoutInflater)
            val builder = MaterialAlertDialogBuilder(fragment.requireContext())
            builder.setView(fragment.progressBinding!!.root)
            builder.setCancelable(false)
            fragment.progressDialog = builder.show()
        }
        val progressBinding = fragment.progressBinding
        if (progressBinding != null) {
            progressBinding.textoProgresoEstado.text = progress.message
            progressBinding.barraProgreso.isIndeterminate = progress.indeterminate
            if (!progress.indeterminate) {
                val total = progress.total
                progressBinding.barraProgreso.max = total
                val current = progress.current
                progressBinding.barraProgreso.setProgressCompat(current, true)
                // Integer division rounds down, so current 3 of total 8 gives 300 / 8 = 37 and the
                // text "37% (3/8)". A total of 0 shows 0% instead of dividing by zero.
                val porcentaje = if (total > 0) current * 100 / total else 0
                progressBinding.textoProgresoDetalle.text = "$porcentaje% ($current/$total)"
            } else {
                // An indeterminate bar has no count to show, so the detail line is emptied.
                progressBinding.textoProgresoDetalle.text = ""
            }
        }
    } else {
        // Clearing both references makes the next non-null progress value inflate and show a fresh
        // dialog.
        fragment.progressDialog?.dismiss()
        fragment.progressDialog = null
        fragment.progressBinding = null
    }
}

private fun cierreTurnoObserverTurnoActual(fragment: CierreTurnoFragment, estado: EstadoTurnoActivo?) {
    // Cargando changes nothing on screen. Any other state is read as Resuelto, whose turno is null
    // when no shift is open.
    if (estado !is EstadoTurnoActivo.Cargando) {
        val turno = (estado as EstadoTurnoActivo.Resuelto).turno
        fragment.binding!!.textoInfoTurno.text = if (turno != null)
            "Turno abierto: " + fragment.dateFormat.format(turno.fechaApertura) + "\nEfectivo inicial: " + turno.efectivoInicial
        else
            "No hay un turno abierto."
        // The close button is usable only while a shift is open.
        fragment.binding!!.botonCerrarTurno.isEnabled = turno != null
        // The screen is left only when there is no open shift and both progress and resultadoLive
        // hold null.
        if (turno == null && fragment.getViewModel().progress.value == null && fragment.getViewModel().resultadoLive.value == null) {
            Toast.makeText(fragment.requireContext(), "El turno ya se había cerrado.", Toast.LENGTH_SHORT).show()
            fragment.navigateBack()
        }
    }
}

private fun cierreTurnoObserverEventos(fragment: CierreTurnoFragment, resultado: ResultadoCierre?) {
    when (resultado) {
        is CierreExitoso -> {
            val reporte = resultado.reporteUri
            // A null reporteUri means the shift closed without a report file, and the message
            // points to the license needed for export.
            if (reporte != null) {
                val plantilla = resultado.plantillaUri
                // plantillaUri only changes the wording and is passed on to the share listener; it
                // may be null there.
                val mensaje = if (plantilla != null)
                    "El reporte IPV y la plantilla de productos se guardaron en la carpeta de documentos de la aplicación."
                else
                    "El reporte IPV se ha guardado en la carpeta de documentos de la aplicación."
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle("Turno cerrado con éxito")
                    .setMessage(mensaje)
                    .setCancelable(false)
                    .setNeutralButton("Abrir Carpeta", CierreTurnoDialogListener(fragment, 4))
                    .setNegativeButton("Exportar / Compartir", CompartirReporteListener(fragment, reporte, plantilla))
                    .setPositiveButton("Continuar", CierreTurnoDialogListener(fragment, 5))
                    .show()
            } else {
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle("Turno cerrado")
                    .setMessage("El turno se cerró correctamente. La exportación del reporte IPV requiere una licencia activa; puedes activarla desde Ajustes.")
                    .setCancelable(false)
                    .setPositiveButton("Continuar", CierreTurnoDialogListener(fragment, 0))
                    .show()
            }
            // Writing null back means this result is not handled again. The null then takes the
            // empty branch at the end of this function.
            fragment.getViewModel().resultadoLive.value = null
        }
        is CierreFallido -> {
            // After a failed close, the button is enabled again.
            fragment.binding!!.botonCerrarTurno.isEnabled = true
            Toast.makeText(fragment.requireContext(), resultado.mensaje, Toast.LENGTH_LONG).show()
            fragment.getViewModel().resultadoLive.value = null
        }
        is ReportGenerationError -> {
            val error = resultado.message
            // The two choices here go to CierreTurnoDialogListener kinds 1 and 2.
            MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle("Turno cerrado, pero el reporte falló")
                .setMessage("El turno ya se cerró correctamente y sus datos están a salvo, pero no se pudo generar el archivo del reporte:\n\n$error\n\n¿Deseas reintentarlo?")
                .setCancelable(false)
                .setPositiveButton("Reintentar", CierreTurnoDialogListener(fragment, 1))
                .setNegativeButton("Salir sin reporte", CierreTurnoDialogListener(fragment, 2))
                .show()
            fragment.getViewModel().resultadoLive.value = null
        }
        // null is the value written back after each handled result, and it leaves the screen
        // unchanged.
        null -> {}
    }
}
