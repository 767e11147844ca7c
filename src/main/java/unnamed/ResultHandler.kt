package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.landenex.kiosko.ui.inventario.InventarioFragment

/**
 * Image results of the edit dialog: kind 0 the gallery (a Uri or null), kind 1 the camera (true
 * when the photo was written to pendingPhotoUri). The chosen image goes to the dialog's editor.
 */
class ResultHandler(private val fragment: InventarioFragment, private val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val uri: Uri? = if (kind == 0) result as Uri? else if (result == true) fragment.pendingPhotoUri else null
        if (uri != null) {
            fragment.selectedImageUri = uri
            fragment.dialogEditor?.onImagen(uri)
        }
    }
}
