/*
 * Collects the view model's summaryState into an InventarioCollector for this fragment.
 */
package unnamed

import com.landenex.kiosko.ui.inventario.InventarioFragment

internal suspend fun InventarioFragment.collectInventarioSummary() {
    getViewModel().summaryState.collect(InventarioCollector(this, 3))
}
