package unnamed

import com.landenex.kiosko.ui.inventario.InventarioFragment

internal suspend fun InventarioFragment.inventarioFlowCollectorFour() {
    // Suspends while collecting, so it needs its own coroutine.
    viewModel.messageState.collect(InventarioCollector(this, 4))
}
