package unnamed

/** The success result. */
object SuccessResult : OperationResult()
