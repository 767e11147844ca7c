/*
 * Drives the shift-closing screen: it inflates the view binding, wires the close button to a
 * ClickHandler and launches CierreTurnoLaunchBlock on a scope taken from the view lifecycle owner.
 * Closing a shift first shows a confirmation dialog, and its positive button is handled by
 * CierreConfirmListener. exportReport writes the main report and an optional template on the IO
 * dispatcher and returns both URIs together, and shareFiles hands files to a share chooser. The
 * binding is only usable between onCreateView and onDestroyView, and the exporters must be set in
 * onViewCreated before exportReport runs.
 */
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
import unnamed.BaseFragment
import unnamed.Checks
import unnamed.CierreConfirmListener
import unnamed.ClickHandler
import unnamed.CierreTurnoLaunchBlock
import unnamed.CierreTurnoResultCallback
import unnamed.CierreTurnoViewModel
import unnamed.CoroutineHelpers
import unnamed.DialogBuilder
import unnamed.AlertDialogParams
import unnamed.ExcelExportBlock
import unnamed.IpvTemplateUris
import unnamed.PlantillaExportBlock
import unnamed.PlatformUtils
import unnamed.TurnoSnapshot
import unnamed.ValuePair
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ReportFiles

class CierreTurnoFragment : BaseFragment() {

    var _binding: FragmentCierreTurnoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding get() = _binding!!
    /**
     * Both exporters are lateinit and only assigned in onViewCreated, so calling exportReport
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var excelExporter: ReportFiles
    lateinit var plantillaExporter: ReportFiles
    var progressDialog: AlertDialog? = null
    var progressBinding: DialogProgresoBinding? = null

    // El ViewModel se crea de forma perezosa a partir del store, la factory y los extras del fragmento
    val viewModel: CierreTurnoViewModel by viewModels()

    /**
     * Day/month/year with a 12-hour hour and an AM/PM marker, formatted with the Spanish locale.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy h:mm a", Locale("es", "ES"))

    /**
     * Registered while the fragment is constructed, because registerForActivityResult must be
     * called before the fragment is created. The launcher takes a permission name and passes the
     * grant result to CierreTurnoResultCallback.
     */
    @JvmField
    val shareLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CierreTurnoResultCallback(0, this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentCierreTurnoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        excelExporter = ReportFiles(requireContext())
        plantillaExporter = ReportFiles(requireContext())

        binding.botonCerrarTurno.setOnClickListener(ClickHandler(0, this))
        // The scope comes from the view lifecycle owner rather than the fragment, so the launched
        // block follows the view's lifetime.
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
        progreso: Function2<Any?, Any?, Any?>,
    ): IpvTemplateUris {
        // When the export check fails, this returns two null URIs instead of throwing, so callers
        // must handle both being null.
        if (!Checks.canExport(requireContext())) return IpvTemplateUris(null, null)

        val turno = snapshot.turno
        // Un fallo en el reporte principal se propaga; la plantilla es opcional
        val resumenUri =
            withContext(
                Dispatchers.IO,
                ExcelExportBlock(
                    excelExporter,
                    turno,
                    snapshot.products,
                    snapshot.movements,
                    snapshot.salesDetail,
                    snapshot.events,
                    snapshot.attendantName,
                    progreso,
                    snapshot.startCounts,
                    null
                )
            ) as Uri?

        val plantillaUri =
            try {
                // Any Exception from the template export is caught and turned into a null template
                // URI, and the main report URI is kept.
                withContext(
                    Dispatchers.IO,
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
                null
            }

        // Either URI may be null: resumenUri when its block returns null, and plantillaUri also
        // when its export threw.
        return IpvTemplateUris(resumenUri, plantillaUri)
    }

    fun shareFiles(files: List<ValuePair<Uri, String>>) {
        // An empty list shares nothing and opens no chooser.
        if (files.isEmpty()) return

        // A single file is sent with its own MIME type. Two or more files use ACTION_SEND_MULTIPLE
        // with a wildcard type, because one intent type has to cover all of them.
        if (files.size == 1) {
            val (uri, mime) = files[0]
            val intent =
                Intent(Intent.ACTION_SEND).apply {
                    type = mime
                    putExtra(Intent.EXTRA_STREAM, uri as android.os.Parcelable)
                    // Lets the app picked in the chooser read the content URI it receives.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            startActivity(Intent.createChooser(intent, "Compartir reporte de turno"))
        } else {
            val intent =
                Intent(Intent.ACTION_SEND_MULTIPLE).apply {
                    type = "*/*"
                    val uris = files.map { it.first }
                    // EXTRA_STREAM takes an ArrayList of Parcelable URIs, and the MIME strings of
                    // the pairs are not used in this branch.
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            startActivity(Intent.createChooser(intent, "Compartir reporte de turno"))
        }
    }

    fun showCloseConfirmation() {
        val builder = DialogBuilder(requireContext())
        val params = builder.params as AlertDialogParams
        params.title = "Cerrar turno"
        params.message = "Se generar\u00e1 el reporte IPV de este turno (junto con una plantilla de productos para agilizar el pr\u00f3ximo turno) y no se podr\u00e1 seguir vendiendo hasta abrir un nuevo turno (con un nuevo recuento). \u00bfDeseas continuar?"
        // Only the positive button acts; the negative button has a null listener, so it just
        // dismisses the dialog.
        builder.setPositiveButton("S\u00ed, cerrar turno", CierreConfirmListener(this, 3))
        builder.setNegativeButton("Cancelar", null)
        builder.show()
    }

    /** "Cerrar turno": asks for confirmation first. */
    fun closeShift() = showCloseConfirmation()

    fun navigateToApertura() {
        // Goes from the closing screen to the shift-opening screen through the navigation graph
        // action, with no arguments or options.
        findNavController()
            .navigate(R.id.action_cierreTurnoFragment_to_aperturaTurnoFragment, null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}
