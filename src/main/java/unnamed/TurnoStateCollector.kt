/*
 * Follows the same two-state pattern as AperturaStateCollector, but for the closing fragment. With
 * label 0 it checks the result, builds a CierreTurnoObserver, sets label to 1 and starts collect
 * on the view model's state holder with itself as the continuation. Label 1 means collection was
 * resumed, and any other label throws IllegalStateException.
 */
package unnamed

import com.landenex.kiosko.ui.turno.CierreTurnoFragment

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Coroutine body that collects the view model state into CierreTurnoObserver for the life of its
 * scope.
 */
class TurnoStateCollector(
    val fragment: CierreTurnoFragment,
    completion: ContinuationRef?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(
        completion: ContinuationRef?,
        value: Any?
    ): ContinuationRef {
        return TurnoStateCollector(fragment, completion)
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        (create(p2 as ContinuationRef?, p1) as TurnoStateCollector).invokeSuspend(Unit)
        // The result of invokeSuspend is ignored and COROUTINE_SUSPENDED is always reported, so
        // the caller treats the body as still running.
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // La recolección del estado nunca termina normalmente
            throw CoroutineErrors.afterResume(result)
        }
        CoroutineHelpers.throwOnFailure(result)
        val viewModel = fragment.viewModel
        val collector = CierreTurnoObserver(fragment, 2)
        label = 1
        (viewModel.state.flow as MutableStateHolder).collect(collector, this)
        return suspended
    }
}
