/*
 * Item-click listener shared by two screens and chosen by type. A type of 0 sets
 * InventarioFragment's selected category from the clicked position. Any other value looks up a
 * MermaSalidaFragment product by the clicked item's name.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import com.landenex.kiosko.ui.inventario.InventarioFragment
import com.landenex.kiosko.ui.merma.MermaSalidaFragment

class ItemClickHandler(val type: Int, val target: BaseFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            0 -> {
                val fragment = target as InventarioFragment
                // The position indexes categorias directly, so the adapter's order must match that
                // list.
                fragment.selectedCategoriaId = fragment.categorias[position].id
            }
            else -> {
                val nombre = parent!!.getItemAtPosition(position) as String
                val fragment = target as MermaSalidaFragment
                // If no product has this name the selection becomes null. If several share it, the
                // first one wins.
                val match = fragment.productos.firstOrNull { it.producto.nombre == nombre }
                fragment.selectedProductoId = match?.producto?.id
            }
        }
    }
}
