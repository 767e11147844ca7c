package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landenex.kiosko.data.model.Producto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * State of the sale screen and its ticket: the cart lines, the search text, the selected
 * category, the quantity per product and the total (both kept from the cart), and one-off events.
 */
class VentaViewModel(private val repository: ShiftRepository) : ViewModel() {
    /** The cart: List<CartLine>. */
    @JvmField val cartLines = UntypedStateFlow(emptyList<CartLine>())

    @JvmField val searchQuery = UntypedStateFlow("")

    /** The selected category id, or null for all. */
    @JvmField val seleccion = UntypedStateFlow(null)
    @JvmField val filtros = UntypedStateFlow(emptyList<Any?>())

    /** Map<Long, BigDecimal>: quantity in the cart per product id. */
    @JvmField val quantityState = ReadOnlyFlow(UntypedStateFlow(emptyMap<Long, BigDecimal>()))

    /** BigDecimal: the cart's total. */
    @JvmField val totalState = ReadOnlyFlow(UntypedStateFlow(BigDecimal.ZERO))

    /** VentaEvent or null. */
    @JvmField val event = UntypedStateFlow(null)

    /** Active products matching the search text and the selected category. */
    @JvmField val productos: Flow<List<ProductoConCategoria>> =
        combine(repository.observeActiveProducts(), repository.observeCategories(), searchQuery, seleccion) { products, categories, query, categoriaId ->
            val text = (query as String?).orEmpty().trim()
            products.map { p -> ProductoConCategoria(p, categories.find { it.id == p.categoriaId }) }.filter {
                (text.isEmpty() || it.producto.nombre.contains(text, ignoreCase = true)) &&
                    (categoriaId == null || it.producto.categoriaId == categoriaId)
            }
        }

    /** ValuePair(cart lines, total) for the ticket button. */
    @JvmField val ticket: Flow<ValuePair<Any?, Any?>> =
        combine(cartLines, totalState) { cart, total -> ValuePair(cart, total) }

    /** ValuePair(categories, selected id) for the category chips. */
    @JvmField val categorias: Flow<ValuePair<Any?, Any?>> =
        combine(repository.observeCategories(), seleccion) { list, selected -> ValuePair(list, selected) }

    init {
        viewModelScope.launch(Dispatchers.Unconfined) {
            cartLines.collect(SuspendSwitchRouter(quantityState.source, 4))
        }
        viewModelScope.launch(Dispatchers.Unconfined) {
            cartLines.collect(SuspendSwitchRouter(totalState.source, 5))
        }
    }

    private fun cart(): List<CartLine> = cartLines.value as List<CartLine>

    fun incrementQuantity(productId: Long) {
        cartLines.value = cart().map {
            if (it.id == productId) CartLine.copy(it, it.quantity.add(BigDecimal.ONE)) else it
        }
    }

    /** Takes the line out of the ticket. */
    fun clearLine(productId: Long) {
        cartLines.value = cart().filter { it.id != productId }
    }

    /** Sets the quantity of the product's line, adding the line if needed; 0 or less takes it out. */
    fun setQuantity(producto: Producto, quantity: BigDecimal) {
        val current = cart()
        cartLines.value = when {
            quantity.signum() <= 0 -> current.filter { it.id != producto.id }
            current.any { it.id == producto.id } -> current.map {
                if (it.id == producto.id) CartLine.copy(it, quantity) else it
            }
            else -> current + CartLine(producto.id, producto.nombre, quantity, producto.precioVenta, producto.stockActual)
        }
    }

    /** "Vaciar ticket". */
    fun clearCart() {
        cartLines.value = emptyList<CartLine>()
    }

    /**
     * Registers the cart as a sale in the open shift (ShiftRepository.registerSale(items, ...)):
     * on success the cart empties; every outcome is told through [event].
     */
    fun completeSale(paymentMethod: MetodoPago, cash: BigDecimal, transfer: BigDecimal) {
        val items = cart().map { ItemVenta(it.id, it.quantity, it.unitPrice) }
        if (items.isEmpty()) return
        viewModelScope.launch {
            try {
                repository.registerSale(items, paymentMethod, cash, transfer)
                cartLines.value = emptyList<CartLine>()
            } catch (e: InsufficientStockException) {
                event.value = ShowMessageEvent("Stock insuficiente de ${e.productName}. Disponible: ${e.available}")
            } catch (e: NoOpenShiftException) {
                event.value = ShowMessageEvent(e.message ?: "No hay un turno de trabajo abierto")
            } catch (e: Exception) {
                event.value = ShowMessageEvent("No se pudo registrar la venta: ${e.message}")
            }
        }
    }
}
