package unnamed

import android.content.Context

import java.io.File

import kotlinx.coroutines.Dispatchers

// Replaces the database files and product images with the ones in the backup folder,
// then deletes that folder whatever the outcome.
suspend fun DatabaseBackupCopier(manager: BackupService, sqliteDir: File) {
    try {
        val ctx = manager.context as Context
        val dbFile = ctx.getDatabasePath("inventario_app.db")
        val appFilesDir: File = ctx.filesDir
        val currentImagesDir = File(appFilesDir, "product_images")
        val tempDbCopy = File(sqliteDir, "inventario_app.db")
        // The main database file is always copied and must exist in the backup, or the copy
        // throws.
        tempDbCopy.copyOver(dbFile)
        val walFile = File(sqliteDir, "inventario_app.db-wal")
        // WAL and SHM files are optional in the backup and are copied next to the database only
        // when present; when absent, the current ones are deleted so no stale log is replayed.
        if (walFile.exists()) {
            walFile.copyOver(File(dbFile.parentFile, "inventario_app.db-wal"))
        } else {
            File(dbFile.parentFile, "inventario_app.db-wal").delete()
        }
        val shmFile = File(sqliteDir, "inventario_app.db-shm")
        if (shmFile.exists()) {
            shmFile.copyOver(File(dbFile.parentFile, "inventario_app.db-shm"))
        } else {
            File(dbFile.parentFile, "inventario_app.db-shm").delete()
        }
        val imagesDir = File(sqliteDir, "product_images")
        if (currentImagesDir.exists()) {
            // Existing images are removed first so images missing from the backup do not remain.
            currentImagesDir.deleteTree()
        }
        currentImagesDir.mkdirs()
        if (imagesDir.exists()) {
            // listFiles returns null on an I/O error, which leaves the images folder empty.
            var files = imagesDir.listFiles()
            if (files != null) {
                var index = 0
                while (index < files.size) {
                    var image = files[index]
                    val targetImg = File(currentImagesDir, image.name)
                    image.copyOver(targetImg)
                    index++
                }
            }
        }
        val destImagesDir: File = File(ctx.filesDir, "product_images")
        val copyCfg = ImageCleanupStep(destImagesDir, manager.repository as ShiftRepository, null)
        runOnDispatcher(Dispatchers.IO, copyCfg)
    } finally {
        // Runs even when a copy throws, so the backup folder is always deleted.
        sqliteDir.deleteTree()
    }
}
