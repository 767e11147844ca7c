package unnamed;

import kotlin.reflect.KClass;

/** A view model class as the lazies take it. */
public final class KClassRef {
    public final KClass kotlinClass;

    public KClassRef(KClass kotlinClass) {
        this.kotlinClass = kotlinClass;
    }
}
