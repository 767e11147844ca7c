/*
 * Coroutine body that emits one stored value into a FlowCollector. create keeps the value. The
 * first invokeSuspend sets label to 1 and emits the value, then returns COROUTINE_SUSPENDED if
 * emit suspended or Unit once it is done. A later resume only rethrows a failure.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlowEmitterBlock(
    val flow: FlowCollector<Any?>,
    completion: ContinuationRef?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var value: Any? = null

    override fun create(
        completion: ContinuationRef?,
        value: Any?
    ): ContinuationRef {
        val block = FlowEmitterBlock(flow, completion)
        // The value may be null and is emitted as it is.
        block.value = value
        return block
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        return (create(p2 as ContinuationRef?, p1) as FlowEmitterBlock).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            CoroutineHelpers.throwOnFailure(result)
        } else {
            CoroutineHelpers.throwOnFailure(result)
            val current = value
            label = 1
            if (flow.emit(current, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
