package unnamed;

import java.util.List;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class ListDiff {
    public List oldItems;
    public List newItems;
    public Differ differ;

    public static class Differ {
        public Config config;
    }

    public static class Config {
        public Object itemCallback;
    }
}
