package unnamed

import com.landenex.kiosko.ui.historial.HistorialFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the history into the screen (HistorialLoader runs it while the view is started). */
class HistorialCollectBlock(val fragment: HistorialFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadHistorial()
}
