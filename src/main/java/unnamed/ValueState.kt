package unnamed

/** A state whose current value can be read. */
interface ValueState {
    val value: Any?
}
