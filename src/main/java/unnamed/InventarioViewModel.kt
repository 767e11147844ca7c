/*
 * Holds the inventory screen's state and operations. Categories and active products from
 * ShiftRepository are shared eagerly in viewModelScope; products are joined to their category,
 * filtered by the search text for the list, and passed through SuspendSwitchRouter kind 3 to pick
 * the low-stock ones. The summary combines categories, low-stock products and the alert flag.
 * Operations run in viewModelScope and report outcomes or errors through operationState, which the
 * screen clears after showing.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landenex.kiosko.data.model.Categoria
import com.landenex.kiosko.data.model.Producto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.math.BigDecimal

/** What the inventory screen shows besides the list: the categories and the low-stock banner. */
class InventarioSummary(
    @JvmField val categorias: List<Categoria>,
    @JvmField val stockBajo: List<ProductoConCategoria>,
    @JvmField val mostrarAviso: Boolean,
)

/**
 * View model of the inventory screen. The four flows feed InventarioCollector kinds 1 to 4:
 * loading, the (searched) product list, the summary and one-shot messages.
 */
class InventarioViewModel(override val repository: ShiftRepository) : ViewModel(), CategoryViewModel {
    private val busqueda = MutableStateFlow("")

    /**
     * Started eagerly so the value is current before the screen collects; it begins empty.
     */
    private val categorias: StateFlow<List<Categoria>> = repository.observeCategories()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Stays null until the first joined list arrives, which loadingState reads as loading; a
     * product whose categoriaId matches no category gets a null category.
     */
    private val productos: StateFlow<List<ProductoConCategoria>?> =
        combine(repository.observeActiveProducts(), categorias) { lista, cats ->
            lista.map { p -> ProductoConCategoria(p, cats.firstOrNull { it.id == p.categoriaId }) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Products at or under their minimum stock (SuspendSwitchRouter kind 3). */
    val lowStockProducts: StateFlow<List<ProductoConCategoria>> = flow<Any?> {
        // Null lists (not yet loaded) are skipped, so the low-stock list stays empty until
        // products load.
        productos.collect { lista -> if (lista != null) SuspendSwitchRouter(this, 3).emit(lista) }
    }.map { @Suppress("UNCHECKED_CAST") (it as List<ProductoConCategoria>) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The low-stock banner is on while this is true; MermaSalidaCallback clears it. */
    @JvmField val lowStockAlert = MutableStateFlow(false)

    /** The last operation's outcome (Resource, or a message String), shown once by the screen. */
    @JvmField val operationState = MutableStateFlow<Any?>(null)

    val loadingState: Flow<Boolean> = productos.map { it == null }

    /**
     * A blank or whitespace-only search shows every product; otherwise the trimmed text is matched
     * case-insensitively inside the name, e.g. "  cola " matches "Coca Cola".
     */
    val itemsState: Flow<List<ProductoConCategoria>> = combine(productos, busqueda) { lista, texto ->
        val filtro = texto.trim()
        (lista ?: emptyList()).filter { filtro.isEmpty() || it.producto.nombre.contains(filtro, ignoreCase = true) }
    }

    /**
     * The banner shows only when the alert is on and at least one product is low, so an alert left
     * on after the list empties stays hidden.
     */
    val summaryState: Flow<InventarioSummary> = combine(categorias, lowStockProducts, lowStockAlert) { cats, bajos, aviso ->
        InventarioSummary(cats, bajos, aviso && bajos.isNotEmpty())
    }

    val messageState: Flow<Any?> = operationState

    init {
        viewModelScope.launch {
            // Each non-empty low-stock emission turns the alert back on, even after it was
            // cleared.
            lowStockProducts.collect { if (it.isNotEmpty()) lowStockAlert.value = true }
        }
        viewModelScope.launch { lowStockProducts.collect(MermaSalidaCallback(2, this@InventarioViewModel)) }
    }

    fun buscar(texto: String) {
        busqueda.value = texto
    }

    fun clearMessage() {
        operationState.value = null
    }

    fun actualizarProducto(producto: Producto) {
        viewModelScope.launch {
            try {
                ProductUpdateTracker(repository, producto).run()
            } catch (e: Exception) {
                // Update failures are reported as a plain String carrying the exception's text.
                operationState.value = "No se pudo actualizar: ${e.message}"
            }
        }
    }

    fun eliminarProducto(productoId: Long) {
        viewModelScope.launch {
            try {
                ProductoDeleteCoroutine(repository).deleteProducto(productoId)
                operationState.value = "Producto eliminado"
            } catch (e: Exception) {
                // With no exception message, a fixed fallback text is shown.
                operationState.value = e.message ?: "No se pudo eliminar"
            }
        }
    }

    /** precio is the price typed in the entry dialog (the current price when left blank). */
    fun registrarEntrada(productoId: Long, precio: BigDecimal, cantidad: BigDecimal) {
        viewModelScope.launch { registerStockChange(this@InventarioViewModel, productoId, precio, cantidad) }
    }

    fun crearCategoria(nombre: String, alCrear: (Categoria) -> Unit) {
        viewModelScope.launch {
            try {
                // alCrear receives the id returned by the write, paired with the typed name.
                guardarCategoriaNueva(this@InventarioViewModel, nombre) { id -> alCrear(Categoria(id, nombre)) }
            } catch (e: Exception) {
                // Category errors go out as Resource.Error, whose message InventarioCollector's
                // message kind shows.
                operationState.value = Resource.Error("No se pudo crear la categoría: ${e.message}")
            }
        }
    }

    fun eliminarCategoria(categoriaId: Long) {
        viewModelScope.launch {
            try {
                deleteCategoriaCoroutine(this@InventarioViewModel, categoriaId)
            } catch (e: Exception) {
                operationState.value = Resource.Error("No se pudo eliminar la categoría: ${e.message}")
            }
        }
    }
}
