package unnamed

import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exporta la base de datos y las imágenes de productos en uso a un ZIP en Documentos/Kiosko/backups,
 * informando el progreso a [callback] (procesados, total). Devuelve la Uri del archivo creado.
 */
internal suspend fun BackupService.exportBackup(callback: (Int, Int) -> Unit): Uri = withContext(Dispatchers.IO) {
    // Throws before any file is created when the database is missing, so a failed export leaves
    // nothing behind.
    val context = this@exportBackup.context
    val databaseFile = context.getDatabasePath("inventario_app.db")
    val imagesDir = java.io.File(context.filesDir, "product_images")
    
    if (!databaseFile.exists()) {
        throw IllegalStateException("No existe base de datos para exportar")
    }

    // Obtener Nombre del Dependiente
    val dependienteName = shiftRepository
        .getConfiguracion("nombre_dependiente")?.valor
        ?: "SinNombre"
    
    // Formato de fecha para el nombre del archivo
    val sdf = java.text.SimpleDateFormat("dd-MM-yyyy_HH-mm", java.util.Locale.getDefault())
    val timestamp = sdf.format(java.util.Date())
    // Every character outside [a-zA-Z0-9] becomes an underscore, accented letters included: "José
    // P." turns into "Jos__P_".
    val zipFileName = "kiosko_backup_${dependienteName.replace("[^a-zA-Z0-9]".toRegex(), "_")}_$timestamp.zip"
    
    // ZIP temporal en la caché de la app
    val tempZipFile = java.io.File(context.cacheDir, "temp_backup.zip")
    
    // Carpeta Pública de Documentos (Destino Final)
    val publicFolderPath = android.os.Environment.DIRECTORY_DOCUMENTS + "/Kiosko/backups"
    
    // 1. Preparar lista de archivos a respaldar
    val filesToBackup = mutableListOf<java.io.File>()
    
    // Base de Datos y Archivos relacionados (WAL/SHM)
    filesToBackup.add(databaseFile)
    // In WAL mode, recent commits may still sit in the -wal and -shm files, so the main file alone
    // can be incomplete. These files are added only when they exist.
    val walFile = java.io.File(databaseFile.path + "-wal")
    if (walFile.exists()) filesToBackup.add(walFile)
    val shmFile = java.io.File(databaseFile.path + "-shm")
    if (shmFile.exists()) filesToBackup.add(shmFile)

    // Imágenes (SOLO LAS USADAS)
    var usedImages: List<java.io.File> = emptyList()
    // Without the images directory, only the database files are backed up.
    if (imagesDir.exists() && imagesDir.isDirectory) {
        // Nombres de archivo de las imágenes referenciadas en la BD
        val usedUris = shiftRepository
            .getProductImageUris()
            .map { java.io.File(it).name }
            .toSet()

        // 2. Filtrar archivos físicos
        usedImages = imagesDir.listFiles()?.filter { file ->
             usedUris.contains(file.name)
        } ?: emptyList()
    }
    
    // The info entry counts as one extra step, so the callback reports totalFiles + 1. With db,
    // wal and three images, it goes 1/6 through 5/6, then 6/6.
    var totalFiles = filesToBackup.size + usedImages.size
    var processedFiles = 0
    
    // 2. Crear ZIP en Temporal
    java.util.zip.ZipOutputStream(java.io.FileOutputStream(tempZipFile)).use { zipOut ->
        // A. Agregar archivos de datos
        filesToBackup.forEach { file ->
            BackupService.addEntry(this@exportBackup, file, file.name, zipOut)
            processedFiles++
            callback(processedFiles, totalFiles + 1)
        }

        // B. Agregar imágenes dentro de product_images/
        usedImages.forEach { file ->
            BackupService.addEntry(this@exportBackup, file, "product_images/" + file.name, zipOut)
            processedFiles++
            callback(processedFiles, totalFiles + 1)
        }
        
        // C. Agregar el archivo informativo del respaldo
        val infoEntry = java.util.zip.ZipEntry("info_respaldo.txt")
        // The info entry is written last, after all data files and images.
        zipOut.putNextEntry(infoEntry)
        val infoContent = """
            Respaldo Kiosko
            Dependiente: $dependienteName
            Fecha: ${
            SimpleDateFormat(
                "dd/MM/yyyy HH:mm:ss",
                Locale.getDefault()
            ).format(Date())
        }
            Dispositivo: ${android.os.Build.MODEL} (Android ${android.os.Build.VERSION.RELEASE})
        """.trimIndent()

        zipOut.write(infoContent.toByteArray(Charsets.UTF_8))
        zipOut.closeEntry()
        
        // The final call always reports processed equal to total, which marks completion.
        callback(processedFiles + 1, totalFiles + 1)
    }
    
    // 3. Guardar en Ubicación Pública (Documentos)
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        // Scoped Storage (Android 10+)
        val contentValues = android.content.ContentValues().apply {
            put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, zipFileName)
            put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "application/zip")
            put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, publicFolderPath)
        }
        
        val resolver = context.contentResolver
        // insert returns null when the MediaStore row cannot be created. That is turned into an
        // exception, and the temporary ZIP stays in the cache.
        val uri = resolver.insert(android.provider.MediaStore.Files.getContentUri("external"), contentValues)
            ?: throw IllegalStateException("No se pudo crear el archivo de respaldo en Documentos")
        
        resolver.openOutputStream(uri)?.use { out ->
            java.io.FileInputStream(tempZipFile).use { input ->
                input.copyTo(out)
            }
        }
        
        // Limpiar temporal
        tempZipFile.delete()
        return@withContext uri
        
    } else {
        // Legacy Storage (Android 9 y anteriores)
        @Suppress("DEPRECATION")
        val publicDir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS)
        val targetDir = java.io.File(publicDir, "Kiosko/backups")
        if (!targetDir.exists()) targetDir.mkdirs()
        
        val targetFile = java.io.File(targetDir, zipFileName)
        FileUtils.move(tempZipFile, targetFile)
        // Deletes the temporary file whatever state the move left it in.
        tempZipFile.delete() // Asegurar borrado
        
        return@withContext Uri.fromFile(targetFile)
    }
}
