package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The view-model owner producers of the screens: an even kind gives its target (the fragment),
 * an odd kind invokes the producer it wraps.
 */
public final class ProviderFn implements Function0 {
    public final int kind;
    public final Object target;

    public ProviderFn(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (kind % 2 == 0) {
            return target;
        }
        return ((Function0) target).invoke();
    }
}
