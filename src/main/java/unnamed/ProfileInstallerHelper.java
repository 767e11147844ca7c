package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * One class serves many unrelated roles. kind, set once per instance, picks the behaviour in the
 * switch-based methods.
 */
public class ProfileInstallerHelper implements ExtractorSource, RetrieverSource, PoolFactory, RequestFactory, DigestKeyUpdater, InstallResultCallback {
    public static ProfileInstallerHelper defaultInstance;
    public final int kind;

    public ProfileInstallerHelper(int i) {
        this.kind = i;
    }

    public float getScaleFactor(float f, float f2) {
        return 1.0f;
    }

    public boolean isBlank(CharSequence charSequence) {
        return false;
    }

    @Override // unnamed.DigestKeyUpdater
    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    public ProfileInstallerHelper(View view, int i) {
        this.kind = i;
        switch (this.kind) {
            case 15:
                if (Build.VERSION.SDK_INT >= 30) {
                    new WindowInsetsHelper(view, 14);
                    return;
                } else {
                    new ProfileInstallerHelper(view, 14);
                    return;
                }
            default:
                return;
        }
    }

    public ProfileInstallerHelper(int[] iArr, ValueAnimator valueAnimator) {
        this.kind = 18;
    }

    /**
     * Each entry gets a fresh random UUID as its id. The null checks throw before any entry is
     * built.
     */
    public static BackStackEntry createBackStackEntry(Context context, Destination destination, Bundle bundle, LifecycleState hostLifecycleState, NavControllerViewModel navControllerViewModel) {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue("randomUUID().toString()", uuid);
        Intrinsics.checkNotNullParameter("destination", destination);
        Intrinsics.checkNotNullParameter("hostLifecycleState", hostLifecycleState);
        return new BackStackEntry(context, destination, bundle, hostLifecycleState, navControllerViewModel, uuid, null);
    }

    public static Path createLinePath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    private final void ignoreInstallResult(int i, Serializable serializable) {
    }

    @Override // unnamed.RetrieverSource
    public void setDataSourceFromDescriptor(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override // unnamed.ExtractorSource
    public void setExtractorDataSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override // unnamed.InstallResultCallback
    public void logInstallResult(int i, Serializable serializable) {
        switch (this.kind) {
            case 5:
                break;
            default:
                String str;
                switch (i) {
                    case 1:
                        str = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        str = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        str = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        str = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        str = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        str = "";
                        break;
                }
                // Only codes 6, 7 and 8 are logged, as errors. For those codes the serializable
                // must be a Throwable or null, or the cast throws.
                if (i != 6 && i != 7 && i != 8) {
                    break;
                }
                Log.e("ProfileInstaller", str, (Throwable) serializable);
                break;
        }
    }

    @Override // unnamed.RequestFactory
    public Request createModelLoader(ProductDao productDao) {
        switch (this.kind) {
            case 19:
                return new WrappedLoaderFactory(productDao.getLoader(Uri.class, AssetFileDescriptor.class), 0);
            case 20:
                return new WrappedLoaderFactory(productDao.getLoader(Uri.class, ParcelFileDescriptor.class), 0);
            case 21:
                return new WrappedLoaderFactory(productDao.getLoader(Uri.class, InputStream.class), 0);
            case 26:
                return new WrappedLoaderFactory(productDao.getLoader(RemoteUrl.class, InputStream.class), 1);
            default:
                return new StreamLoaderFactory(productDao.getLoader(RemoteUrl.class, InputStream.class));
        }
    }

    @Override // unnamed.PoolFactory
    public Object createSha256Digest() {
        try {
            // Every Java platform must provide SHA-256, so the checked exception is rethrown
            // unchecked rather than declared.
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Kinds 16 and 17 print as sharing-policy names. Every other kind uses Object's default.
        switch (this.kind) {
            case 16:
                return "SharingStarted.Eagerly";
            case 17:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }
}
