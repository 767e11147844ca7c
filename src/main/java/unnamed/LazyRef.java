package unnamed;

/** A lazily computed value (kotlin.Lazy). */
public interface LazyRef extends kotlin.Lazy {
}
