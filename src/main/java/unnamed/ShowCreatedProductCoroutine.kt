package unnamed

/**
 * Coroutine pattern – add created product to the active panel.
 * Fetches the product and appends it to the products state unless it is already listed.
 */
internal suspend fun showCreatedProductCoroutine(viewModel: AperturaTurnoViewModel, productId: Long) {
    try {
        // A product not found ends quietly, with no warning.
        val producto = viewModel.repository.getProductoById(productId) ?: return
        // Checked after the fetch, so a row listed meanwhile is never added twice.
        if (viewModel.rows.value.any { it.product.id == productId }) return
        // A new list is assigned so state observers see a changed value.
        viewModel.rows.value =
            viewModel.rows.value + ProductRow(producto, producto.stockActual, producto.precioVenta)
    } catch (error: Exception) {
        viewModel.messages.value =
            TurnoWarning(error.message ?: "No se pudo mostrar el producto creado")
    }
}
