package unnamed

import com.landenex.kiosko.ui.venta.VentaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Collects the sale view model's state into [fragment]; suspends until cancelled. */
class VentaFlowCollector(val fragment: VentaFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ventaViewModel = fragment.getViewModel()
        // Product list, cart total for the ticket button, category chips and messages each go to
        // VentaObserver in their kind (0, 2, 3, 4) beside the quantities below.
        scope.launch { ventaViewModel.productos.collect(VentaObserver(fragment, 0)) }
        scope.launch { ventaViewModel.ticket.collect(VentaObserver(fragment, 2)) }
        scope.launch { ventaViewModel.categorias.collect(VentaObserver(fragment, 3)) }
        scope.launch { ventaViewModel.event.collect { if (it != null) VentaObserver(fragment, 4).emit(it) } }
        // Each emission is passed to VentaObserver in mode 1. This call returns only when
        // collection ends or is cancelled.
        ventaViewModel.quantityState.collect(VentaObserver(fragment, 1))
    }
}
