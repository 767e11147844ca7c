/*
 * Declares DEFAULT_FLAGS, a zero constant, on this BaseState subclass.
 */
package unnamed;

public abstract class BaseFlags extends BaseState {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
