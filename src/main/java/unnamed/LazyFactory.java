package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyFactory {
    private LazyFactory() {
    }

    /** A synchronized lazy over initializer. */
    public static LazyRef create(Function0 initializer) {
        kotlin.Lazy lazy = LazyKt.lazy(initializer);
        return new LazyRef() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
