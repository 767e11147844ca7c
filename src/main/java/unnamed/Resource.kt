package unnamed

/** Outcome of an inventory operation. */
sealed class Resource {
    object Success : Resource()
    object Loading : Resource()
    class Error(@JvmField val message: String) : Resource()
}
