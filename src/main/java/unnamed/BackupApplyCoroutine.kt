/*
 * Copies a staged backup file through the fragment's backup manager on the IO dispatcher,
 * suspending until the copy finishes.
 */
package unnamed

import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class BackupApplyCoroutine(private val fragment: ConfiguracionFragment) {
    suspend fun applyStaged(file: File) {
        val backupManager = fragment.backupManager
        // The manager is read from the fragment on each call and is also passed to its own copier.
        withContext<Unit>(Dispatchers.IO) { backupManager.databaseBackupCopier(backupManager, file) }
    }
}
