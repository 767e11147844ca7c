/*
 * Receives emissions from the inventory view model's flows and writes them to the fragment's
 * views; the kind fixed at construction says which flow's values it expects and how to cast them.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.landenex.kiosko.ui.inventario.InventarioFragment
import kotlinx.coroutines.flow.FlowCollector

/** Applies the inventory view model's flows to the screen: 1 loading, 2 items, 3 summary, 4 messages. */
class InventarioCollector(private val fragment: InventarioFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Emissions that arrive after the view's binding is gone are dropped.
        val binding = fragment.binding ?: return
        when (kind) {
            // Dims the list to half opacity while loading (value true); any other value restores
            // full opacity.
            1 -> binding.recyclerInventario.alpha = if (value == true) 0.5f else 1f
            2 -> fragment.adapter?.submitList(value as List<*>)
            3 -> {
                val summary = value as InventarioSummary
                fragment.categorias = summary.categorias
                // An open edit dialog offers the categories as they are now.
                fragment.dialogBinding?.let { fragment.cargarCategoriasEnDialogo(it) }
                binding.bannerStockBajo.visibility = if (summary.mostrarAviso) View.VISIBLE else View.GONE
            }
            else -> {
                val mensaje = when (value) {
                    is String -> value
                    is Resource.Error -> value.message
                    else -> null
                }
                if (mensaje != null) {
                    Toast.makeText(fragment.requireContext(), mensaje, Toast.LENGTH_SHORT).show()
                }
                // A non-null value is cleared after handling so it is shown only once; the null
                // emitted by clearing lands here and does nothing.
                if (value != null) fragment.getViewModel().clearMessage()
            }
        }
    }
}
