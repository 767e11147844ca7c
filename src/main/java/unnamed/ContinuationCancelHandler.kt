/*
 * Delivers cancellation to a suspended continuation once its job finishes, with invoke simply
 * forwarding to onCancellation. For a reusable continuation it first races on the delegate's
 * atomic state: if the taken marker is there, the cancellation exception is stored in its place
 * and nothing is resumed. Otherwise the continuation is resumed with the exception, and only
 * non-reusable ones are detached afterwards.
 */
package unnamed

class ContinuationCancelHandler(
    private val continuation: SuspendedContinuation
) : JobListenerNode() {
    override fun invoke(cause: Throwable?) {
        onCancellation(cause)
    }

    override fun onCancellation(cause: Throwable?) {
        val cancellation = job().cancellationException()
        if (continuation.isReusable()) {
            val state = continuation.delegateContinuation as ResumableCallback<*>
            // Si la continuación reutilizable está reclamada, la cancelación se pospone
            while (true) {
                val current = ResumableCallback.STATE_UPDATER.get(state)
                // A stored Throwable means a cancellation was already recorded, so the method
                // returns; any other state is cleared to null before resuming, retrying whenever
                // another thread changed it first.
                if (current !== SharedSymbols.takenMarker) {
                    if (current !is Throwable) {
                        if (ResumableCallback.STATE_UPDATER.compareAndSet(
                                state,
                                current,
                                null
                            )
                        ) {
                            break
                        }
                    } else {
                        return
                    }
                } else if (ResumableCallback.STATE_UPDATER.compareAndSet(
                        state,
                        SharedSymbols.takenMarker,
                        cancellation
                    )
                ) {
                    return
                }
            }
        }
        continuation.resumeWithCancel(cancellation)
        if (!continuation.isReusable()) {
            continuation.detach()
        }
    }
}
