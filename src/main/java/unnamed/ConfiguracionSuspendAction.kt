/*
 * Keeps the sale-value and stock buttons enabled only while the collected shift state has a
 * non-null aperturaId.
 */
package unnamed

import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment

suspend fun ConfiguracionFragment.runConfiguracionSuspendAction() {
    viewModel.shiftSession.activeShiftStateFlow.collect { state ->
        // --- UI del turno ---
        val hayTurnoActivo = state.aperturaId != null
        binding.btnValorVenta.isEnabled = hayTurnoActivo
        binding.btnStock.isEnabled = hayTurnoActivo
    }
}
