/*
 * Handles an object against a file and encoder options, returning a boolean.
 */
package unnamed;

import java.io.File;

public interface FileHandler {
    boolean handle(Object object, File file, EncoderOptions options);
}
