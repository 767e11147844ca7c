package unnamed;

/** A two-argument function (Kotlin's Function2 shape): a progress callback (done, total) or a task body (scope, completion). */
public interface BinaryCallback {
    Object invoke(Object first, Object second);
}
