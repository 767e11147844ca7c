/*
 * Wires the new-product wizard's views to NuevoProductoFragment and its view model. The click,
 * text-watcher, editor-action and runnable classes each pick their behaviour from an int code
 * fixed at construction. Most of them read fragment.binding first and stop when it is null. Typed
 * text goes into the view model's fields, and each edit refreshes the summary.
 * NuevoProductoCollectors launches five collectors in the given scope, and each one feeds a
 * NuevoProductoHandler. observar runs a collection in the owner's lifecycleScope, and
 * ProductChangeNotifier reports data changes to the backup service.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Buttons of the new-product wizard. action: 0 toolbar close, 1 next, 2 back, 3 back from the last
 * step, 4 save and another, 5 save and exit, 6 choose photo, 7 remove photo, 8 manage categories,
 * 9 advanced options, 10 new category chip.
 */
class NuevoProductoClickListener(val fragment: NuevoProductoFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // With no binding the click is ignored, so no dialog or state change happens after the
        // view is gone.
        val binding = fragment.binding ?: return
        val viewModel = fragment.viewModel
        when (action) {
            0 -> fragment.intentarSalir()
            1 -> fragment.irAPasoConError()
            // Both back actions step down but stop at 0: from paso 2 a tap gives 1, and at paso 0
            // nothing changes.
            2, 3 -> if (viewModel.paso.value > 0) viewModel.paso.value = viewModel.paso.value - 1
            4 -> fragment.guardarProducto(false)
            5 -> fragment.guardarProducto(true)
            6 -> MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle("Foto del producto")
                .setItems(arrayOf("Galería", "Cámara"), PhotoPickerDialogListener(fragment, 1))
                .show()
            7 -> viewModel.imagen.value = null
            // The names keep the order of fragment.categorias, so the tapped position picks that
            // list's entry for PhotoPickerDialogListener kind 2.
            8 -> MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle("Eliminar categoría")
                .setItems(fragment.categorias.map { it.nombre }.toTypedArray(), PhotoPickerDialogListener(fragment, 2))
                .setNegativeButton("Cancelar", null)
                .show()
            9 -> {
                // The container's current visibility is the toggle state. GONE and INVISIBLE both
                // count as closed, so a tap then opens it.
                val abrir = binding.contenedorAvanzado.visibility != View.VISIBLE
                binding.contenedorAvanzado.visibility = if (abrir) View.VISIBLE else View.GONE
                binding.botonAvanzado.text = if (abrir) "Opciones avanzadas ▴" else "Opciones avanzadas ▾"
            }
            else -> {
                // The else branch covers action 10 and any code outside 0 to 9.
                val campo = EditText(fragment.requireContext())
                campo.hint = "Nombre de la categoría"
                MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle("Nueva categoría")
                    .setView(campo)
                    .setPositiveButton("Crear", DialogActionListener(fragment, 4, campo))
                    .setNegativeButton("Cancelar", null)
                    .show()
            }
        }
    }
}

/**
 * Copies a field's text into the view model. field: 0 name, 1 price, 2 initial stock, 3 minimum
 * stock, 4 the "Otra…" unit.
 */
class CampoTextWatcher(val fragment: NuevoProductoFragment, val field: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // While fragment.updatingUi is set, edits are not copied into the view model and the
        // summary is not refreshed.
        if (fragment.updatingUi) return
        val binding = fragment.binding ?: return
        val viewModel = fragment.viewModel
        // A null Editable counts as empty text.
        val texto = s?.toString().orEmpty()
        when (field) {
            0 -> {
                viewModel.nombre = texto
                binding.layoutNombre.error = null
                fragment.actualizarTitulo()
            }
            1 -> {
                viewModel.precio = texto
                binding.layoutPrecio.error = null
            }
            2 -> {
                viewModel.stockInicial = texto
                binding.layoutStock.error = null
            }
            // Minimum stock has no error to clear, unlike the other fields.
            3 -> viewModel.stockMinimo = texto
            else -> {
                // Only the unit is trimmed here. Number fields keep their spaces until
                // parsearDecimal trims them.
                viewModel.unidad = texto.trim()
                binding.layoutUnidadOtra.error = null
            }
        }
        fragment.actualizarResumen()
    }
}

/** The keyboard's action key: kinds 0 and 2 go to the next step, 1 moves to the stock field. */
class NuevoProductoEditorActionListener(val kind: Int, val fragment: NuevoProductoFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val binding = fragment.binding ?: return false
        when (kind) {
            0, 2 -> fragment.irAPasoConError()
            1 -> fragment.enfocarConRetraso(binding.campoStockInicial)
            else -> fragment.ocultarTeclado()
        }
        // Every kind reports the action as handled, so the default action of the key does not also
        // run.
        return true
    }
}

/** kind 8: hides the "guardado" confirmation card. */
class HideConfirmationRunnable(val kind: Int, val fragment: NuevoProductoFragment) : Runnable {
    override fun run() {
        fragment.hideConfirmationTask = null
        fragment.binding?.tarjetaConfirmacion?.visibility = View.GONE
    }
}

/** Passes the wizard's events (saved, error, categories changed) to NuevoProductoHandler. */
class NuevoProductoCallback(val kind: Int, val fragment: NuevoProductoFragment) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        @Suppress("UNCHECKED_CAST")
        (NuevoProductoHandler(fragment, 5) as FlowCollector<Any>).emit(value)
    }
}

/** Collects flow into collector while owner's lifecycle lasts. */
fun <T> observar(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>) {
    // Collection stops when the owner's lifecycleScope is cancelled.
    owner.lifecycleScope.launch { flow.collect(collector) }
}

/** Starts the wizard's collectors: step, photo, saved count, saving flag and categories. */
class NuevoProductoCollectors(val fragment: NuevoProductoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each collector gets its own child coroutine because collecting a StateFlow never
        // returns, so one collector would block the next.
        scope.launch { collectPaso(fragment) }
        scope.launch { collectImagen(fragment) }
        scope.launch { collectGuardados(fragment) }
        scope.launch { collectGuardando(fragment) }
        scope.launch { fragment.collectCategorias() }
    }
}

/** Tells Android's backup service that the product data changed. */
object ProductChangeNotifier {
    @JvmStatic
    fun notifyChanged(context: android.content.Context) {
        // dataChanged only schedules a backup request; it does not back up on the spot.
        android.app.backup.BackupManager(context).dataChanged()
    }
}
