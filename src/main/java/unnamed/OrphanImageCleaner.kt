/*
 * Deletes files in the image directory whose names match no product image Uri, but keeps any file
 * whose name starts with "temp_".
 */
package unnamed

import java.io.File

class OrphanImageCleaner(private val directory: File, private val repository: ShiftRepository) {
    suspend fun cleanup() {
        if (!directory.exists() || !directory.isDirectory) {
            return
        }
        // Only file names are compared, so any product path ending in the same name keeps the
        // file.
        val activeFiles = repository.getProductImageUris().map { File(it).name }.toSet()
        directory.listFiles()
            ?.forEach { file ->
                if (!activeFiles.contains(file.name) && !file.name.startsWith("temp_")) {
                    try {
                        file.delete()
                    } catch (e: Exception) {
                    }
                }
            }
    }
}
