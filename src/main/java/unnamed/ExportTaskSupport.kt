package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The settings view model, which runs the backup export. */
typealias ExportViewModel = ActiveShiftViewModel

/** The export's steps: each a pair (done, total). */
typealias ExportFlow = Flow<Pair<Int, Int>>

/** The export finished. */
typealias ExportSuccess = BackupSuccessEvent

/** The settings screen's one-shot events (ConfiguracionCollector kind 3). */
val ActiveShiftViewModel.events: MutableChannel get() = activeShiftState

/** The settings screen's progress dialog (ConfiguracionCollector kind 0). */
val ActiveShiftViewModel.progress: MutableChannel get() = employeeNameState

fun MutableChannel.setValue(newValue: Any?) {
    value = newValue
}

/** kind 0: each export step shows "Exportando respaldo... (done/total)" in the progress dialog. */
class ExportStep(private val viewModel: ActiveShiftViewModel, private val kind: Int) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        viewModel.progress.value = ProgressInfo("Exportando respaldo...", value.first, value.second, false)
    }
}
