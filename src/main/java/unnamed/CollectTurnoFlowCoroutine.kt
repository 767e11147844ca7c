/*
 * Starts one child coroutine per flow of the opening screen's view model inside the given scope,
 * so cancelling that scope stops every collector together.
 */
package unnamed

import com.landenex.kiosko.ui.turno.AperturaTurnoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Collects the opening screen's flows, each into its TurnoStateObserver mode: 0 template progress
 * (AperturaStateCollector), 1 open shift, 2 loading, 3 rows shown, 4 messages.
 */
class CollectTurnoFlowCoroutine(
    val fragment: AperturaTurnoFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.getViewModel()
        // Mask 3 sets both bits (1 and 2), so the null context becomes the empty context and the 0
        // start becomes CoroutineStart.DEFAULT.
        CommonUtils.launch(scope, null, 0, AperturaStateCollector(fragment, null), 3)
        // Each collect suspends while its flow runs, so each flow gets its own launch; collecting
        // them one after another here would stall the later ones.
        scope.launch { viewModel.turnoAbierto.collect(TurnoStateObserver(fragment, 1)) }
        scope.launch { viewModel.loadingState.collect(TurnoStateObserver(fragment, 2)) }
        scope.launch { viewModel.filasVisibles.collect(TurnoStateObserver(fragment, 3)) }
        scope.launch { viewModel.messages.collect(TurnoStateObserver(fragment, 4)) }
    }
}
