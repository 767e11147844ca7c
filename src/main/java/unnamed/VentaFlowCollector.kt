package unnamed

import com.landenex.kiosko.ui.venta.VentaFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the sale view model's state into [fragment]; suspends until cancelled. */
class VentaFlowCollector(val fragment: VentaFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ventaViewModel = fragment.viewModel
        // Each emission is passed to EstadoCollector in mode 1. This call returns only when
        // collection ends or is cancelled.
        ventaViewModel.estado.collect(EstadoCollector(fragment, 1))
    }
}
