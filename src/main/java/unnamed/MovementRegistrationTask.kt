/*
 * Wraps a single registerMovement call as the function of scope and continuation that a launch
 * takes, passing the view model's result flow and repository along with the captured movement
 * data.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The block ClickHandler kind 6 launches: registers one movement and reports to viewModel.resultado. */
class MovementRegistrationTask(
    private val viewModel: MovementViewModel,
    private val productId: Long?,
    private val quantity: BigDecimal,
    private val movementType: MovementType,
    private val note: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // The product id and the note may be null, and they go to registerMovement unchanged.
        val block: suspend CoroutineScope.() -> Unit = {
            registerMovement(viewModel.resultado, viewModel.repository, productId, quantity, movementType, note)
        }
        // Returns COROUTINE_SUSPENDED while the registration suspends.
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
