/*
 * Collects the view model's messageState into an InventarioCollector for this fragment.
 */
package unnamed

import com.landenex.kiosko.ui.inventario.InventarioFragment

internal suspend fun InventarioFragment.collectInventarioMessages() {
    getViewModel().messageState.collect(InventarioCollector(this, 4))
}
