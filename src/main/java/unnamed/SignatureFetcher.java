/*
 * Reads the signing certificates of a named package through PackageManager with GET_SIGNATURES,
 * throwing NameNotFoundException if the package is not installed; kind goes to the superclass.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureFetcher extends BigDecimalConverter {
    @Override
    public final Signature[] getPackageSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public SignatureFetcher(int kind) {
        super(kind);
    }
}
