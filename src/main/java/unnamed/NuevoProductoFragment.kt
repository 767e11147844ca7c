/*
 * Runs a full-screen, three-step dialog for creating a product, with all form data kept in a
 * NuevoProductoState view model rather than in the views. onCreate fills that state once, from the
 * saved bundle or else from the "nombre_inicial" argument. onViewCreated copies the state into the
 * fields and chips, then attaches the numbered listener helpers that write changes back and drive
 * navigation. Saving checks every step with validarPaso and then runs SaveProductoAction in the
 * view model's scope. The binding exists only between onCreateView and onDestroyView, and
 * updatingUi is raised while chip groups are rebuilt from code.
 */
package unnamed

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.landenex.kiosko.R
import com.landenex.kiosko.data.model.Categoria
import com.landenex.kiosko.data.model.Producto
import com.landenex.kiosko.databinding.FragmentNuevoProductoBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.BigInteger

class NuevoProductoFragment : DialogFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView. actualizarResumen, actualizarTitulo,
     * cargarCategorias and ocultarTeclado return early when it is null; the other methods use !!
     * and assume the view still exists.
     */
    @JvmField var binding: FragmentNuevoProductoBinding? = null

    /** True while the chip groups are being rebuilt from code. */
    var updatingUi = false

    /**
     * Posted on the root view elsewhere; onDestroyView removes it so it cannot run after the view
     * is gone.
     */
    @JvmField var hideConfirmationTask: HideConfirmationRunnable? = null

    /**
     * Renaming the property getter avoids a JVM signature clash with the explicit getViewModel()
     * below, since both would otherwise compile to getViewModel.
     */
    @get:JvmName("viewModelLazy")
    val viewModel: NuevoProductoState by viewModels()

    /** The wizard's view model (DialogActionListener and the Java listeners call it so). */
    fun getViewModel(): NuevoProductoState = viewModel

    /**
     * cargarCategorias builds one chip per entry, so assign this list before calling it.
     */
    @JvmField var categorias: List<Categoria> = emptyList()

    /**
     * registerForActivityResult must be called while the fragment is being created, which a field
     * initializer guarantees; mode 2 of NuevoProductoListener receives the picked content Uri.
     */
    val imagenLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), NuevoProductoListener(this, 2)::onResult)

    /**
     * Mode 3 of NuevoProductoListener receives TakePicture's success flag; the target Uri is kept
     * in state.fotoCamara, which is why that field is also saved.
     */
    val fotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), NuevoProductoListener(this, 3)::onResult)

    /**
     * Written for process recreation, and read back in onCreate only when the view model is new. A
     * null categoriaId is stored as -1, and onCreate turns any value ≤ 0 back into null.
     */
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        val state = viewModel
        bundle.putString("np_nombre", state.nombre)
        bundle.putString("np_nombre_sugerido", state.nombreSugerido)
        bundle.putString("np_precio", state.precio)
        bundle.putString("np_stock", state.stockInicial)
        bundle.putString("np_stock_min", state.stockMinimo)
        bundle.putString("np_unidad", state.unidad)
        val categoriaId = state.categoriaId
        bundle.putLong("np_categoria", categoriaId ?: -1L)
        bundle.putString("np_imagen", state.imagen.value?.toString())
        bundle.putString("np_foto_camara", state.fotoCamara?.toString())
        bundle.putInt("np_paso", state.paso.value)
        bundle.putInt("np_guardados", state.guardados.value)
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // MATCH_PARENT in both directions, so the dialog fills the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Makes the keyboard shrink the layout instead of covering the lower fields.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val root = binding!!.root
        ViewCompat.setOnApplyWindowInsetsListener(root, NuevoProductoListener(this, 1))
        // Fields are filled before the text watchers are attached below, so these setText calls
        // are not echoed back into the state.
        binding!!.campoNombre.setText(viewModel.nombre)
        binding!!.campoPrecio.setText(viewModel.precio)
        binding!!.campoStockInicial.setText(viewModel.stockInicial)
        binding!!.campoStockMinimo.setText(viewModel.stockMinimo)
        // Stays raised while chips are created and checked from code, and is lowered before the
        // chip listeners are attached.
        this.updatingUi = true
        val chipsUnidad = binding!!.chipsUnidad
        chipsUnidad.removeAllViews()
        val unidades = Producto.UNIDADES_MEDIDA
        // A unit outside UNIDADES_MEDIDA is shown as a free-text value. For example, if the state
        // holds a unit not in that list, no regular chip is checked, "Otra…" is checked, and the
        // other-unit field becomes visible holding that text.
        val unidadConocida = unidades.contains(viewModel.unidad)
        val unidadOtra = !unidadConocida
        for (unidad in unidades) {
            chipsUnidad.addView(crearChip(chipsUnidad, unidad, unidad, unidadConocida && unidad == viewModel.unidad))
        }
        // The "__otra__" tag lets the chip listener tell this choice apart from chips whose tag is
        // a real unit.
        chipsUnidad.addView(crearChip(chipsUnidad, "Otra…", "__otra__", unidadOtra))
        val layoutUnidadOtra = binding!!.layoutUnidadOtra
        // 0 and 8 are View.VISIBLE and View.GONE.
        layoutUnidadOtra.visibility = if (!unidadConocida) 0 else 8
        if (!unidadConocida) {
            val texto = binding!!.campoUnidadOtra.text
            // Only rewrites the field when it differs, so the user's text and cursor are left
            // alone when they already match.
            if (texto?.toString() != viewModel.unidad) {
                binding!!.campoUnidadOtra.setText(viewModel.unidad)
            }
        }
        this.updatingUi = false
        actualizarTitulo()
        binding!!.campoNombre.addTextChangedListener(CampoTextWatcher(this, 0))
        binding!!.campoPrecio.addTextChangedListener(CampoTextWatcher(this, 1))
        binding!!.campoStockInicial.addTextChangedListener(CampoTextWatcher(this, 2))
        binding!!.campoStockMinimo.addTextChangedListener(CampoTextWatcher(this, 3))
        binding!!.campoUnidadOtra.addTextChangedListener(CampoTextWatcher(this, 4))
        binding!!.campoNombre.setOnEditorActionListener(NuevoProductoEditorActionListener(0, this))
        binding!!.campoPrecio.setOnEditorActionListener(NuevoProductoEditorActionListener(1, this))
        binding!!.campoStockInicial.setOnEditorActionListener(NuevoProductoEditorActionListener(2, this))
        binding!!.campoUnidadOtra.setOnEditorActionListener(NuevoProductoEditorActionListener(3, this))
        binding!!.campoStockMinimo.setOnEditorActionListener(NuevoProductoEditorActionListener(4, this))
        binding!!.chipsUnidad.setOnCheckedStateChangeListener(NuevoProductoListener(this, 4))
        binding!!.chipsCategoria.setOnCheckedStateChangeListener(NuevoProductoListener(this, 0))
        binding!!.toolbar.setNavigationOnClickListener(NuevoProductoClickListener(this, 0))
        binding!!.botonSiguiente.setOnClickListener(NuevoProductoClickListener(this, 1))
        binding!!.botonAtras.setOnClickListener(NuevoProductoClickListener(this, 2))
        binding!!.botonAtrasFinal.setOnClickListener(NuevoProductoClickListener(this, 3))
        binding!!.botonGuardarOtro.setOnClickListener(NuevoProductoClickListener(this, 4))
        binding!!.botonGuardarSalir.setOnClickListener(NuevoProductoClickListener(this, 5))
        binding!!.botonSeleccionarImagen.setOnClickListener(NuevoProductoClickListener(this, 6))
        binding!!.botonQuitarImagen.setOnClickListener(NuevoProductoClickListener(this, 7))
        binding!!.botonGestionarCategorias.setOnClickListener(NuevoProductoClickListener(this, 8))
        binding!!.botonAvanzado.setOnClickListener(NuevoProductoClickListener(this, 9))
        // Observed with viewLifecycleOwner, so one-off events reach only a live view.
        observar(viewModel.eventos, viewLifecycleOwner, NuevoProductoCallback(4, this))
        // The collectors run in the view lifecycle scope and are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = NuevoProductoCollectors(this))
    }

    fun actualizarResumen() {
        if (this.binding == null) {
            return
        }
        // Accepts a comma as the decimal separator. "1,50" parses as 1.50 and is shown through
        // MoneyFormat; blank or unparseable input shows "—".
        val precio = viewModel.precio.trim().replace(',', '.').toBigDecimalOrNull()
        val precioTexto = precio?.let { MoneyFormat.format(it) } ?: "—"
        val stock = viewModel.stockInicial.trim().replace(',', '.').toBigDecimalOrNull()
        // Zero is mapped to a plain scale-0 zero and other values lose trailing zeros, so "0,00"
        // shows "0" and "2,500" shows "2.5".
        val stockTexto = stock
            ?.let { if (it.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else it.stripTrailingZeros() }
            ?.toPlainString()
            ?: "—"
        val unidad = viewModel.unidad
        // A blank unit shows "…" so the summary line never ends in a bare space.
        val unidadTexto = if (unidad.isBlank()) "…" else unidad
        binding!!.textoResumen.setText(viewModel.nombre.trim() + "\n" + precioTexto + "  ·  Stock inicial: " + stockTexto + " " + unidadTexto)
    }

    fun actualizarTitulo() {
        if (this.binding == null) {
            return
        }
        val nombre = viewModel.nombre.trim()
        // A blank or whitespace-only name shows "Nuevo producto".
        binding!!.toolbar.setTitle(if (nombre.length == 0) "Nuevo producto" else nombre)
    }

    /** Validates the step on screen and moves to the next one when it has no errors. */
    fun irAPasoConError() {
        // Validates pasoActual, the step on screen, but advances paso. Steps run from 0 to 2, so
        // on step 2 a valid form stays where it is.
        val pasoMostrado = viewModel.pasoActual.value
        val error = viewModel.validarPaso(pasoMostrado)
        if (error != null) {
            mostrarError(error)
            return
        }
        val paso = viewModel.paso
        if (paso.value < 2) {
            paso.value = paso.value + 1
        }
    }

    /** Closes right away when nothing was entered, otherwise asks before discarding. */
    fun intentarSalir() {
        val state = viewModel
        // The form counts as untouched when the trimmed name still equals the suggested name,
        // price and both stock fields are blank, and no image is set. Unit and category are not
        // compared, so changing only those still closes without asking.
        if (state.nombre.trim() == state.nombreSugerido && state.precio.isBlank() && state.stockInicial.isBlank() && state.stockMinimo.isBlank() && state.imagen.value == null) {
            dismissAllowingStateLoss()
            return
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("¿Descartar este producto?")
            .setMessage("Lo que escribiste en este producto todavía no se ha guardado.")
            .setPositiveButton("Descartar", PhotoPickerDialogListener(this, 0))
            .setNegativeButton("Seguir editando", null)
            .show()
    }

    /**
     * Inflated with attachToRoot false so the caller decides where to add it. A generated id gives
     * every chip its own id, which ChipGroup uses to track the checked chip. The tag holds a unit
     * string, a category id, or a marker value.
     */
    fun crearChip(chipGroup: ChipGroup, texto: String, etiqueta: Any, marcado: Boolean): Chip {
        val chip = layoutInflater.inflate(R.layout.item_chip_opcion, chipGroup, false) as Chip
        chip.id = View.generateViewId()
        chip.text = texto
        chip.tag = etiqueta
        chip.isChecked = marcado
        return chip
    }

    /** Validates every step, jumping to the first one with an error, then saves the product. */
    fun guardarProducto(cerrarAlTerminar: Boolean) {
        // Checks steps 0 to 2 in order, so the first step with an error is the one shown.
        for (pasoError in 0 until 3) {
            val error = viewModel.validarPaso(pasoError)
            if (error != null) {
                viewModel.paso.value = pasoError.coerceAtMost(2)
                mostrarError(error)
                return
            }
        }
        ocultarTeclado()
        val state = viewModel
        val applicationContext = requireContext().applicationContext
        val guardando = state.guardando
        // guardando is raised before the launch and blocks a second save while one is running, so
        // a double tap saves once.
        if (!guardando.value) {
            val nombre = state.nombre.trim()
            val unidad = state.unidad.trim()
            val precio = NuevoProductoState.parsearDecimal(state.precio)
            val stockInicial = NuevoProductoState.parsearDecimal(state.stockInicial)
            // Price and initial stock must parse here, while a minimum stock that does not parse
            // is passed on as null.
            if (!nombre.isBlank() && !unidad.isBlank() && precio != null && stockInicial != null) {
                guardando.value = true
                val stockMinimo = NuevoProductoState.parsearDecimal(state.stockMinimo)
                val uri = state.imagen.value
                val categoriaId = state.categoriaId
                // Uses viewModelScope and the application context so the save is not tied to this
                // fragment's view or context.
                state.viewModelScope.launch(
                    block = { SaveProductoAction(uri, state, nombre, categoriaId, unidad, precio, stockInicial, stockMinimo, cerrarAlTerminar, applicationContext).run() }
                )
            } else {
                state.eventos.tryEmit(ProductoErrorEvent("Faltan datos obligatorios del producto"))
            }
        }
    }

    /**
     * The field's ordinal selects the layout: 0 name, 1 price, 2 initial stock, 3 unit. Any other
     * ordinal throws, so the field enum must keep these four in this order.
     */
    fun mostrarError(error: ValidationResult) {
        val ordinal = error.campo.ordinal
        val mensaje = error.mensaje
        when (ordinal) {
            0 -> {
                binding!!.layoutNombre.error = mensaje
                binding!!.campoNombre.requestFocus()
            }
            1 -> {
                binding!!.layoutPrecio.error = mensaje
                binding!!.campoPrecio.requestFocus()
            }
            2 -> {
                binding!!.layoutStock.error = mensaje
                binding!!.campoStockInicial.requestFocus()
            }
            // Chips have no error slot, so a unit error is shown on the other-unit field only when
            // it is visible, and as a Toast otherwise.
            3 -> {
                val layoutUnidadOtra = binding!!.layoutUnidadOtra
                if (layoutUnidadOtra.visibility == View.VISIBLE) {
                    binding!!.layoutUnidadOtra.error = mensaje
                    binding!!.campoUnidadOtra.requestFocus()
                } else {
                    Toast.makeText(requireContext(), mensaje, Toast.LENGTH_SHORT).show()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Focus is taken at once, then DeferredActionRunnable mode 2 runs on the view after 120 ms.
     */
    fun enfocarConRetraso(view: View) {
        view.requestFocus()
        view.postDelayed(DeferredActionRunnable(this, 2, view), 120L)
    }

    fun ocultarTeclado() {
        // Returns quietly when the view is gone. Focus is cleared before the keyboard is hidden.
        val root = binding?.root ?: return
        root.findFocus()?.clearFocus()
        val inputMethodManager = requireContext().getSystemService(InputMethodManager::class.java)
        inputMethodManager?.hideSoftInputFromWindow(root.windowToken, 0)
    }

    /**
     * The chip checked here is the one whose id equals viewModel.categoriaId. A trailing "Nueva
     * categoría" chip with tag "nueva" can't be checked and handles clicks through mode 10.
     */
    fun cargarCategorias() {
        val binding = this.binding ?: return
        this.updatingUi = true
        val chipsCategoria = binding.chipsCategoria
        chipsCategoria.removeAllViews()
        for (categoria in this.categorias) {
            val nombre = categoria.nombre
            val id = categoria.id
            val categoriaId = viewModel.categoriaId
            val marcado = categoriaId != null && id == categoriaId
            chipsCategoria.addView(crearChip(chipsCategoria, nombre, id, marcado))
        }
        val chipNueva = crearChip(chipsCategoria, "Nueva categoría", "nueva", false)
        chipNueva.isCheckable = false
        chipNueva.chipIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_plus)
        chipNueva.isChipIconVisible = true
        chipNueva.setOnClickListener(NuevoProductoClickListener(this, 10))
        chipsCategoria.addView(chipNueva)
        this.updatingUi = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // limpiar is skipped when the fragment is already detached and has no context.
        val context = getContext()
        if (context != null) {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                viewModel.limpiar(applicationContext)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // setStyle must come before the dialog is created, which happens after onCreate.
        setStyle(0, R.style.Theme_Kiosko_DialogoPantallaCompleta)
        // The bundle is used only if the view model is new. After rotation the view model survives
        // and the bundle is ignored; after process death it is rebuilt from these keys.
        if (bundle != null) {
            val state = viewModel
            if (!state.inicializado) {
                state.inicializado = true
                state.nombre = bundle.getString("np_nombre") ?: ""
                state.nombreSugerido = bundle.getString("np_nombre_sugerido") ?: ""
                state.precio = bundle.getString("np_precio") ?: ""
                state.stockInicial = bundle.getString("np_stock") ?: ""
                state.stockMinimo = bundle.getString("np_stock_min") ?: ""
                // A missing unit falls back to the first entry of UNIDADES_MEDIDA.
                state.unidad = bundle.getString("np_unidad") ?: Producto.UNIDADES_MEDIDA[0]
                val categoria = bundle.getLong("np_categoria", -1L)
                state.categoriaId = if (categoria <= 0L) null else categoria
                val imagen = bundle.getString("np_imagen")
                state.imagen.value = if (imagen != null) Uri.parse(imagen) else null
                val fotoCamara = bundle.getString("np_foto_camara")
                state.fotoCamara = if (fotoCamara != null) Uri.parse(fotoCamara) else null
                // Capped at 2, the last step.
                state.paso.value = bundle.getInt("np_paso", 0).coerceAtMost(2)
                state.guardados.value = bundle.getInt("np_guardados", 0)
            }
        }
        val state = viewModel
        val nombreInicial = arguments?.getString("nombre_inicial") ?: ""
        // Runs only on first creation, because a bundle restore above has already set
        // inicializado. The suggested name is stored trimmed while nombre keeps the raw argument,
        // and intentarSalir compares the trimmed nombre against it.
        if (!state.inicializado) {
            state.inicializado = true
            state.nombreSugerido = nombreInicial.trim()
            state.nombre = nombreInicial
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentNuevoProductoBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // The pending task is removed while the binding still exists, before it is nulled.
        val tarea = this.hideConfirmationTask
        if (tarea != null) {
            binding?.root?.removeCallbacks(tarea)
        }
        this.hideConfirmationTask = null
        super.onDestroyView()
        this.binding = null
    }

    fun getHostContext(): android.content.Context? = context

    /** After "Guardar y otro": the form starts again from the first step. */
    fun resetStep() {
        // Clears the name, price and stock errors, then shows step 0 again.
        binding?.layoutNombre?.error = null
        binding?.layoutPrecio?.error = null
        binding?.layoutStock?.error = null
        viewModel.paso.value = 0
    }

    /**
     * fromOnDismiss is ignored; only allowStateLoss chooses between the two dismiss calls.
     */
    fun dismissInternal(allowStateLoss: Boolean, @Suppress("UNUSED_PARAMETER") fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
