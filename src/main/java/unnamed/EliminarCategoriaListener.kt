package unnamed

import android.content.DialogInterface
import android.widget.AutoCompleteTextView
import com.landenex.kiosko.data.model.Categoria
import com.landenex.kiosko.ui.inventario.InventarioFragment

/**
 * "Eliminar" of the delete-category confirmation. When the edit dialog's category field shows the
 * deleted category, the field and the selection are cleared.
 */
class EliminarCategoriaListener(
    private val fragment: InventarioFragment,
    private val categoria: Categoria,
    private val campoCategoria: AutoCompleteTextView?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.getViewModel().eliminarCategoria(categoria.id)
        if (fragment.selectedCategoriaId == categoria.id) {
            fragment.selectedCategoriaId = null
            campoCategoria?.setText("", false)
        }
    }
}
