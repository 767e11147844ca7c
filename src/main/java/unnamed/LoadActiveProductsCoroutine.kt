/*
 * Fills rows with the active products, seeding each row's stock and price from the product, while
 * loadingState is true.
 */
package unnamed

import kotlinx.coroutines.flow.first

/** Coroutine pattern – load active products for the panel. */
internal suspend fun loadActiveProductsCoroutine(viewModel: AperturaTurnoViewModel) {
    viewModel.loadingState.value = true
    // first() takes one snapshot, so later repository changes never reach rows.
    val products = viewModel.repository.observeActiveProducts().first()
    viewModel.rows.value = products.map { ProductRow(it, it.stockActual, it.precioVenta) }
    viewModel.loadingState.value = false
}
