package unnamed

import com.landenex.kiosko.data.model.Categoria
import com.landenex.kiosko.databinding.DialogEditarProductoBinding
import com.landenex.kiosko.ui.inventario.InventarioFragment

/** After a category is created from the edit dialog, the dialog selects it. */
class NuevaCategoriaCallback(
    private val fragment: InventarioFragment,
    private val binding: DialogEditarProductoBinding,
) : (Categoria) -> Unit {
    override fun invoke(categoria: Categoria) {
        fragment.selectedCategoriaId = categoria.id
        binding.campoCategoriaEditar.setText(categoria.nombre, false)
    }
}
