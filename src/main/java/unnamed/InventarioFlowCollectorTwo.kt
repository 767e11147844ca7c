package unnamed

import com.landenex.kiosko.ui.inventario.InventarioFragment

internal suspend fun InventarioFragment.inventarioFlowCollectorTwo() {
    // Suspends while collecting, so it needs its own coroutine.
    viewModel.itemsState.collect(InventarioCollector(this, 2))
}
