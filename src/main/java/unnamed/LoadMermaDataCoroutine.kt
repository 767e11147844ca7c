/*
 * Turns the waste screen's two collectors, for the product list and the registration result, into
 * the function of scope and continuation that a launch takes, tied to the fragment's view
 * lifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.landenex.kiosko.ui.merma.MermaSalidaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The block MermaSalidaFragment launches: while the view is started it fills the product
 * dropdown (collectMermaSalida) and shows each registration result (MermaSalidaCallback kind 1).
 */
class LoadMermaDataCoroutine(
    private val fragment: MermaSalidaFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
        // relaunches them when it returns; it suspends until the view lifecycle is destroyed.
        val block: suspend CoroutineScope.() -> Unit = {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Separate launches let both flows collect at the same time, so the result
                // collector never waits behind the product list.
                launch { fragment.collectMermaSalida() }
                launch { fragment.getViewModel().resultado.collect(MermaSalidaCallback(1, fragment)) }
            }
        }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
