package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.landenex.kiosko.data.database.AppDatabase
import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** Reads the chosen backup zip into the staging folder (cache/import_staging) and returns it. */
suspend fun ConfiguracionFragment.importBackupFile(uri: Uri): File {
    val vm = viewModel
    return BackupRestoreCoroutine(this, uri).restore(ProgressListener({ step: Any? -> vm.progress.value = step }, 1)) as File
}

/** Puts the staged database and images in place of the live ones. */
suspend fun ConfiguracionFragment.applyStagedBackup() =
    BackupApplyCoroutine(this).applyStaged(File(requireContext().cacheDir, "import_staging"))

/** Before the files are replaced: closes the open database so nothing writes over the restored files. */
class CloseDatabaseStep : BackupRestorePlan {
    override fun prepare() {
        AppDatabase.instancia?.close()
    }
}

/** Runs the backup import (read, prepare, apply; cleaner on a failed apply) in the view model's scope. */
fun ConfiguracionViewModel.importDatabase(
    read: suspend () -> File,
    check: BackupRestorePlan,
    apply: suspend () -> Unit,
    cleaner: () -> Unit,
) = viewModelScope.launch {
    importBackup(BackupFilePicker { read() }, check, BackupImporter { apply() }, ImportFailureCleaner { cleaner() })
}

/** After a restore: removes the product images the restored database no longer names. */
class ImageCleanupStep(private val imagesDir: File, private val repository: ShiftRepository, completion: Any?) {
    suspend fun run() = OrphanImageCleaner(imagesDir, repository).cleanup()
}

suspend fun runOnDispatcher(dispatcher: CoroutineDispatcher, step: ImageCleanupStep) =
    withContext(dispatcher) { step.run() }
