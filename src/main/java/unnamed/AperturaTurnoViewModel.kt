package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.landenex.kiosko.InventarioApp
import com.landenex.kiosko.data.model.Turno
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * State of the shift-opening screen. The count rows (quantity and price per product) live here in
 * memory until the shift opens.
 */
class AperturaTurnoViewModel(application: Application) : AndroidViewModel(application) {
    val repository: ShiftRepository = (application as InventarioApp).repository

    /** All count rows, with the values entered so far. */
    @JvmField
    val rows = MutableStateFlow<List<ProductRow>>(emptyList())

    /** TurnoSuccess, TurnoWarning or TurnoSuccessMessage; null once shown. */
    @JvmField
    val messages = MutableStateFlow<Any?>(null)
    @JvmField
    val loadingState = MutableStateFlow(false)

    /** Template-import progress; null hides the dialog. */
    @JvmField
    val progress = MutableStateFlow<ProgressInfo?>(null)

    /** Text of campoBusquedaApertura. */
    @JvmField
    val busqueda = MutableStateFlow("")

    /** The rows whose product name contains the search text. */
    val filasVisibles = combine(rows, busqueda) { lista, texto ->
        val filtro = texto.trim()
        if (filtro.isEmpty()) lista else lista.filter { it.producto.nombre.contains(filtro, ignoreCase = true) }
    }

    /** The open shift, or null. */
    val turnoAbierto: StateFlow<Turno?> =
        repository.observeOpenShift().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch { loadActiveProductsCoroutine(this@AperturaTurnoViewModel) }
    }

    fun openShift(efectivoInicial: BigDecimal) {
        viewModelScope.launch {
            loadingState.value = true
            try {
                openShiftCoroutine(this@AperturaTurnoViewModel, efectivoInicial)
            } finally {
                loadingState.value = false
            }
        }
    }

    fun showCreatedProduct(productId: Long) {
        viewModelScope.launch { showCreatedProductCoroutine(this@AperturaTurnoViewModel, productId) }
    }

    fun onStockChange(productId: Long, cantidad: BigDecimal) {
        rows.value = rows.value.map { if (it.producto.id == productId) it.copy(cantidad = cantidad) else it }
    }

    fun onPriceChange(productId: Long, precio: BigDecimal) {
        rows.value = rows.value.map { if (it.producto.id == productId) it.copy(precio = precio) else it }
    }

    /** The row's trash button: deletes the product and takes its row out. */
    fun deleteProduct(productId: Long) {
        viewModelScope.launch { deleteProductCoroutine(this@AperturaTurnoViewModel, productId) }
    }
}
