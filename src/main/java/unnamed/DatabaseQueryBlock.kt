/*
 * Streams the results of a database query into a FlowCollector. It creates a source channel and a
 * ChannelObserver built from the table names and that channel, and queues one Unit in the channel
 * before anything else. It then picks a dispatcher and launches QueryRunnerBlock with the
 * database, observer, source channel, callable and a results channel on it. Finally it emits
 * everything from the results channel into the collector. The scope field, set by create, must be
 * a CoroutineScope or the cast in invokeSuspend throws.
 */
package unnamed

import java.util.concurrent.Callable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DatabaseQueryBlock(
    val inTransaction: Boolean,
    val database: BaseRoomDatabase,
    val flow: FlowCollector<Any?>,
    val tableNames: Array<String>,
    val callable: Callable<*>,
    completion: ContinuationRef?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var scope: Any? = null

    override fun create(
        completion: ContinuationRef?,
        value: Any?
    ): ContinuationRef {
        val block = DatabaseQueryBlock(
            inTransaction,
            database,
            flow,
            tableNames,
            callable,
            completion
        )
        block.scope = value
        return block
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        return (create(p2 as ContinuationRef?, p1) as DatabaseQueryBlock)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val done = Unit
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            CoroutineHelpers.throwOnFailure(result)
        } else {
            CoroutineHelpers.throwOnFailure(result)
            val scopeValue = scope as CoroutineScope
            val source = PlatformUtils.createChannel(-1, 0, 6)
            val observer = ChannelObserver(tableNames, source)
            // Because this Unit is queued before QueryRunnerBlock is launched, the source channel
            // already holds one signal when that block starts.
            source.trySend(done)
            // Dentro de una transacción se reutiliza su dispatcher; si no, se elige según el tipo de consulta
            val transaction = scopeValue.getContext().get(TransactionElement.KEY) as TransactionElement?
            val dispatcher =
                if (transaction != null) {
                    // An enclosing transaction's dispatcher takes precedence even when
                    // inTransaction is false.
                    transaction.dispatcher
                } else if (inTransaction) {
                    RoomDispatchers.transactionDispatcher(database)
                } else {
                    RoomDispatchers.queryDispatcher(database)
                }
            val results = PlatformUtils.createChannel(0, 0, 7)
            CoroutineHelpers.launch(
                scopeValue,
                dispatcher,
                0,
                QueryRunnerBlock(database, observer, source, callable, results, null),
                2
            )
            // Set before emitAll so a resume after suspension only rethrows a failure and then
            // returns Unit.
            label = 1
            val emitted = FlowHelpers.emitAll(flow, results, true, this)
            // Both branches of the inner expression reduce to checking whether emitAll suspended.
            // If it did not, the block finishes with Unit.
            if ((if (emitted !== suspended) done else emitted) === suspended) {
                return suspended
            }
        }
        return done
    }
}
