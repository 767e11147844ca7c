/*
 * Publishes an initial progress state, collects the backup task, then emits a success event or an
 * error event holding the exception message.
 */
package unnamed

suspend fun ExportDatabaseTask(viewModel: ConfiguracionViewModel, task: BackupRunCoroutine) {
    val events = viewModel.events
    val state = viewModel.progress
    try {
        try {
            state.updateState(null, ProgressInfo("Preparando exportación...", 0, 0, true))
            task.collect(ProgressListener(viewModel, 0))
            events.updateState(null, BackupSuccessEvent)
        } catch (e: Exception) {
            events.updateState(null, ErrorEvent("No se pudo exportar: ${e.message}"))
        }
    } finally {
        // Progress is cleared whatever the outcome.
        state.setValue(null)
    }
}
