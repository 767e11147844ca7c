/*
 * Collects the view model's loadingState into an InventarioCollector for this fragment.
 */
package unnamed

import com.landenex.kiosko.ui.inventario.InventarioFragment

internal suspend fun InventarioFragment.collectInventarioLoading() {
    getViewModel().loadingState.collect(InventarioCollector(this, 1))
}
