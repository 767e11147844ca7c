/*
 * Turns the fragment's inventory load into the function of scope and continuation that a coroutine
 * launch takes.
 */
package unnamed

import com.landenex.kiosko.ui.inventario.InventarioFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The block InventarioFragment launches: runs loadInventarioCoroutine for the fragment. */
class LoadInventarioCoroutine(
    private val fragment: InventarioFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { loadInventarioCoroutine(fragment) }
        // Starts the block at once on the calling thread with the given completion; it returns
        // COROUTINE_SUSPENDED if the load suspends, or else the block's result.
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
