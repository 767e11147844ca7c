package unnamed

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import com.landenex.kiosko.data.model.Categoria

/**
 * The wizard's two category dialog actions, kinds 4 (create) and 5 (delete) of DialogActionListener,
 * for as long as DialogActionListener cannot compile (it needs MainActivity, ConfiguracionFragment
 * and InventarioFragment). Once it does, its callers go back to DialogActionListener and this
 * class goes.
 */
class CategoriaDialogListener(val fragment: NuevoProductoFragment, val kind: Int, val data: Any?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 4) {
            fragment.getViewModel().agregarCategoria((data as EditText).text.toString())
        } else {
            fragment.getViewModel().eliminarCategoria((data as Categoria).id)
            Toast.makeText(fragment.requireContext(), "Categoría eliminada", Toast.LENGTH_SHORT).show()
        }
    }
}
