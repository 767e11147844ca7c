package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The completion handle of the compiled coroutine bodies (SuspendBlock subclasses written in Kotlin). */
typealias ContinuationRef = ContinuationHandle

/** The marker a coroutine body returns when it did not finish. */
object CoroutineMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object CoroutineHelpers {
    /** Rethrows the failure a body was resumed with. */
    @JvmStatic
    fun throwOnFailure(result: Any?) = Checks.throwOnFailure(result)
}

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
    /**
     * Starts collecting into collector on the main thread. A state flow never completes, so the
     * body is reported as suspended.
     */
    fun collect(collector: FlowCollector<Any?>, completion: ContinuationHandle?): Any? {
        MainScope().launch { source.collect(collector) }
        return COROUTINE_SUSPENDED
    }
}

/** The state flow under the name the compiled bodies read. */
@Suppress("UNCHECKED_CAST")
val StateFlow<*>.flow: MutableStateHolder get() = MutableStateHolder(this as StateFlow<Any?>)

/** The opening screen's state the compiled collector reads: the template progress. */
val InventarioViewModel.state: StateFlow<ProgressInfo?> get() = progress

/** The closing screen's collector under its compiled name (kind as CierreTurnoObserver's). */
typealias CierreTurnoCollector = CierreTurnoObserver

object LifecycleHelpers {
    /**
     * Runs block each time owner is started (cancelled when it stops), in owner's scope. That
     * lasts until owner is destroyed, so the body is reported as suspended.
     */
    @JvmStatic
    fun repeatWhenStarted(owner: LifecycleOwner, block: suspend (CoroutineScope) -> Unit, completion: ContinuationHandle?): Any? {
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
        return COROUTINE_SUSPENDED
    }
}
