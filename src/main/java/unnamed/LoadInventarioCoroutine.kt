/*
 * Runs the four inventory collectors concurrently, each in its own child coroutine, while the
 * fragment's view is at least started.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.landenex.kiosko.ui.inventario.InventarioFragment
import kotlinx.coroutines.launch

internal suspend fun loadInventarioCoroutine(fragment: InventarioFragment) {
    // repeatOnLifecycle cancels these children when the view drops below STARTED and relaunches
    // all four on each restart.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { fragment.collectInventarioLoading() }
        launch { fragment.collectInventarioItems() }
        launch { fragment.collectInventarioSummary() }
        launch { fragment.collectInventarioMessages() }
    }
}
