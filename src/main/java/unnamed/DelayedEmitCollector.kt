/*
 * Sends each emitted value to the channel, tagged with this collector's index. It then suspends
 * and re-dispatches the calling coroutine, so other coroutines can run before the next emit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class DelayedEmitCollector(val source: SendChannel<Any?>, val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        source.send(IndexedValue(index, value))
        // Re-dispatch the caller so that other coroutines get a turn before the next value
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val context = continuation.context
            ensureContextActive(context)
            val dispatched = continuation.intercepted() as? DispatchedCall
                ?: return@suspendCoroutineUninterceptedOrReturn Unit
            val dispatcher = dispatched.dispatcher
            if (dispatcher.needsDispatch()) {
                dispatched.state = Unit
                dispatched.resumeMode = 1
                dispatcher.dispatch(context, dispatched)
            } else {
                // When the dispatcher reports that no dispatch is needed, the YieldMarker is added
                // to the context that is passed to dispatch.
                val yieldContext = context.plus(YieldMarker(YieldMarker.KEY))
                dispatched.state = Unit
                dispatched.resumeMode = 1
                dispatcher.dispatch(yieldContext, dispatched)
            }
            COROUTINE_SUSPENDED
        }
    }
}
