package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static helpers the compiled Kotlin and Java code calls: coroutine launch, back callbacks,
 * cursor columns and drawables.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * launch with Kotlin's default-argument mask: bit 1 gives the empty context, bit 2 the default
     * start; start 0 is CoroutineStart.DEFAULT.
     */
    public static Job launch(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask) {
        kotlin.coroutines.CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart how = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, ctx, how, block instanceof SuspendBlock ? compiledBody(block) : block);
    }

    /** A compiled body (SuspendBlock) as launch runs it: its completion is the real continuation. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> compiledBody(Function2 body) {
        return (scope, continuation) -> body.invoke(scope, new ContinuationBridge((Continuation) continuation));
    }

    /** Adds the callback, removed again when the owner is destroyed. */
    public static void addBackCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, OnBackPressedCallback callback) {
        dispatcher.addCallback(owner, callback);
    }
}
