/*
 * Imports a backup from a Uri through the fragment's backup manager on the IO dispatcher,
 * forwarding progress callbacks and returning the import's result as it is.
 */
package unnamed

import android.net.Uri
import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackupRestoreCoroutine(private val fragment: ConfiguracionFragment, private val uri: Uri) {
    suspend fun restore(progress: ProgressListener): Any? {
        val backupManager = fragment.backupManager
        // The result is typed Any?, so callers have to cast it themselves.
        return withContext(Dispatchers.IO) { backupManager.importBackupTask(backupManager, uri, progress) }
    }
}
