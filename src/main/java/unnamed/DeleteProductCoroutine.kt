package unnamed

internal suspend fun deleteProductCoroutine(viewModel: AperturaTurnoViewModel, productId: Long) {
    try {
        viewModel.repository.deleteProducto(productId)
        // The row is removed only after the repository delete returns, so a failure leaves the
        // list unchanged.
        viewModel.productsState.value =
            viewModel.productsState.value.filter { it.product.id != productId }
        viewModel.resultState.value = InventarioResult.SuccessMessage("Producto eliminado")
    } catch (error: Exception) {
        viewModel.resultState.value =
            InventarioResult.TurnoWarning(error.message ?: "No se pudo eliminar")
    }
}
