/*
 * Flow body for a database query. create stores the FlowCollector handed to the block. The first
 * invokeSuspend builds a DatabaseQueryBlock from that collector, the transaction flag, the
 * database, the watched table names and the query callable, and runs it through
 * FlowHelpers.runInScope. It returns COROUTINE_SUSPENDED if that call suspended and Unit
 * otherwise; a resume with label 1 only rethrows a failure.
 */
package unnamed

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DatabaseFlowBlock(
    val inTransaction: Boolean,
    val database: BaseRoomDatabase,
    val tableNames: Array<String>,
    val callable: Callable<*>,
    completion: ContinuationRef?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var flow: Any? = null

    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef {
        val block = DatabaseFlowBlock(inTransaction, database, tableNames, callable, completion)
        // value is the collector, and invokeSuspend casts it to FlowCollector, so it has to be
        // one.
        block.flow = value
        return block
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(continuation as ContinuationRef?, scope) as DatabaseFlowBlock).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            CoroutineHelpers.throwOnFailure(result)
        } else {
            CoroutineHelpers.throwOnFailure(result)
            val collector = flow as FlowCollector<Any?>
            val block = DatabaseQueryBlock(inTransaction, database, collector, tableNames, callable, null)
            // Set before the call so that a resume after suspension takes the label-1 branch
            // instead of starting again.
            label = 1
            if (FlowHelpers.runInScope(block, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
