package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Runnable that resumes the delegate with the taken state inside its thread context and reports
 * failures of this machinery as fatal.
 */
abstract class DispatchedTask<T>(
    @JvmField var d: Int
    ) : CoroutineTask(0L, DispatcherHolder.nonBlockingContext) {
    /**
     * Called with the taken state when the job was already cancelled before resuming.
     */
    abstract fun b(state: Any?, cause: CancellationException)

    abstract val delegate: Continuation<T>

    /**
     * Returns the cause when the state completed exceptionally, otherwise null.
     */
    open fun getExceptionalResult(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause

    /**
     * Returns the value the continuation is resumed with on success.
     */
    @Suppress("UNCHECKED_CAST")
    open fun getSuccessfulResult(state: Any?): T = state as T

    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // Nothing to report when both the resume and afterTask succeeded.
        if (exception == null && finallyException == null) return
        if (exception != null && finallyException != null) {
            // When both failed, the afterTask failure is kept as suppressed on the first.
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = FatalCoroutineError(
            "Fatal exception in coroutines machinery for " + this +
                ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        // Reported through the continuation context's handler instead of being thrown from run.
        handleCoroutineException(delegate.context, reason)
    }

    /**
     * Retrieves the state of the current task.
     */
    abstract fun takeState(): Any?

    @OptIn(InternalCoroutinesApi::class)
    final override fun run() {
        // Captured first; afterTask runs below even when the body throws.
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            @Suppress("UNCHECKED_CAST")
            val dispatched = delegate as DispatchedContinuation<T>
            val continuation = dispatched.f
            val outerContext = continuation.context
            // Thread-context elements are installed for the resume and restored in the finally
            // below.
            val oldState = updateThreadContext(outerContext, dispatched.h)
            // Completion tracking is set up only when elements were actually installed.
            val completion = if (oldState !== NO_THREAD_ELEMENTS) {
                updateUndispatchedCompletion(continuation, outerContext, oldState)
            } else {
                null
            }
            try {
                val context = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // The job is checked only when the state holds no exception and d is a cancellable
                // mode.
                val job = if (exception == null && isCancellableMode(d)) context[Job] else null
                // An inactive job overrides a successful state: the continuation fails with the
                // job's cancellation.
                if (job != null && !job.isActive) {
                    val cancellationException = job.getCancellationException()
                    b(state, cancellationException)
                    continuation.resumeWith(Result.failure(cancellationException))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(getSuccessfulResult(state)))
                }
            } finally {
                // Restored when no completion was set up or when it agrees to clear.
                if (completion == null || completion.clearThreadContext()) {
                    restoreThreadContext(outerContext, oldState)
                }
            }
        } catch (e: Throwable) {
            // Failure inside the dispatch machinery itself
            fatalException = e
        }
        // afterTask always runs; its own exception is collected rather than thrown.
        val result = runCatching { taskContext.afterTask() }
        handleFatalException(fatalException, result.exceptionOrNull())
    }
}
