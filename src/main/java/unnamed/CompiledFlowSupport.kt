package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import java.util.concurrent.Callable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The parts the compiled flow, channel and Room bodies call (DatabaseFlowBlock, DatabaseQueryBlock,
// FlowEmitterBlock, DelayedEmitCollector, TransactionSuspendLambda, ContinuationCancelHandler, ...).

/** Emits value as a compiled body does: the result, or COROUTINE_SUSPENDED and completion resumed later. */
fun FlowCollector<Any?>.emit(value: Any?, completion: ContinuationHandle?): Any? = callSuspend(completion) { emit(value) }

/** The context of the scope a compiled body runs in. */
fun CoroutineScope.getContext(): CoroutineContext = coroutineContext

/** Throws the context's cancellation when its job is no longer active. */
fun ensureContextActive(context: CoroutineContext) = context.ensureActive()

object FlowHelpers {
    /** Runs block (a compiled body taking a scope) in a scope of its own, as coroutineScope does. */
    @JvmStatic
    fun runInScope(block: Function2<Any?, Any?, Any?>, completion: ContinuationHandle?): Any? = callSuspend(completion) {
        coroutineScope {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                @Suppress("UNCHECKED_CAST")
                block.invoke(this, ContinuationBridge(continuation as Continuation<Any>))
            }
        }
    }

    /** Emits every element of channel into collector (cancelling the channel afterwards when consume). */
    @JvmStatic
    fun emitAll(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean, completion: ContinuationHandle?): Any? =
        callSuspend(completion) {
            if (consume) {
                collector.emitAll(channel)
            } else {
                for (element in channel) collector.emit(element)
            }
        }
}

object PlatformUtils {
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    /** A channel of this capacity (Channel's constants: -1 conflated, 0 rendezvous). */
    @JvmStatic
    fun createChannel(capacity: Int, onBufferOverflow: Int, defaults: Int): Channel<Any?> =
        Channel(capacity, BufferOverflow.values()[onBufferOverflow])
}

/** Signals channel when one of tables changes. */
class ChannelObserver(tables: Array<String>, private val channel: SendChannel<Any?>) : InvalidationTracker.Observer(tables) {
    override fun onInvalidated(tables: Set<String>) {
        channel.trySend(Unit)
    }
}

/**
 * Runs callable once per signal on source while observer watches the database, and sends each
 * result to results.
 */
class QueryRunnerBlock(
    private val database: RoomDatabase,
    private val observer: InvalidationTracker.Observer,
    private val source: ReceiveChannel<Any?>,
    private val callable: Callable<*>,
    private val results: SendChannel<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        database.invalidationTracker.addObserver(observer)
        try {
            for (signal in source) {
                results.send(callable.call())
            }
        } finally {
            database.invalidationTracker.removeObserver(observer)
        }
    }
}

/** Marks a running Room transaction: the dispatcher its statements run on. */
class TransactionElement(val dispatcher: ContinuationInterceptor) : CoroutineContext.Element {
    companion object KEY : CoroutineContext.Key<TransactionElement>

    override val key: CoroutineContext.Key<*> get() = KEY
}

/** A transaction's body. */
typealias TransactionSuspendLambdaBody = suspend CoroutineScope.() -> Any?

/** A continuation as its dispatcher runs it: the state it resumes with and how. */
abstract class DispatchedCall : Runnable {
    abstract val dispatcher: CoroutineDispatcher
    var state: Any? = null
    var resumeMode: Int = 0
}

fun CoroutineDispatcher.needsDispatch(): Boolean = isDispatchNeeded(EmptyCoroutineContext)

/** Marks a context a yield dispatches in. */
class YieldMarker(key: CoroutineContext.Key<YieldMarker>) : AbstractCoroutineContextElement(key) {
    companion object KEY : CoroutineContext.Key<YieldMarker>
}

/** A continuation waiting on a job, as its cancellation handler sees it. */
abstract class SuspendedContinuation {
    abstract val delegateContinuation: Any?

    abstract fun isReusable(): Boolean

    abstract fun resumeWithCancel(cause: Throwable)

    abstract fun detach()
}

/** A handler on a job's list: told when the job is cancelled. */
abstract class JobListenerNode {
    lateinit var job: Job

    fun job(): Job = job

    abstract fun invoke(cause: Throwable?)

    abstract fun onCancellation(cause: Throwable?)
}

@OptIn(InternalCoroutinesApi::class)
fun Job.cancellationException() = getCancellationException()

object SharedSymbols {
    /** A reusable continuation's state while it is claimed (the marker InterceptedContinuation waits on). */
    @JvmField
    val takenMarker: Any = UndecidedMarker.UNDECIDED
}

/** A shared flow's collector slot. */
abstract class AbstractSharedFlowSlot<F> {
    abstract fun allocateLocked(flow: F): Boolean

    abstract fun freeLocked(flow: F): Array<Continuation<Unit>?>
}

/** How many collectors a shared flow has: a flow of counts (replay, buffer and overflow as given). */
class SubscriptionCount(replay: Int, extraBufferCapacity: Int, onBufferOverflow: Int) {
    private val counts = MutableSharedFlow<Int>(replay, extraBufferCapacity, BufferOverflow.values()[onBufferOverflow])

    fun setInitialValue(value: Int) {
        counts.tryEmit(value)
    }

    fun increment(delta: Int) = synchronized(this) {
        counts.tryEmit(counts.replayCache.last() + delta)
    }
}

/** A sequence made from a seed and a function of the previous value; a null ends it. */
class ValueSequence(val seedFunction: ValueProducer, val nextFunction: ValueMapper) : Sequence<Any> {
    override fun iterator(): Iterator<Any> = GeneratorIterator(this)
}

typealias ValueMapper = (Any) -> Any?

/**
 * The ranges of text between the matches finder gives (index and length of the match from a
 * position), from startIndex, at most limit of them when limit > 0.
 */
class DelimitedRangesSequence(
    val text: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val finder: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<kotlin.ranges.IntRange> {
    override fun iterator(): Iterator<kotlin.ranges.IntRange> = RegexMatchIterator(this)
}
