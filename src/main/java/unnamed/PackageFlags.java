package unnamed;

import android.content.pm.PackageManager;

/** Package-manager flags: disabled components are matched too. */
public final class PackageFlags {
    private PackageFlags() {
    }

    public static int flags() {
        return PackageManager.MATCH_DISABLED_COMPONENTS;
    }
}
