/*
 * Coroutine body that subscribes a TurnoStateObserver to the opening fragment's view-model state.
 * A label of 0 means the body has not started. It checks the incoming result, sets label to 1 and
 * starts collect with itself as the continuation, so any resume lands in the started branch. Any
 * other label throws IllegalStateException.
 */
package unnamed

import com.landenex.kiosko.ui.turno.AperturaTurnoFragment

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AperturaStateCollector(
    val fragment: AperturaTurnoFragment,
    completion: ContinuationRef?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
        return AperturaStateCollector(fragment, completion)
    }

    /**
     * Unlike HistorialLoader.invoke, this ignores what invokeSuspend returned and always reports
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        (create(continuation as ContinuationRef?, scope) as AperturaStateCollector).invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // La recolección del estado nunca termina normalmente
            throw CoroutineErrors.afterResume(result)
        }
        CoroutineHelpers.throwOnFailure(result)
        val vm = fragment.viewModel
        val observer = TurnoStateObserver(fragment, 0)
        label = 1
        (vm.state.flow as MutableStateHolder).collect(observer, this)
        return suspended
    }
}
