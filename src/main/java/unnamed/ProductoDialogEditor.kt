package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/** Receives the image picked (gallery or camera) for the product being edited. */
abstract class ProductoDialogEditor {
    abstract fun onImagen(uri: Uri)

    companion object {
        /** Copies the picked image into product_images and returns the copy's path, or null. */
        @JvmStatic
        fun copiarImagen(context: Context, uri: Uri): String? = try {
            val dir = File(context.filesDir, "product_images").apply { mkdirs() }
            val destino = File(dir, "producto_${System.currentTimeMillis()}.jpg")
            context.contentResolver.openInputStream(uri)!!.use { input ->
                destino.outputStream().use { input.copyTo(it) }
            }
            destino.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
