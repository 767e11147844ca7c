package unnamed;

import java.io.IOException;

/** Thrown when a stream ends before the bytes asked for. Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class TruncatedStreamException extends IOException {
}
