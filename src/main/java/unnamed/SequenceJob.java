package unnamed;

import java.util.concurrent.CancellationException;

public final class SequenceJob extends CoroutineBase implements MessageChannel, ConfigDefaults {
    public final SourceFlow channel;

    public SequenceJob(pa parentContext, SourceFlow channel) {
        super(parentContext, true);
        this.channel = channel;
    }

    @Override
    public final void onCancelled(Throwable throwable, boolean handled) {
        // If the channel accepts this cause or the failure is already handled, nothing more is
        // needed. Otherwise the exception goes to the context's handler.
        if (this.channel.close(throwable, false) || handled) {
            return;
        }
        CoroutineUtils.handleException(this.context, throwable);
    }

    @Override
    public final void onCompleted(Object value) {
        TypefaceConsumer.closeChannel(this.channel);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        Object state = getStateValue();
        // States that are an r8, or a JobState already cancelling, are left alone. A null
        // exception is replaced with a default JobCancelledException.
        if (!(state instanceof r8) && (!(state instanceof JobState) || !((JobState) state).isCancelling())) {
            cancelInternal(cancellationException == null ? new JobCancelledException(cancellationMessage(), null, this) : cancellationException);
        }
    }

    @Override
    public final Object send(ba continuation, Object element) {
        return this.channel.send(continuation, element);
    }

    @Override
    public final Object tryReceive() {
        return this.channel.tryReceive();
    }

    @Override
    public final Object trySend(Object element) {
        return this.channel.trySend(EA.a);
    }

    @Override
    public final m5 iterator() {
        return new m5(this.channel);
    }

    @Override
    public final Object receiveCatching(MergeFlowsCoroutine continuation) {
        return SourceFlow.receiveCatchingOf(this.channel, continuation);
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        // The channel is closed with the cause before the coroutine itself is cancelled.
        this.channel.close(cancellationException, true);
        cancelCoroutine(cancellationException);
    }
}
