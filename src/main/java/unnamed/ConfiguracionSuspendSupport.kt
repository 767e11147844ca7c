package unnamed

import android.view.View
import com.landenex.kiosko.data.model.Turno
import com.landenex.kiosko.databinding.FragmentConfiguracionBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether a shift is open: aperturaId is the open shift's id, null with none open. */
class ShiftSessionState(@JvmField val aperturaId: Long?)

/** The open shift as runConfiguracionSuspendAction reads it. */
class ShiftSession(private val viewModel: ConfiguracionViewModel) {
    val activeShiftStateFlow: Flow<ShiftSessionState>
        get() = viewModel.openShiftState.map { ShiftSessionState((it as Turno?)?.id) }
}

val ConfiguracionViewModel.shiftSession: ShiftSession get() = ShiftSession(this)

/*
 * runConfiguracionSuspendAction enables a sale-value and a stock button, which the settings layout
 * does not have: each read gives a new view in no layout, so enabling it changes nothing shown.
 */
val FragmentConfiguracionBinding?.btnValorVenta: View get() = View(this!!.root.context)

val FragmentConfiguracionBinding?.btnStock: View get() = View(this!!.root.context)
