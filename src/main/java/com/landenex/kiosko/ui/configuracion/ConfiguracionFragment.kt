/*
 * Builds the settings screen: it inflates the view binding, creates a BackupService over the
 * application's repository, loads the saved theme mode into the view model and wires each button
 * to a ConfiguracionClickListener chosen by an integer code. The license section is redrawn by
 * refreshLicenseState from Checks, and checkLicenseForBackup gates backup actions behind the same
 * license check. Two activity-result launchers are registered when the fragment is constructed and
 * report to FileResultCallback instances. The binding exists only between onCreateView and
 * onDestroyView, and every method that uses it relies on running inside that window.
 */
package com.landenex.kiosko.ui.configuracion

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.landenex.kiosko.InventarioApp
import com.landenex.kiosko.R
import com.landenex.kiosko.databinding.DialogProgresoBinding
import com.landenex.kiosko.databinding.FragmentConfiguracionBinding
import kotlinx.coroutines.launch
import unnamed.AlertBuilder
import unnamed.Checks
import unnamed.ConfigurationCollector
import unnamed.ConfiguracionClickListener
import unnamed.FileResultCallback
import unnamed.OpenDocumentContract
import unnamed.StoragePermissionContract
import unnamed.ConfiguracionViewModel
import unnamed.BackupService
import unnamed.FactoryProducer
import unnamed.ThemeChangeListener

class ConfiguracionFragment : Fragment() {

    /**
     * Assigned in onCreateView and set back to null in onDestroyView, so each binding!! access
     * outside that window throws a NullPointerException.
     */
    @JvmField var binding: FragmentConfiguracionBinding? = null
    val viewModel: ConfiguracionViewModel by viewModels(factoryProducer = FactoryProducer(3, this))

    /**
     * Assigned anew in onViewCreated, so a new BackupService is built each time the view is
     * recreated; reading it before the first onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backupManager: BackupService

    // ── Registro de launchers ──────────────────────────────────────────────────
    @JvmField var progressDialog: androidx.appcompat.app.AlertDialog? = null
    @JvmField var progressDialogBinding: DialogProgresoBinding? = null

    /**
     * registerForActivityResult has to be called before the fragment is started; as a property
     * initializer it runs at construction, which meets that rule. The two launchers share the
     * FileResultCallback class and differ by the integer passed to it.
     */
    val importFileLauncher = registerForActivityResult(
        OpenDocumentContract(1),
        FileResultCallback(this, 0)
    )

    val exportFileLauncher = registerForActivityResult(
        StoragePermissionContract(2),
        FileResultCallback(this, 1)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConfiguracionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val app = requireActivity().application as InventarioApp
        backupManager = BackupService(requireContext(), app.repository)

        // With no arguments, or no "soloLicencia" key, this is false and the backup section stays
        // visible.
        val soloLicencia = arguments?.getBoolean("soloLicencia", false) ?: false
        if (soloLicencia) {
            binding!!.layoutSeccionRespaldo.visibility = View.GONE
        }

        val prefs = requireContext().getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
        // When nothing has been stored yet, the screen starts in MODE_NIGHT_NO.
        viewModel.themeMode.value = prefs.getInt("theme_mode", AppCompatDelegate.MODE_NIGHT_NO)

        val toggleTema = binding!!.toggleGrupoTema
        toggleTema.addOnButtonCheckedListener(ThemeChangeListener(this))

        // Every button uses the same listener class, and the integer alone selects the action, so
        // each code used here must stay distinct.
        binding!!.botonGuardarConfiguracion.setOnClickListener(ConfiguracionClickListener(this, 5))
        binding!!.botonExportarDatos.setOnClickListener(ConfiguracionClickListener(this, 6))
        binding!!.botonImportarDatos.setOnClickListener(ConfiguracionClickListener(this, 7))

        binding!!.botonCopiarIdDispositivo.setOnClickListener(ConfiguracionClickListener(this, 8))
        binding!!.botonValidarLicencia.setOnClickListener(ConfiguracionClickListener(this, 9))

        binding!!.botonTelegram.setOnClickListener(ConfiguracionClickListener(this, 0))

        binding!!.botonContactarDesarrollador.setOnClickListener(ConfiguracionClickListener(this, 1))
        binding!!.botonComprarLicencia.setOnClickListener(ConfiguracionClickListener(this, 2))
        binding!!.botonVerTerminos.setOnClickListener(ConfiguracionClickListener(this, 3))
        binding!!.botonVerGuiaAyuda.setOnClickListener(ConfiguracionClickListener(this, 4))

        // Muestra la versión instalada (versionName).
        try {
            val ctx = requireContext()
            // API 33 added the PackageInfoFlags overload and deprecated the int-flags overload,
            // which older versions still need.
            val packageInfo = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                ctx.packageManager.getPackageInfo(
                    ctx.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                @Suppress("DEPRECATION")
                ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            }
            binding!!.textoVersionApp.text = getString(R.string.version_app, packageInfo.versionName)
        } catch (e: Exception) {
            // Any failure while reading package info hides the version label instead of crashing
            // the screen.
            binding!!.textoVersionApp.visibility = View.GONE
        }

        // Runs on each view creation, so the license section matches the stored state whenever the
        // screen is shown again.
        refreshLicenseState()

        // Observar progreso de exportación/importación
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine runs in the view lifecycle scope, so it is cancelled in onDestroyView
            // and does not outlive the binding it may touch.
            ConfigurationCollector(this@ConfiguracionFragment)
        }
    }


    /**
     * The device ID is written in both cases; a licensed device gets its code field cleared and
     * the entry, validate and buy controls hidden, while an unlicensed device has them all shown.
     */
    fun refreshLicenseState() {
        val ctx = requireContext()
        binding!!.textoIdDispositivo.text = Checks.deviceId(ctx)
        if (Checks.isLicensed(ctx)) { // license active
            binding!!.textoEstadoLicencia.text = "✅ Licencia activa"
            binding!!.campoCodigoLicencia.setText("")
            binding!!.campoCodigoLicencia.visibility = View.GONE
            binding!!.botonValidarLicencia.visibility = View.GONE
            binding!!.textoExplicacionLicencia.visibility = View.GONE
            binding!!.botonComprarLicencia.visibility = View.GONE
        } else {
            binding!!.textoEstadoLicencia.text = "🔒 Versión no licenciada"
            binding!!.campoCodigoLicencia.visibility = View.VISIBLE
            binding!!.botonValidarLicencia.visibility = View.VISIBLE
            binding!!.textoExplicacionLicencia.visibility = View.VISIBLE
            binding!!.botonComprarLicencia.visibility = View.VISIBLE
        }
    }

    /**
     * Verifica si el requisito de ser una función licenciada se cumple para los respaldos.
     *
     * Los respaldos (importar/exportar) requieren una licencia válida.
     *
     * @return `true` si la aplicación está licenciada, de lo contrario muestra un diálogo
     *         informativo y devuelve `false`.
     */
    fun checkLicenseForBackup(): Boolean {
        val ctx = requireContext()
        // A licensed device returns at once, with no dialog.
        if (Checks.isLicensed(ctx)) return true
        // Informar que la función requiere licencia
        AlertBuilder(ctx)
            .setTitle("Función con licencia")
            .setMessage("Los respaldos (exportar/importar) requieren una licencia activa. Más abajo en esta pantalla encontrarás tu ID de dispositivo y cómo obtener el código.")
            .setPositiveButton("Entendido", null)
            .show()
        return false
    }


    fun openTelegram() {
        val url = "https://t.me/example_channel?direct"
        try {
            // If no installed app can handle the link, startActivity throws and the catch below
            // shows a toast instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Toast.makeText(requireContext(), "No se pudo abrir el enlace", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment itself can
        // live on, for example on the back stack.
        binding = null
    }
}
