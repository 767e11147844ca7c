/*
 * Coroutine body that runs HistorialCollectBlock on the history fragment's view lifecycle through
 * LifecycleHelpers.repeatWhenStarted. It sets label to 1 before the call, so a later resume only
 * rethrows a failure. It returns COROUTINE_SUSPENDED while that call is suspended and Unit once it
 * returns.
 */
package unnamed

import com.landenex.kiosko.ui.historial.HistorialFragment

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class HistorialLoader(
    val fragment: HistorialFragment,
    completion: ContinuationRef?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
        return HistorialLoader(fragment, completion)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(continuation as ContinuationRef?, scope) as HistorialLoader).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            CoroutineHelpers.throwOnFailure(result)
        } else {
            CoroutineHelpers.throwOnFailure(result)
            // Must run while the fragment's view exists, because getViewLifecycleOwner throws
            // IllegalStateException otherwise.
            val owner = fragment.getViewLifecycleOwner()
            val block = HistorialCollectBlock(fragment, null)
            label = 1
            if (LifecycleHelpers.repeatWhenStarted(owner, block, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
