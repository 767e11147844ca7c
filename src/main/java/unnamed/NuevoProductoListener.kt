/*
 * Connects NuevoProductoFragment's chip groups, image results and window insets to its view model.
 * Chip changes write the chosen category or unit unless the fragment is refreshing its own UI.
 * Image results set imagenUri. Insets pad the app bar and bottom bar.
 */
package unnamed

import android.net.Uri
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.ArrayList

// mode picks the behaviour: category chips (0) or unit chips, gallery result (2) or camera result
class NuevoProductoListener(
    val fragment: NuevoProductoFragment,
    val mode: Int,
) : ChipGroup.OnCheckedStateChangeListener, OnApplyWindowInsetsListener {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        when (mode) {
            0 -> {
                // The updatingUi check keeps programmatic chip changes from overwriting the view
                // model. An empty selection or a non-Long tag sets categoriaId to null.
                if (!fragment.updatingUi) {
                    this.fragment.viewModel.categoriaId =
                        checkedIds.firstOrNull()?.let { group.findViewById<Chip>(it) }?.tag as? Long
                }
            }

            else -> {
                // Unlike category mode, an empty selection or a missing chip leaves unidadMedida
                // unchanged.
                if (fragment.updatingUi) return
                val chipId = checkedIds.firstOrNull() ?: return
                val chip = group.findViewById<Chip>(chipId) ?: return
                // The "__otra__" tag marks the free-text unit chip. It shows the field, takes its
                // trimmed current text as the unit and focuses it.
                if (chip.tag == "__otra__") {
                    fragment.binding!!.layoutUnidadOtra.visibility = View.VISIBLE
                    this.fragment.viewModel.unidadMedida =
                        fragment.binding!!.campoUnidadOtra.text?.toString().orEmpty().trim()
                    fragment.enfocarConRetraso(fragment.binding!!.campoUnidadOtra)
                } else {
                    fragment.binding!!.layoutUnidadOtra.visibility = View.GONE
                    // Any other chip must carry a String tag, or this throws ClassCastException.
                    this.fragment.viewModel.unidadMedida = chip.tag as String
                    fragment.ocultarTeclado()
                }
                fragment.actualizarResumen()
            }
        }
    }

    fun onResult(result: Any?) {
        when (mode) {
            2 -> {
                // A null Uri leaves the current image unchanged.
                val uri = result as Uri?
                if (uri != null) fragment.viewModel.imagenUri.value = uri
            }

            else -> {
                // Only true publishes pendingImageUri; false or a null pending Uri keeps the
                // current image.
                val exito = result as Boolean
                if (exito) {
                    fragment.viewModel.pendingImageUri?.let {
                        fragment.viewModel.imagenUri.value = it
                    }
                }
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val barras = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val teclado = insets.getInsets(WindowInsetsCompat.Type.ime())
        // The app bar's top padding follows the system bars. The bottom bar takes the larger of
        // the system-bar and keyboard bottom insets, so it stays above the keyboard.
        fragment.binding!!.appBar.setPadding(
            fragment.binding!!.appBar.paddingLeft,
            barras.top,
            fragment.binding!!.appBar.paddingRight,
            fragment.binding!!.appBar.paddingBottom
        )
        fragment.binding!!.barraInferior.setPadding(
            fragment.binding!!.barraInferior.paddingLeft,
            fragment.binding!!.barraInferior.paddingTop,
            fragment.binding!!.barraInferior.paddingRight,
            maxOf(barras.bottom, teclado.bottom)
        )
        // Returning CONSUMED stops these insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }
}
