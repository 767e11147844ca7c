package unnamed

import android.net.Uri
import com.bumptech.glide.Glide
import com.landenex.kiosko.databinding.DialogEditarProductoBinding

/** Kind 2: shows the picked image in the edit dialog's preview. */
class ImagePickerCallback(private val kind: Int, private val binding: DialogEditarProductoBinding) : ProductoDialogEditor() {
    override fun onImagen(uri: Uri) {
        Glide.with(binding.imagenPreviewEditar).load(uri).centerCrop().into(binding.imagenPreviewEditar)
    }
}
