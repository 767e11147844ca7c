package unnamed;

import kotlin.coroutines.ContinuationInterceptor;

/** The continuation interceptor of a context (kotlin's ContinuationInterceptor). */
public interface ContinuationInterceptorKey extends ContinuationInterceptor, ContextElement {
}
