package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.landenex.kiosko.InventarioApp
import com.landenex.kiosko.data.database.AppDatabase
import com.landenex.kiosko.data.model.Categoria
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.io.File
import java.math.BigDecimal
import java.util.UUID

/** Field of the wizard an error belongs to; the ordinal picks the field in mostrarError. */
enum class CampoProducto { NOMBRE, PRECIO, STOCK, UNIDAD }

/** A step's validation error: the field and the message shown on it. */
class ValidationResult(val campo: CampoProducto, val mensaje: String)

/** Events of the wizard, collected by NuevoProductoHandler's default branch. */
interface NuevoProductoEvent

class ProductoGuardadoEvent(
    @JvmField val productId: Long?,
    @JvmField val productName: String,
    @JvmField val closeAfterSave: Boolean,
    @JvmField val imageSaveFailed: Boolean
) : NuevoProductoEvent

class ProductoErrorEvent(@JvmField val message: String) : NuevoProductoEvent

/** The categories changed. */
object CategoriasCambiadasEvent : NuevoProductoEvent

/**
 * State of the new-product wizard (NuevoProductoFragment): the text typed in each field, the unit,
 * category and photo, the step shown, how many products were saved and whether a save runs.
 */
class NuevoProductoState(application: Application) : AndroidViewModel(application), CategoryViewModel {
    override val repository: ShiftRepository = (application as InventarioApp).repository
    val database: AppDatabase get() = (getApplication<Application>() as InventarioApp).database

    /** Set once the fields were filled from arguments or saved state. */
    var inicializado = false
    var nombre = ""
    var nombreSugerido = ""
    var precio = ""
    var stockInicial = ""
    var stockMinimo = ""
    var unidad: String = com.landenex.kiosko.data.model.Producto.UNIDADES_MEDIDA[0]
    var categoriaId: Long? = null

    var unidadMedida: String
        get() = unidad
        set(value) { unidad = value }

    /** The chosen photo (gallery or camera), not yet copied. */
    val imagen = MutableStateFlow<Uri?>(null)
    val imagenUri: MutableStateFlow<Uri?> get() = imagen

    /** Where the camera writes the photo being taken. */
    @JvmField
    var photoUri: Uri? = null
    var fotoCamara: Uri?
        get() = photoUri
        set(value) { photoUri = value }
    var pendingImageUri: Uri?
        get() = photoUri
        set(value) { photoUri = value }

    /** Step shown, 0 to 2. */
    val paso = MutableStateFlow(0)
    val pasoActual: StateFlow<Int> get() = paso

    /** Products saved since the dialog opened. */
    val guardados = MutableStateFlow(0)

    /** True while a save runs. */
    val guardando = MutableStateFlow(false)

    /** ProductoGuardadoEvent, ProductoErrorEvent or CategoriasCambiadasEvent. */
    val eventos = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The category list for the chips. */
    val categorias: StateFlow<List<Categoria>> =
        repository.observeCategories().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The error of the given step, or null when it is complete. */
    fun validarPaso(paso: Int): ValidationResult? {
        when (paso) {
            0 -> if (nombre.isBlank()) return ValidationResult(CampoProducto.NOMBRE, "Escribe el nombre del producto")
            1 -> {
                val valor = parsearDecimal(precio)
                if (valor == null || valor.signum() < 0) return ValidationResult(CampoProducto.PRECIO, "Escribe un precio válido")
                val stock = parsearDecimal(stockInicial)
                if (stock == null || stock.signum() < 0) return ValidationResult(CampoProducto.STOCK, "Escribe una cantidad válida")
            }
            else -> if (unidad.isBlank()) return ValidationResult(CampoProducto.UNIDAD, "Escribe la unidad de medida")
        }
        return null
    }

    /** Copies the image into files/product_images and returns the copy's path, or null. */
    fun copyImage(context: Context, uri: Uri): String? {
        return try {
            val carpeta = File(context.filesDir, "product_images")
            carpeta.mkdirs()
            val destino = File(carpeta, UUID.randomUUID().toString() + ".jpg")
            val entrada = context.contentResolver.openInputStream(uri) ?: return null
            entrada.use { input -> destino.outputStream().use { input.copyTo(it) } }
            destino.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    /** Forgets the photo before the next product. */
    fun clearImage() {
        imagen.value = null
        photoUri = null
    }

    fun agregarCategoria(nombreCategoria: String) {
        val limpio = nombreCategoria.trim()
        if (limpio.isEmpty()) return
        viewModelScope.launch {
            guardarCategoriaNueva(this@NuevoProductoState, limpio) { id ->
                categoriaId = id
                eventos.tryEmit(CategoriasCambiadasEvent)
            }
        }
    }

    fun eliminarCategoria(id: Long) {
        viewModelScope.launch {
            deleteCategoriaCoroutine(this@NuevoProductoState, id)
            if (categoriaId == id) categoriaId = null
            eventos.tryEmit(CategoriasCambiadasEvent)
        }
    }

    /** Deletes the camera's temporary photo that was never saved with a product. */
    fun limpiar(context: Context) {
        val foto = photoUri ?: return
        try {
            context.contentResolver.delete(foto, null, null)
        } catch (e: Exception) {
        }
    }

    companion object {
        /** "12,50" and "12.50" both give 12.50; blank or invalid text gives null. */
        @JvmStatic
        fun parsearDecimal(texto: String): BigDecimal? =
            texto.trim().replace(',', '.').takeIf { it.isNotEmpty() }?.toBigDecimalOrNull()
    }
}
