package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class ValuesBuilder {
    public final Map<String, Object> values = new HashMap<>();
}
