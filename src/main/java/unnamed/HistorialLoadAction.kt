package unnamed

import com.landenex.kiosko.ui.historial.HistorialFragment

/**
 * Suspends while statusLive is collected, and each value goes to ReportAction kind 2.
 */
suspend fun HistorialFragment.loadHistorial() {
    getViewModel().statusLive.collect(ReportAction(this, 2))
}
