package unnamed

import android.view.View
import android.widget.AutoCompleteTextView
import com.landenex.kiosko.ui.inventario.InventarioFragment

/**
 * Buttons of the inventory screen: 0 add product (the new product wizard), 1 new category,
 * 2 manage (delete) categories, 3 the low-stock banner (lists the products at or under minimum).
 */
class InventarioMainClickListener(private val fragment: InventarioFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val manager = fragment.childFragmentManager
                // The tag check stops repeated taps from stacking a second dialog.
                if (manager.findFragmentByTag("NuevoProductoDialog") == null) {
                    NuevoProductoFragment().show(manager, "NuevoProductoDialog")
                }
            }
            1 -> fragment.mostrarDialogoNuevaCategoria { _ -> }
            // DialogActionListener kind 3 casts its data to a non-null field: the open edit
            // dialog's category field, or a detached one when the button of the list is used.
            2 -> fragment.mostrarDialogoEliminarCategoria(
                fragment.dialogBinding?.campoCategoriaEditar ?: AutoCompleteTextView(fragment.requireContext())
            )
            else -> {
                val bajos = fragment.getViewModel().lowStockProducts.value
                val nombres = bajos.map {
                    "${it.producto.nombre}: ${it.producto.stockActual.toPlainString()} ${it.producto.unidadMedida} (mín. ${it.producto.stockMinimo.toPlainString()})"
                }.toTypedArray<CharSequence>()
                val builder = AlertBuilder(fragment.requireContext())
                builder.params.title = "Stock bajo"
                builder.params.items = nombres
                builder.setNegativeButton("Cerrar", null)
                builder.show()
            }
        }
    }
}
