package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The completion handle of the compiled coroutine bodies (SuspendBlock subclasses written in Kotlin). */
typealias ContinuationRef = ContinuationHandle

object CoroutineHelpers {
    /** Marks a value not received yet. */
    @JvmField
    val UNINITIALIZED = Any()

    /** Rethrows the failure a body was resumed with. */
    @JvmStatic
    fun throwOnFailure(result: Any?) = Checks.throwOnFailure(result)

    /** Launches block in scope with context (none when null); start is CoroutineStart's ordinal. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend (CoroutineScope) -> Unit, flags: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.values()[start]) { block(this) }
}

/**
 * Calls block as a compiled body calls a suspend function: it gives block's result, or
 * COROUTINE_SUSPENDED, and then the body (completion) is resumed with the result later.
 */
fun callSuspend(completion: ContinuationHandle?, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(BodyCompletion(completion))

object CoroutineErrors {
    /**
     * What a body whose collection never completes throws when it is resumed anyway: the failure it
     * was resumed with, else an IllegalStateException.
     */
    @JvmStatic
    fun afterResume(result: Any?): Throwable {
        Checks.throwOnFailure(result)
        return IllegalStateException("A state flow's collection never completes")
    }
}

/** A state flow as the compiled bodies collect it: collect(collector, completion). */
class MutableStateHolder(private val source: StateFlow<Any?>) {
    /** Collects into collector; a state flow never completes, so the body stays suspended. */
    fun collect(collector: FlowCollector<Any?>, completion: ContinuationHandle?): Any? =
        callSuspend(completion) { source.collect(collector) }
}

/** The state flow under the name the compiled bodies read. */
@Suppress("UNCHECKED_CAST")
val StateFlow<*>.flow: MutableStateHolder get() = MutableStateHolder(this as StateFlow<Any?>)

/** The opening screen's state the compiled collector reads: the template progress. */
val AperturaTurnoViewModel.state: StateFlow<ProgressInfo?> get() = progress

object LifecycleHelpers {
    /** Runs block each time owner is started (cancelled when it stops), until owner is destroyed. */
    @JvmStatic
    fun repeatWhenStarted(owner: LifecycleOwner, block: suspend (CoroutineScope) -> Unit, completion: ContinuationHandle?): Any? =
        callSuspend(completion) { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
}
