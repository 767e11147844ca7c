package unnamed

/** A pair whose two values Java code reads as fields. */
data class ValuePair<A, B>(@JvmField val first: A, @JvmField val second: B)
