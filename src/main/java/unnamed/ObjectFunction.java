package unnamed;

/** A one-argument function (kotlin's Function1). */
public interface ObjectFunction extends kotlin.jvm.functions.Function1 {
}
