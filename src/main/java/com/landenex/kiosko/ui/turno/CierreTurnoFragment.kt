package com.landenex.kiosko.ui.turno

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landenex.kiosko.R
import com.landenex.kiosko.databinding.DialogProgresoBinding
import com.landenex.kiosko.databinding.FragmentCierreTurnoBinding
import unnamed.AlertDialogHandle
import unnamed.BaseFragment
import unnamed.ChannelObserver
import unnamed.Checks
import unnamed.CierreConfirmListener
import unnamed.CierreTurnoClickListener
import unnamed.CierreTurnoLaunchBlock
import unnamed.CierreTurnoResultCallback
import unnamed.CierreTurnoViewModel
import unnamed.ClassRefs
import unnamed.CoreUtils
import unnamed.CoroutineHelpers
import unnamed.DefaultFactoryProducer
import unnamed.DialogBuilder
import unnamed.DialogParams
import unnamed.DispatcherHolder
import unnamed.ExcelExportBlock
import unnamed.ExcelExporter
import unnamed.ExportResult
import unnamed.LazyKeyHolder
import unnamed.OwnerProducer
import unnamed.OwnerStoreProducer
import unnamed.PlantillaExportBlock
import unnamed.PlatformUtils
import unnamed.ResultContract
import unnamed.ResultLauncher
import unnamed.TurnoSnapshot
import unnamed.TwoArgFunction
import unnamed.ValuePair
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Screen that closes the shift. It exports the shift report and a product template, shares the
 * files, and then moves to opening a new shift.
 */
class CierreTurnoFragment : BaseFragment() {

    var _binding: FragmentCierreTurnoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    lateinit var excelExporter: ExcelExporter
    lateinit var plantillaExporter: ChannelObserver
    var progresoDialog: AlertDialogHandle? = null
    var progresoBinding: DialogProgresoBinding? = null
    val viewModelLazy: LazyKeyHolder

    // El ViewModel se crea de forma perezosa a partir del store, la factory y los extras del fragmento
    init {
        val factoryProducer = DefaultFactoryProducer(1, this)
        val ownerProducer = OwnerProducer(2, this)
        val owner = CoreUtils.lazy(OwnerProducer(3, ownerProducer))
        val modelClass = ClassRefs.kotlinClass(CierreTurnoViewModel::class.java)
        val storeProducer = OwnerStoreProducer(2, owner)
        val extrasProducer = OwnerStoreProducer(3, owner)
        viewModelLazy = LazyKeyHolder(modelClass, storeProducer, factoryProducer, extrasProducer)
    }

    /**
     * Spanish locale with a 12-hour clock, so the AM/PM marker comes out in Spanish rather than in
     * the device language.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy h:mm a", Locale("es", "ES"))

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment reaches STARTED.
     */
    val shareLauncher: ResultLauncher =
        registerForActivityResult(CierreTurnoResultCallback(0, this), ResultContract(2))

    val viewModel: CierreTurnoViewModel
        get() = viewModelLazy.getValue() as CierreTurnoViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        _binding = FragmentCierreTurnoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Built here rather than in the constructor because both need a Context, which is only
        // available once the fragment is attached.
        excelExporter = ExcelExporter(requireContext(), 12)
        plantillaExporter = ChannelObserver(requireContext(), 29)

        binding.botonCerrarTurno.setOnClickListener(CierreTurnoClickListener(0, this))
        // Runs in the view lifecycle scope, so it is cancelled before onDestroyView clears the
        // binding.
        CoroutineHelpers.launch(
            PlatformUtils.lifecycleScope(getViewLifecycleOwner()),
            null,
            0,
            CierreTurnoLaunchBlock(this, null),
            3
        )
    }

    suspend fun exportReport(
        snapshot: TurnoSnapshot,
        progreso: TwoArgFunction,
    ): ExportResult {
        // When exporting is not allowed, both URIs are null and no file is written. Callers must
        // handle that result.
        if (!Checks.canExport(requireContext())) return ExportResult(null, null)

        val turno = snapshot.turno
        // Un fallo en el reporte principal se propaga; la plantilla es opcional
        val resumenUri =
            CoroutineHelpers.withContext(
                DispatcherHolder.io,
                ExcelExportBlock(
                    excelExporter,
                    turno,
                    snapshot.products,
                    snapshot.movements,
                    snapshot.salesDetail,
                    snapshot.events,
                    snapshot.attendantName,
                    progreso,
                    snapshot.summaries,
                    null
                )
            ) as Uri?

        val plantillaUri =
            try {
                CoroutineHelpers.withContext(
                    DispatcherHolder.io,
                    PlantillaExportBlock(
                        plantillaExporter,
                        turno,
                        snapshot.categories,
                        snapshot.products,
                        progreso,
                        null
                    )
                ) as Uri?
            } catch (e: Exception) {
                // A failed template still returns the main report, with a null template URI.
                null
            }

        return ExportResult(resumenUri, plantillaUri)
    }

    fun shareFiles(files: List<ValuePair<Uri, String>>) {
        // With no files, no chooser is shown.
        if (files.isEmpty()) return

        if (files.size == 1) {
            val (uri, mime) = files[0]
            val intent =
                Intent(Intent.ACTION_SEND).apply {
                    type = mime
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Without the read grant, the receiving app cannot open the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            startActivity(Intent.createChooser(intent, "Compartir reporte de turno"))
        } else {
            val intent =
                Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    type = "*/*"
                    val uris = files.map { it.first }
                    // The extra requires an ArrayList, so the mapped list is copied into one.
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            startActivity(Intent.createChooser(intent, "Compartir reporte de turno"))
        }
    }

    fun showCloseConfirmation() {
        val builder = DialogBuilder(requireContext())
        val params = builder.params as DialogParams
        params.title = "Cerrar turno"
        params.message = "Se generar\u00e1 el reporte IPV de este turno (junto con una plantilla de productos para agilizar el pr\u00f3ximo turno) y no se podr\u00e1 seguir vendiendo hasta abrir un nuevo turno (con un nuevo recuento). \u00bfDeseas continuar?"
        // Only the positive button starts the closing. Cancel just dismisses the dialog.
        builder.setPositiveButton("S\u00ed, cerrar turno", CierreConfirmListener(this, 3))
        builder.setNegativeButton("Cancelar", null)
        builder.show()
    }

    fun navigateToApertura() {
        PlatformUtils.findNavController(this)
            .navigate(R.id.action_cierreTurnoFragment_to_aperturaTurnoFragment, null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view alive.
        _binding = null
    }
}
