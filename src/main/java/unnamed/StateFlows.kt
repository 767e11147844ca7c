package unnamed

object StateFlows {
    @JvmStatic
    fun mutable(initial: Any?): MutableChannel = MutableChannel(initial)
}
