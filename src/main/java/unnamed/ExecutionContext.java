package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The context a continuation runs in (kotlin's CoroutineContext). */
public interface ExecutionContext extends CoroutineContext {
}
