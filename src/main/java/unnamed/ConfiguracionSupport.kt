package unnamed

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButtonToggleGroup
import com.landenex.kiosko.InventarioApp
import com.landenex.kiosko.R
import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** One-shot events of the settings screen (ConfiguracionCollector default kind). */
abstract class UiEvent
object SaveSuccessEvent : UiEvent()
object BackupSuccessEvent : UiEvent()
object ImportSuccessEvent : UiEvent()
class ErrorEvent(@JvmField val message: String) : UiEvent()

/** The settings screen's view model. */
fun ConfiguracionFragment.getViewModel(): ConfiguracionViewModel = viewModel
fun ConfiguracionFragment.getOwner(): LifecycleOwner = viewLifecycleOwner

/** "guardar": stores the attendant name. */
suspend fun ConfiguracionFragment.saveDependiente(vm: ConfiguracionViewModel, nombre: String) = vm.saveDependiente(nombre)

/** Factory of the settings view model (ConfiguracionViewModel over the app's repository). */
class FactoryProducer(private val kind: Int, private val fragment: ConfiguracionFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ConfiguracionViewModel((fragment.requireActivity().application as InventarioApp).repository) as T
    }
}

/** Theme buttons: stores theme_prefs/theme_mode and applies it. */
class ThemeChangeListener(private val fragment: ConfiguracionFragment) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (!isChecked) return
        val mode = when (checkedId) {
            R.id.botonTemaOscuro -> AppCompatDelegate.MODE_NIGHT_YES
            R.id.botonTemaSistema -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else -> AppCompatDelegate.MODE_NIGHT_NO
        }
        if (fragment.viewModel.themeMode.value == mode) return
        fragment.requireContext().getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
            .edit().putInt("theme_mode", mode).apply()
        fragment.viewModel.themeMode.value = mode
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}

/** Document picker for the backup import (a .zip). */
class OpenDocumentContract(kind: Int) : ActivityResultContracts.OpenDocument()

/** Storage permission request before a backup export below API 29. */
class StoragePermissionContract(kind: Int) : ActivityResultContract<String, Boolean>() {
    private val request = ActivityResultContracts.RequestPermission()
    override fun createIntent(context: Context, input: String) = request.createIntent(context, input)
    override fun getSynchronousResult(context: Context, input: String) = request.getSynchronousResult(context, input)
    override fun parseResult(resultCode: Int, intent: android.content.Intent?) = request.parseResult(resultCode, intent)
}

/** kind 0: the picked backup, confirmed then imported; kind 1: the storage permission, granted → export the backup. */
class FileResultCallback<T>(private val fragment: ConfiguracionFragment, private val kind: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        val vm = fragment.viewModel
        if (kind == 1) {
            if (result == true) vm.viewModelScope.launch { fragment.exportBackup(vm) }
        } else if (result is Uri) {
            AlertBuilder(fragment.requireContext())
                .setTitle("Importar respaldo")
                .setMessage("Los datos actuales se reemplazarán por los del respaldo.")
                .setPositiveButton("Importar", DialogActionListener(fragment, 1, result))
                .setNegativeButton("Cancelar", null)
                .show()
        }
    }
}

/** Collects the settings flows while the view is started. */
class ConfigurationLoadBlock(private val fragment: ConfiguracionFragment, completion: Any?) {
    suspend fun run() = coroutineScope {
        val vm = fragment.viewModel
        launch { fragment.collectProgress() }
        launch { fragment.collectThemeMode() }
        launch { vm.nombreDependiente.collect(ConfiguracionCollector(fragment, 2)) }
        launch { vm.eventsFlow.collect(ConfiguracionCollector(fragment, 3)) }
    }
}

suspend fun runWithOwner(owner: LifecycleOwner, block: ConfigurationLoadBlock) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) { block.run() }

/** Exports a full backup (database, images in use, info) to Documents/Kiosko/backups. */
suspend fun ConfiguracionFragment.exportBackup(vm: ConfiguracionViewModel) = ExportDatabaseTask(vm, BackupRunCoroutine(this))

/** Backup export/import over the app's files and repository. */
class BackupService(@JvmField val context: Context, val shiftRepository: ShiftRepository) {
    val repository: ShiftRepository get() = shiftRepository

    suspend fun runBackup(progress: ProgressListener) = exportBackup { done, total -> progress.invoke(done, total) }

    fun importBackupTask(manager: BackupService, uri: Uri, progress: ProgressListener): Any? =
        ImportBackupTask(manager, uri, progress, null)
            .invokeSuspend(Unit)

    suspend fun databaseBackupCopier(manager: BackupService, staging: File) = DatabaseBackupCopier(manager, staging)

    companion object {
        /** Adds one file to the backup zip under the given entry name. */
        fun addEntry(service: BackupService, file: File, name: String, zipOut: ZipOutputStream) {
            zipOut.putNextEntry(ZipEntry(name))
            file.inputStream().use { it.copyTo(zipOut) }
            zipOut.closeEntry()
        }
    }
}

/**
 * Progress (done, total) shown as a ProgressInfo: kind 0 on a template import (owner:
 * AperturaTurnoViewModel.progress) or a backup export (owner: ConfiguracionViewModel.progress), kind 1
 * on a backup import (owner: the step callback).
 */
class ProgressListener(private val owner: Any, private val kind: Int) : BinaryCallback {
    override fun invoke(first: Any?, second: Any?): Any? {
        val done = first as Int
        val total = second as Int
        if (owner is ConfiguracionViewModel) {
            owner.progress.value = ProgressInfo("Exportando respaldo...", done, total, false)
        } else if (kind == 0) {
            (owner as AperturaTurnoViewModel).progress.value = ProgressInfo("Leyendo plantilla...", done, total, false)
        } else {
            @Suppress("UNCHECKED_CAST")
            (owner as (Any?) -> Unit)(ProgressInfo("Leyendo el respaldo...", done, total, false))
        }
        return Unit
    }
}

fun interface BackupFilePicker { suspend fun pickFile(onStep: (Any?) -> Unit): File }
fun interface BackupRestorePlan { fun prepare() }
fun interface BackupImporter { suspend fun importFile(staging: File) }
fun interface ImportFailureCleaner { fun run() }

/** Moves a file (copy, then delete the source). */
object FileUtils {
    fun move(source: File, target: File) {
        source.copyTo(target, overwrite = true)
        source.delete()
    }
}

/** File copy and tree delete under the names the restore calls. */
fun File.copyOver(target: File): File = copyTo(target, overwrite = true)
fun File.deleteTree(): Boolean = deleteRecursively()

/** The stored licence code. */
fun Context.licenseCode(): String? =
    getSharedPreferences("licencia_prefs", Context.MODE_PRIVATE).getString("codigo_licencia", null)

/**
 * Licence stand-in: no scheme that turns a device id into a licence code exists in this project,
 * so every code is refused.
 */
fun isValidLicense(expected: String?, code: String): Boolean = false
