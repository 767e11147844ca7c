package unnamed

/** The empty map (Kotlin's emptyMap()), placeholder of an adapter's third source. */
object EmptyValue : Map<Any?, Any?> by emptyMap()
