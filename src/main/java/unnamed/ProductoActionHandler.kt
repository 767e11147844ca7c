/*
 * Runs the two actions of an inventory row. Both build a dialog from a view binding and send the
 * result to the fragment's view model. The edit dialog shares state with the fragment while it is
 * open. That state is the dialog binding, the chosen category id and the chosen image URI. Its
 * category and image buttons use this state through InventarioClickListener and ItemClickHandler.
 */
package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.landenex.kiosko.databinding.DialogEditarProductoBinding
import com.landenex.kiosko.databinding.DialogEntradaProductoBinding
import com.landenex.kiosko.ui.inventario.InventarioFragment
import java.math.BigDecimal

/**
 * Handlers of an inventory row: kind 0 (tap) opens the edit dialog (dialog_editar_producto), kind 1
 * (long press) the stock entry dialog (dialog_entrada_producto).
 */
class ProductoActionHandler(private val fragment: InventarioFragment, private val kind: Int) : ProductItemHandler {
    override fun invoke(item: Any?): Any? {
        // Any item other than a ProductoConCategoria throws a ClassCastException here.
        val entry = item as ProductoConCategoria
        // Any kind other than 0 opens the stock entry dialog.
        if (kind == 0) editar(entry) else entrada(entry)
        return Unit
    }

    private fun editar(entry: ProductoConCategoria) {
        val producto = entry.producto
        val binding = DialogEditarProductoBinding.inflate(fragment.layoutInflater)
        fragment.dialogBinding = binding
        fragment.selectedCategoriaId = producto.categoriaId
        // Clearing the chosen image stops an image picked for an earlier product from being saved
        // with this one.
        fragment.selectedImageUri = null
        binding.campoNombreEditar.setText(producto.nombre)
        binding.campoStockMinimoEditar.setText(producto.stockMinimo.toPlainString())
        fragment.cargarCategoriasEnDialogo(binding)
        // Passing false to setText fills the field without filtering the dropdown.
        binding.campoCategoriaEditar.setText(entry.categoria?.nombre ?: "", false)
        binding.campoCategoriaEditar.onItemClickListener = ItemClickHandler(0, fragment)
        if (producto.imagenUri != null) {
            Glide.with(binding.imagenPreviewEditar).load(producto.imagenUri).centerCrop().into(binding.imagenPreviewEditar)
        }
        binding.botonNuevaCategoriaEditar.setOnClickListener(InventarioClickListener(fragment, binding, 0))
        binding.botonGestionarCategoriasEditar.setOnClickListener(InventarioClickListener(fragment, binding, 1))
        binding.botonSeleccionarImagenEditar.setOnClickListener(InventarioClickListener(fragment, binding, 2))

        val builder = AlertBuilder(fragment.requireContext())
        builder.params.title = "Editar producto"
        builder.params.view = binding.root
        builder.setPositiveButton("Guardar") { _, _ ->
            val nombre = binding.campoNombreEditar.text?.toString()?.trim().orEmpty()
            val stockMinimo = binding.campoStockMinimoEditar.text?.toString()?.trim()?.toBigDecimalOrNull()
            // An image is copied only when one was chosen. A null result from the copy keeps the
            // old imagenUri.
            val imagen = fragment.selectedImageUri?.let { ProductoDialogEditor.copiarImagen(fragment.requireContext(), it) }
            // The category is taken from the fragment's selection, so a null selection saves the
            // product with no category.
            fragment.getViewModel().actualizarProducto(
                producto.copy(
                    nombre = if (nombre.isEmpty()) producto.nombre else nombre,
                    stockMinimo = stockMinimo ?: producto.stockMinimo,
                    categoriaId = fragment.selectedCategoriaId,
                    imagenUri = imagen ?: producto.imagenUri,
                )
            )
        }
        builder.setNegativeButton("Cancelar", null)
        // The fragment's dialogBinding is cleared whenever the dialog closes, by any button or by
        // back.
        builder.setOnDismissListener { fragment.dialogBinding = null }
        val dialog = builder.show()
        // The delete listener is set after show() because it needs the dialog to dismiss it.
        binding.botonEliminarProducto.setOnClickListener { _: View ->
            fragment.getViewModel().eliminarProducto(producto.id)
            dialog.dismiss()
        }
    }

    private fun entrada(entry: ProductoConCategoria) {
        val producto = entry.producto
        val binding = DialogEntradaProductoBinding.inflate(fragment.layoutInflater)
        binding.textoNombreProductoEntrada.text = producto.nombre
        binding.campoPrecioEntrada.setText(producto.precioVenta.toPlainString())
        val builder = AlertBuilder(fragment.requireContext())
        builder.params.title = "Entrada de producto"
        builder.params.view = binding.root
        builder.setPositiveButton("Registrar") { _, _ ->
            val cantidad = binding.campoCantidadEntrada.text?.toString()?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val precio = binding.campoPrecioEntrada.text?.toString()?.trim()?.toBigDecimalOrNull() ?: producto.precioVenta
            fragment.getViewModel().registrarEntrada(producto.id, precio, cantidad)
        }
        builder.setNegativeButton("Cancelar", null)
        builder.show()
    }
}
