package unnamed

/** The export: BackupRunCoroutine (BackupService.runBackup), its steps reported to a ProgressListener. */
suspend fun BackupRunCoroutine.collect(step: ProgressListener) = run(step)

fun UntypedStateFlow.setValue(newValue: Any?) {
    value = newValue
}
