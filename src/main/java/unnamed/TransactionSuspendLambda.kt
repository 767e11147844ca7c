package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume

/**
 * Runs [transactionBlock] on the scope's dispatcher, tagged with a transaction element and the
 * database's suspending transaction id, and resumes [continuation] with the block's result.
 */
class TransactionSuspendLambda(
    val database: BaseRoomDatabase,
    val continuation: CancellableContinuation<Any?>,
    val transactionBlock: TransactionSuspendLambdaBody
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope must carry a ContinuationInterceptor, otherwise this throws.
        val interceptor = scope.coroutineContext[ContinuationInterceptor]!!
        val transactionElement = TransactionElement(interceptor)
        val suspendingTransactionId = database.suspendingTransactionId
        // While the block runs, on any thread, the thread-local holds this element's identity
        // hash. The previous value is restored on each switch out.
        val threadLocalElement = suspendingTransactionId.asContextElement(System.identityHashCode(transactionElement))
        val transactionContext = interceptor + transactionElement + threadLocalElement
        val result = withContext(transactionContext, transactionBlock)
        // Only a normal result resumes the continuation. An exception from the block propagates
        // out of invoke instead.
        continuation.resume(result)
    }
}
