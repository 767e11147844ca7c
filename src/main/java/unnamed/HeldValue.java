package unnamed;

/** The value type ValueHolder boxes. */
public class HeldValue {
}
