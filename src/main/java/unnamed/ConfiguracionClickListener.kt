package unnamed

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.landenex.kiosko.ui.ayuda.GuiaAyudaActivity
import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment
import com.landenex.kiosko.ui.terminos.TerminosActivity
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * One listener class serves every settings control: the action code passed to the constructor
 * picks the branch in onClick, with codes 0 through 8 each mapped to one action and any other
 * value, negatives included, falling through to license activation.
 */
class ConfiguracionClickListener(private val fragment: ConfiguracionFragment, private val action: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (action) {
            0 -> {
                try {
                    // If no installed app can handle the VIEW intent, startActivity throws, and
                    // the catch shows a short toast instead of letting the tap crash the screen.
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel")))
                } catch (_: Exception) {
                    Toast.makeText(fragment.requireContext(), "No se pudo abrir el enlace", Toast.LENGTH_SHORT).show()
                }
            }
            // Codes 1 and 2 lead to the same call.
            1 -> fragment.openTelegram()
            2 -> fragment.openTelegram()
            3 -> {
                val intent = Intent(fragment.requireContext(), TerminosActivity::class.java).apply {
                    // The terms screen is opened with the boolean extra "modo_lectura" set to
                    // true.
                    putExtra("modo_lectura", true)
                }
                fragment.startActivity(intent)
            }
            4 -> fragment.startActivity(Intent(fragment.requireContext(), GuiaAyudaActivity::class.java))
            5 -> {
                val vm = fragment.getViewModel()
                // The name is read and trimmed on the main thread before the coroutine starts, and
                // the binding must be non-null here because it is force-unwrapped.
                val nombre = fragment.binding!!.campoNombreDependiente.text.toString().trim()
                // The save runs in the view model's scope, so its lifetime follows the view model
                // rather than this click.
                vm.viewModelScope.launch {
                    fragment.saveDependiente(vm, nombre)
                }
            }
            6 -> {
                // When checkLicenseForBackup returns false, the export stops here with no message
                // from this method.
                if (!fragment.checkLicenseForBackup()) return
                val ctx = fragment.requireContext()
                @Suppress("DEPRECATION")
                val needsRequest = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                        ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                if (needsRequest) {
                    // In this branch the export itself is not started; the launcher receives the
                    // permission name instead.
                    fragment.exportFileLauncher.launch(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    val vm = fragment.getViewModel()
                    vm.viewModelScope.launch {
                        fragment.exportBackup(vm)
                    }
                }
            }
            7 -> {
                if (!fragment.checkLicenseForBackup()) return
                try {
                    // The picker is filtered to the zip MIME type, and the catch shows a long
                    // toast when no app can open it.
                    fragment.importFileLauncher.launch(arrayOf("application/zip"))
                } catch (_: Exception) {
                    Toast.makeText(fragment.requireContext(),
                        "No se pudo abrir el explorador de archivos. Verifica que tengas una app de archivos instalada y vuelve a intentar.",
                        Toast.LENGTH_LONG).show()
                }
            }
            8 -> {
                val ctx = fragment.requireContext()
                val prefs = ctx.getSharedPreferences("licencia_prefs", Context.MODE_PRIVATE)
                // The ID is created only once: if "hwid" is absent, a random UUID is uppercased
                // and stored, so later taps copy the same value.
                val hwid = prefs.getString("hwid", null) ?: run {
                    val nuevo = UUID.randomUUID().toString().uppercase()
                    prefs.edit().putString("hwid", nuevo).apply()
                    nuevo
                }
                val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("ID dispositivo", hwid))
                Toast.makeText(ctx, "ID copiado", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val ctx = fragment.requireContext()
                // Null text becomes an empty string, so both empty and whitespace-only input stop
                // at the check below.
                val codigo = fragment.binding!!.campoCodigoLicencia.text?.toString()?.trim() ?: ""
                if (codigo.isEmpty()) {
                    Toast.makeText(ctx, "Ingresa un código de licencia", Toast.LENGTH_SHORT).show()
                    return
                }
                // The code is saved and the state refreshed only when isValidLicense accepts the
                // typed code against ctx.licenseCode().
                if (isValidLicense(ctx.licenseCode(), codigo)) {
                    val prefs = ctx.getSharedPreferences("licencia_prefs", Context.MODE_PRIVATE)
                    prefs.edit().putString("codigo_licencia", codigo.trim()).apply()
                    Toast.makeText(ctx, "¡Licencia activada!", Toast.LENGTH_LONG).show()
                    fragment.refreshLicenseState()
                } else {
                    Toast.makeText(ctx, "Código de licencia inválido", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
