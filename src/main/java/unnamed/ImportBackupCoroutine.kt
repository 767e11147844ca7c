package unnamed

/**
 * Importa un respaldo: lo lee, prepara la restauración y lo aplica, publicando el resultado.
 * Si la aplicación falla se ejecuta [pendingImportCleaner]; al terminar se limpia el progreso.
 */
internal suspend fun ConfiguracionViewModel.importBackup(
        backupFilePicker: BackupFilePicker,
        restorePreparer: BackupRestorePlan,
        backupImporter: BackupImporter,
        pendingImportCleaner: ImportFailureCleaner,
    ) {

    try {
        // 1. Mostrar Carga
        progress.value = ProgressInfo("Leyendo el respaldo...", 0, 0, true)
        
        val backupUri = backupFilePicker.pickFile { step ->
            progress.value = step
        }

        // 2. Informar Fase Final al usuario
        progress.value = ProgressInfo("Aplicando el respaldo...", 0, 0, true)
        
        // 3. Preparar la restauración
        restorePreparer.prepare()
        
        // 4. Restaurar Archivos Físicos
        try {
            backupImporter.importFile(backupUri)
        } catch (e: Exception) {
            // Runs only when the import fails after preparation. The rethrow lets the outer catch
            // publish the error.
            pendingImportCleaner.run()
            throw e
        }

        events.value = ImportSuccessEvent

    } catch (e: Exception) {
        // Failures in picking or preparing also end up here. A null message is shown as "null".
        events.value = ErrorEvent("No se pudo importar: ${e.message}")
    } finally {
        // Progress is cleared on success and on failure alike.
        progress.value = null
    }
}
