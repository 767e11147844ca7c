package unnamed

/** Outcome of a write the screen reports: SuccessResult.Success or ErrorResult(message). */
sealed class OperationResult
