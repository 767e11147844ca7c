/*
 * Collects the view model's itemsState into an InventarioCollector for this fragment.
 */
package unnamed

import com.landenex.kiosko.ui.inventario.InventarioFragment

internal suspend fun InventarioFragment.collectInventarioItems() {
    getViewModel().itemsState.collect(InventarioCollector(this, 2))
}
