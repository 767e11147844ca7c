package unnamed;

/** A back action (kotlin's Function0). */
public interface BackAction extends kotlin.jvm.functions.Function0 {
}
