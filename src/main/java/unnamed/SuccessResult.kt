package unnamed

/** The success result. Success names the same object (for Kotlin callers). */
object SuccessResult : OperationResult() {
    val Success: SuccessResult
        get() = this
}
