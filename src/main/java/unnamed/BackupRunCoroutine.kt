/*
 * Starts a backup through the fragment's backup manager in the caller's own coroutine context,
 * passing progress along.
 */
package unnamed

import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment

class BackupRunCoroutine(private val fragment: ConfiguracionFragment) {
    suspend fun run(progress: ProgressListener) {
        val backupManager = fragment.backupManager
        backupManager.runBackup(progress)
    }
}
