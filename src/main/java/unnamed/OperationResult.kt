package unnamed

/** Outcome of a write the screen reports: SuccessResult or ErrorResult(message). */
sealed class OperationResult
