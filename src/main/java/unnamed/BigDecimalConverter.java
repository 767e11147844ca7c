package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** The database's column converter under the name the product readers use; see Converters. */
public class BigDecimalConverter extends Converters {

    public BigDecimalConverter(int kind) {
        super(kind);
    }

    /** The signing certificates of a package (SignatureFetcher reads the older signatures field). */
    public Signature[] getPackageSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
    }
}
