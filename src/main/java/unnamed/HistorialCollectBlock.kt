package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.landenex.kiosko.ui.historial.HistorialFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the history into the screen while its view is started. */
class HistorialCollectBlock(val fragment: HistorialFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.loadHistorial()
        }
    }
}
