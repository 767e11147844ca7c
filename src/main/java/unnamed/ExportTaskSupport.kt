package unnamed

/** The settings view model, which runs the backup export. */
typealias ExportViewModel = ActiveShiftViewModel

/** The export: BackupRunCoroutine (BackupService.runBackup), its steps reported to an ExportStep. */
typealias ExportFlow = BackupRunCoroutine

suspend fun ExportFlow.collect(step: ExportStep) = run(step)

/** Each export step: ProgressListener over the settings view model. */
typealias ExportStep = ProgressListener

/** The export finished. */
typealias ExportSuccess = BackupSuccessEvent

/** The settings screen's one-shot events (ConfiguracionCollector kind 3). */
val ActiveShiftViewModel.events: MutableChannel get() = activeShiftState

/** The settings screen's progress dialog (ConfiguracionCollector kind 0). */
val ActiveShiftViewModel.progress: MutableChannel get() = employeeNameState

fun MutableChannel.setValue(newValue: Any?) {
    value = newValue
}
