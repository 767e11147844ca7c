package unnamed

/** Outcome of a write the screen reports: UnitResult.Success or ErrorResult(message). */
sealed class OperationResult
