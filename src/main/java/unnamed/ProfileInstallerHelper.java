/*
 * Gathers small services behind one class whose kind number selects behaviour. It names and logs
 * profile-install results, builds Glide loader factories for Uri and GlideUrl models, creates
 * SHA-256 digest holders, and points media readers at an asset's byte range. Static helpers build
 * navigation back-stack entries and straight-line paths. Several interface methods return fixed
 * values or do nothing, and kinds 16 and 17 get SharingStarted names from toString.
 */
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

import com.bumptech.glide.load.model.GlideUrl;

public class ProfileInstallerHelper implements ExtractorSource, RetrieverSource, PoolFactory, RequestFactory, DigestKeyUpdater, InstallResultCallback {
    public static ProfileInstallerHelper defaultInstance;
    /**
     * Chooses the branch taken in the view constructor, logInstallResult, createModelLoader and
     * toString; kinds not listed there take each default branch.
     */
    public final int kind;

    public ProfileInstallerHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Returns 1.0 for any fraction and scale.
     */
    public float getScaleFactor(float fraction, float scale) {
        return 1.0f;
    }

    /**
     * Reports false for every input.
     */
    public boolean isBlank(CharSequence text) {
        return false;
    }

    /**
     * Adds nothing to the digest, whatever the key and value.
     */
    @Override // unnamed.DigestKeyUpdater
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest digest) {
    }

    /**
     * Only kind 15 does work: on Android 11 (API 30) or later it builds a WindowInsetsHelper of
     * kind 14; earlier it builds a nested helper of kind 14, whose constructor takes the default
     * branch and returns.
     */
    public ProfileInstallerHelper(View view, int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 15:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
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

    /**
     * Ignores both arguments and records kind 18.
     */
    public ProfileInstallerHelper(int[] values, ValueAnimator animator) {
        this.kind = 18;
    }

    /**
     * Each entry gets a fresh random UUID string as its id; destination and host lifecycle state
     * must be non-null, and the last constructor argument is always null.
     */
    public static BackStackEntry createBackStackEntry(Context context, Destination destination, Bundle bundle, LifecycleState hostLifecycleState, NavControllerViewModel navControllerViewModel) {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue("randomUUID().toString()", uuid);
        Intrinsics.checkNotNullParameter("destination", destination);
        Intrinsics.checkNotNullParameter("hostLifecycleState", hostLifecycleState);
        return new BackStackEntry(context, destination, bundle, hostLifecycleState, navControllerViewModel, uuid, null);
    }

    /**
     * One straight segment, e.g. from (0,0) to (10,5), with no closing edge.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    private final void ignoreInstallResult(int resultCode, Serializable data) {
    }

    @Override // unnamed.RetrieverSource
    public void setDataSourceFromDescriptor(MediaMetadataRetriever mediaMetadataRetriever, Object descriptor) {
        // Offset and length confine reading to the asset's own bytes, which matters when the
        // descriptor points into a larger file such as the APK; a descriptor of any other type
        // fails the cast.
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) descriptor;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override // unnamed.ExtractorSource
    public void setExtractorDataSource(MediaExtractor mediaExtractor, Object descriptor) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) descriptor;
        // The same byte-range rule applies to the extractor, which may throw IOException.
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override // unnamed.InstallResultCallback
    public void logInstallResult(int resultCode, Serializable error) {
        // Kind 5 logs nothing for any code.
        switch (this.kind) {
            case 5:
                break;
            default:
                String resultName;
                switch (resultCode) {
                    case 1:
                        resultName = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        resultName = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        resultName = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        resultName = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        resultName = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        // Code 9 and any unknown code get an empty name.
                        resultName = "";
                        break;
                }
                // Only codes 6, 7 and 8 are logged, as errors. For those codes the error
                // must be a Throwable or null, or the cast throws.
                if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
                    break;
                }
                Log.e("ProfileInstaller", resultName, (Throwable) error);
                break;
        }
    }

    @Override // unnamed.RequestFactory
    public Request createModelLoader(ProductDao productDao) {
        // Kinds 19, 20 and 21 wrap Uri loaders producing AssetFileDescriptor, ParcelFileDescriptor
        // and InputStream; kind 26 wraps the GlideUrl stream loader with flag 1; every other kind
        // gets a StreamLoaderFactory over that GlideUrl loader.
        switch (this.kind) {
            case 19:
                return new WrappedLoaderFactory(productDao.getLoader(Uri.class, AssetFileDescriptor.class), 0);
            case 20:
                return new WrappedLoaderFactory(productDao.getLoader(Uri.class, ParcelFileDescriptor.class), 0);
            case 21:
                return new WrappedLoaderFactory(productDao.getLoader(Uri.class, InputStream.class), 0);
            case 26:
                return new WrappedLoaderFactory(productDao.getLoader(GlideUrl.class, InputStream.class), 1);
            default:
                return new StreamLoaderFactory(productDao.getLoader(GlideUrl.class, InputStream.class));
        }
    }

    @Override // unnamed.PoolFactory
    public Object createSha256Digest() {
        try {
            // Java platforms must provide SHA-256, so the catch is not expected to run; if it
            // does, the checked exception is rethrown unchecked.
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Other kinds fall back to Object's class name and hash.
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
