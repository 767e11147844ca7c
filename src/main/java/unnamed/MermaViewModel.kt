package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** View model of the waste and adjustment screen: the active products and the registration result. */
class MermaViewModel(repository: ShiftRepository) : MovementViewModel(repository) {
    /** The active products, each with its category, for the product dropdown. */
    @JvmField val productosConCategoria: Flow<List<ProductoConCategoria>> =
        combine(repository.observeActiveProducts(), repository.observeCategories()) { lista, cats ->
            lista.map { p -> ProductoConCategoria(p, cats.firstOrNull { it.id == p.categoriaId }) }
        }
}
