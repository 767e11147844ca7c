package unnamed;

import java.io.Serializable;

/** Told the result of a profile install. */
public interface InstallResultCallback {
    void logInstallResult(int code, Serializable data);
}
