package unnamed

/** Outcome of an inventory operation. */
sealed class Resource {
    object Success : Resource()
    class Error(@JvmField val message: String) : Resource()
}
