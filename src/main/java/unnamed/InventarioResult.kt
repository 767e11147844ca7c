package unnamed

/** The opening screen's messages (TurnoStateObserver mode 4) under the names the delete uses. */
object InventarioResult {
    /** Shown as a short toast. */
    @JvmStatic
    fun SuccessMessage(message: String) = TurnoSuccessMessage(message)

    /** Shown as a long toast. */
    @JvmStatic
    fun TurnoWarning(message: String) = unnamed.TurnoWarning(message)
}
