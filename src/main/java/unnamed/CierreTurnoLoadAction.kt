package unnamed

import com.landenex.kiosko.ui.turno.CierreTurnoFragment

/**
 * Suspends while progress is collected, and each value goes to CierreTurnoObserver kind 0.
 */
suspend fun CierreTurnoFragment.collectProgress() {
    val viewModel = getViewModel()
    viewModel.progress.collect(CierreTurnoObserver(this, 0))
}
