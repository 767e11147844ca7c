package unnamed

import com.landenex.kiosko.ui.historial.HistorialFragment
import kotlinx.coroutines.flow.FlowCollector

/** Kind 2: each list of history events goes to the history screen's adapter. */
class HistorialListCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (target as HistorialFragment).adapter.submitList(value as List<*>)
    }
}
