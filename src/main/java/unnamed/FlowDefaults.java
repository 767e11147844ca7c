package unnamed;

public abstract class FlowDefaults {
    /**
     * The property kotlinx.coroutines.flow.defaultConcurrency, default 16, within 1 to Integer.MAX_VALUE.
     */
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = SystemPropertyUtils.getIntProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
