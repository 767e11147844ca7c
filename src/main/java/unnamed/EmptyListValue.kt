package unnamed

/** The empty list (Kotlin's emptyList()). */
object EmptyListValue : List<Any?> by emptyList()
