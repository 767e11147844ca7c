package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class ConfiguredRequest extends Request {
    public final RequestConfig config;

    public ConfiguredRequest(RequestConfig config) {
        this.config = config;
    }
}
