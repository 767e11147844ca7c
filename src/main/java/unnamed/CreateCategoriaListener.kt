package unnamed

import android.content.DialogInterface
import android.widget.EditText
import com.landenex.kiosko.data.model.Categoria
import com.landenex.kiosko.ui.inventario.InventarioFragment

/** "Crear" of the new category dialog: creates the category with the typed name, then calls back. */
class CreateCategoriaListener(
    private val input: EditText,
    private val fragment: InventarioFragment,
    private val onCategoriaCreada: (Categoria) -> Unit,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val nombre = input.text.toString().trim()
        if (nombre.isNotEmpty()) {
            fragment.getViewModel().crearCategoria(nombre, onCategoriaCreada)
        }
    }
}
