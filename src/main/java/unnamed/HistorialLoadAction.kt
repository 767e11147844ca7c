package unnamed

import com.landenex.kiosko.ui.historial.HistorialFragment

/**
 * Suspends while eventosTurno is collected, and each value goes to HistorialListCollector kind 2.
 */
suspend fun HistorialFragment.loadHistorial() {
    getViewModel().eventosTurno.collect(HistorialListCollector(this, 2))
}
