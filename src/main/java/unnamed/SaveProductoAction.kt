package unnamed

import android.content.Context
import android.net.Uri
import com.landenex.kiosko.data.model.Producto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.math.BigDecimal

class SaveProductoAction(
    private val imageUri: Uri?,
    private val viewModel: NuevoProductoState,
    private val name: String,
    private val categoryId: Long?,
    private val description: String,
    private val price: BigDecimal,
    private val cost: BigDecimal,
    private val stock: BigDecimal?,
    private val updateCounter: Boolean,
    private val context: Context
)
{

/**
 * guardando always ends false, whether the save succeeds or fails. The outcome is reported only
 * through eventos.
 */
suspend fun run()
{

    // Si el usuario escogió una foto, se copia en segundo plano y se guarda su ruta local.
    var rutaFoto: String? = null
    try
    {
        if (imageUri != null)
        {
            rutaFoto = withContext(Dispatchers.IO) { viewModel.copyImage(context, imageUri) }
        }
        val database = viewModel.database

        // A missing stock is stored as 10.
        val stock = stock ?: BigDecimal("10")
        val producto = Producto(0L, name, rutaFoto, categoryId, description, price, cost, stock, true)
        val productoId = withContext(Dispatchers.IO) {
            database.productoDao().insert(producto)
        }
        val reportSource=viewModel.guardados;
        // Assumes guardados already holds an Int and adds 1 to it.
        reportSource.value = (reportSource.value as Int)+1;
        // The selected image is cleared only when updateCounter is false.
        if (!updateCounter)
        {
            viewModel.clearImage();
        }
        // The last flag is true when an image was chosen but no local copy resulted. The product
        // is still saved, with no photo.
        viewModel.eventos.tryEmit(
            ProductoGuardadoEvent(
                productoId, name, updateCounter,
                imageUri != null && rutaFoto == null
            )
        )
    }
    catch (e: Exception)
    {
        // Si la imagen ya se copió pero el producto no se guardó, se borra el archivo
        // para no dejarlo huérfano.
        rutaFoto?.let { File(it).delete() }
        // The exception's message is used when present, otherwise a fixed text.
        val message = e.message ?: "No se pudo guardar el producto"
        viewModel.eventos.tryEmit(ProductoErrorEvent(message))
    }
    finally
    {
        viewModel.guardando.value = false
    }
}}
