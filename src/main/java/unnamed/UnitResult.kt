package unnamed

/** The success result. Success names the same object (for Kotlin callers). */
object UnitResult : OperationResult() {
    val Success: UnitResult
        get() = this
}
