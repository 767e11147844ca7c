/*
 * Deletes the product through the repository, then removes its row from rows and posts a success
 * message; any thrown exception posts a warning instead.
 */
package unnamed

internal suspend fun deleteProductCoroutine(viewModel: AperturaTurnoViewModel, productId: Long) {
    try {
        viewModel.repository.deleteProducto(productId)
        viewModel.rows.value =
            viewModel.rows.value.filter { it.product.id != productId }
        viewModel.messages.value = TurnoSuccessMessage("Producto eliminado")
    } catch (error: Exception) {
        viewModel.messages.value =
            TurnoWarning(error.message ?: "No se pudo eliminar")
    }
}
