package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.landenex.kiosko.ui.turno.AperturaTurnoFragment

/**
 * Results that reach the opening screen: the product created in the wizard
 * ("nuevo_producto_resultado"{producto_id}) and the template zip chosen in the file picker.
 */
class AperturaResultHandler(val fragment: AperturaTurnoFragment) :
    FragmentResultListener, ActivityResultCallback<Uri?> {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val productoId = result.getLong("producto_id", -1L)
        if (productoId > 0L) fragment.getViewModel().showCreatedProduct(productoId)
    }

    /** The template zip chosen in the picker (null when cancelled): confirmed, then imported (DialogActionListener kind 0). */
    override fun onActivityResult(result: Uri?) {
        if (result == null) return
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle("Importar plantilla")
            .setMessage("¿Importar los productos y categorías de esta plantilla?")
            .setPositiveButton("Importar", DialogActionListener(fragment, 0, result))
            .setNegativeButton("Cancelar", null)
            .show()
    }
}
