/*
 * Java-callable factory that wraps an initial value in a new UntypedStateFlow.
 */
package unnamed

object StateFlows {
    @JvmStatic
    fun mutable(initial: Any?): UntypedStateFlow = UntypedStateFlow(initial)
}
