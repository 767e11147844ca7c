package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** The database's column converter under the name the product readers use; see Converters. */
public class BigDecimalConverter extends Converters {
    /** The key of a context's continuation interceptor (InterceptedContinuation reads it). */
    @SuppressWarnings("unchecked")
    public static final CoroutineContext.Key<ContextElement> KEY = (CoroutineContext.Key) ContinuationInterceptor.Key;

    public BigDecimalConverter(int kind) {
        super(kind);
    }

    /** The signing certificates of a package (SignatureFetcher reads the older signatures field). */
    public Signature[] getPackageSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
    }
}
