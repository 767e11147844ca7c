package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Receive iterator over a ChannelCore. hasNext claims the next cell and stores its element, or the
 * closed marker, in state. next hands it out, so the two must alternate.
 */
final class ChannelReceiveIterator implements SegmentWaiter {
    /**
     * Set only while hasNext is suspended, and cleared once it resumes.
     */
    public CancellableTask sender;
    public final ChannelCore channel;
    public Object state;

    public ChannelReceiveIterator(ChannelCore channel) {
        this.channel = channel;
        state = ChannelSymbols.NO_RECEIVE_RESULT;
    }

    @Override
    public final void invokeOnCancellation(SegmentNode segment, int index) {
        CancellableTask sender = this.sender;
        if (sender != null) {
            sender.invokeOnCancellation(segment, index);
        }
    }

    /**
     * Returns TRUE, returns FALSE when closed without a cause, throws the close cause, or returns
     * the suspended task's result.
     */
    public final Object hasNext(Resumable continuation) {
        try {
            AtomicReferenceFieldUpdater receiveSegment = ChannelCore.receiveSegmentField;
            ChannelCore channel = this.channel;
            ChannelSegmentNode segment = (ChannelSegmentNode) receiveSegment.get(channel);
            long index;
            Object result;
            ChannelSegmentNode current;
            int slot;
            while (true) {
                if (channel.isClosed(ChannelCore.sendersAndCloseStatusField.get(channel), true)) {
                    this.state = ChannelSymbols.CHANNEL_CLOSED;
                    Throwable cause = channel.closeCause();
                    if (cause != null) {
                        int recoveryMode = ErrorRecovery.mode;
                        throw cause;
                    }
                    return Boolean.FALSE;
                }
                // Every call claims a new cell index, and the counter only grows. A cell that
                // cannot be used is never revisited; the loop claims another one.
                index = ChannelCore.receiversField.getAndIncrement(channel);
                long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                // With a segment size of 32, index 70 gives segment 2, slot 6.
                long segmentId = index / segmentSize;
                slot = (int) (index % segmentSize);
                if (segment.id != segmentId) {
                    current = channel.findReceiveSegment(segmentId, segment);
                    // No segment for this index means the cell cannot be used, so a new index is
                    // claimed.
                    if (current == null) {
                        continue;
                    }
                } else {
                    current = segment;
                }
                // A null waiter lets this first attempt finish without suspending. Only SUSPEND
                // leads to the waiter path below.
                result = channel.updateCellReceive(current, slot, index, null);
                if (result == ChannelSymbols.FAILED) {
                    throw new IllegalStateException("unreachable");
                }
                if (result != ChannelSymbols.SUSPEND_NO_WAITER) {
                    break;
                }
                if (index < channel.bufferEnd()) {
                    current.cleanPrevious();
                }
                segment = current;
            }
            if (result == ChannelSymbols.SUSPEND) {
                // Sin elemento disponible: suspende hasta recibir uno o hasta el cierre del canal
                ChannelCore core = this.channel;
                // sender is set before this iterator is offered as the cell's waiter, so whoever
                // resumes it finds the task.
                CancellableTask task = Support.cancellableOf(Support.intercept(continuation));
                try {
                    this.sender = task;
                    Object received = core.updateCellReceive(current, slot, index, this);
                    if (received == ChannelSymbols.FAILED) {
                        // The cell did not take the waiter. Its cleanup goes to the task's
                        // cancellation handler.
                        invokeOnCancellation(current, slot);
                    } else {
                        ElementCallback callback = null;
                        TaskContext context = task.context;
                        ElementHandler onUndelivered = core.onUndeliveredElement;
                        done:
                        {
                            // Same claim loop as above, but this iterator is registered as waiter
                            // on each new cell.
                            if (received == ChannelSymbols.SUSPEND_NO_WAITER) {
                                if (index < core.bufferEnd()) {
                                    current.cleanPrevious();
                                }
                                ChannelSegmentNode retrySegment = (ChannelSegmentNode) ChannelCore.receiveSegmentField.get(core);
                                ChannelSegmentNode next;
                                while (true) {
                                    if (core.isClosed(ChannelCore.sendersAndCloseStatusField.get(core), true)) {
                                        CancellableTask waiting = this.sender;
                                        Checks.checkNotNull(waiting);
                                        this.sender = null;
                                        this.state = ChannelSymbols.CHANNEL_CLOSED;
                                        Throwable cause = channel.closeCause();
                                        if (cause == null) {
                                            waiting.resumeWith(Boolean.FALSE);
                                            break done;
                                        }
                                        waiting.resumeWith(ResultUtils.failure(cause));
                                        break done;
                                    }
                                    long retryIndex = ChannelCore.receiversField.getAndIncrement(core);
                                    long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                                    long segmentId = retryIndex / segmentSize;
                                    int retrySlot = (int) (retryIndex % segmentSize);
                                    if (retrySegment.id != segmentId) {
                                        next = core.findReceiveSegment(segmentId, retrySegment);
                                        if (next == null) {
                                            continue;
                                        }
                                    } else {
                                        next = retrySegment;
                                    }
                                    received = core.updateCellReceive(next, retrySlot, retryIndex, this);
                                    if (received == ChannelSymbols.FAILED) {
                                        invokeOnCancellation(next, retrySlot);
                                        break done;
                                    }
                                    if (received != ChannelSymbols.SUSPEND_NO_WAITER) {
                                        break;
                                    }
                                    if (retryIndex < core.bufferEnd()) {
                                        next.cleanPrevious();
                                    }
                                    retrySegment = next;
                                }
                                // With a waiter already registered, a cell cannot answer SUSPEND
                                // again.
                                if (received == ChannelSymbols.SUSPEND) {
                                    throw new IllegalStateException("unexpected");
                                }
                                next.cleanPrevious();
                            } else {
                                current.cleanPrevious();
                            }
                            this.state = received;
                            this.sender = null;
                            if (onUndelivered != null) {
                                // Lets the element reach the undelivered handler if the resumed
                                // task does not take it.
                                callback = new ElementCallback(onUndelivered, received, context, 1);
                            }
                            task.resume(Boolean.TRUE, callback);
                        }
                    }
                } catch (Throwable e) {
                    // The reusable continuation is released before the error propagates.
                    task.releaseReusable();
                    throw e;
                }
                return task.getResult();
            }
            current.cleanPrevious();
            this.state = result;
            return Boolean.TRUE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Single use per hasNext. A second call without hasNext throws.
     */
    public final Object next() {
        try {
            Object result = this.state;
            SymbolMarker noResult = ChannelSymbols.NO_RECEIVE_RESULT;
            if (result == noResult) {
                throw new IllegalStateException("`hasNext()` has not been invoked");
            }
            // Reset before the closed check, so even a throwing next needs a fresh hasNext.
            this.state = noResult;
            if (result == ChannelSymbols.CHANNEL_CLOSED) {
                Throwable cause = channel.closeCause();
                // hasNext reports a causeless close as FALSE. next turns it into
                // ChannelClosedError instead.
                Throwable error = cause == null ? new ChannelClosedError("Channel was closed") : cause;
                int recoveryMode = ErrorRecovery.mode;
                throw error;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
