package unnamed

/** The inventory screen's messages (InventarioCollector kind 4) under the names the delete uses. */
object InventarioResult {
    @JvmStatic
    fun SuccessMessage(message: String): Any = message

    @JvmStatic
    fun TurnoWarning(message: String): Any = Resource.Error(message)
}
