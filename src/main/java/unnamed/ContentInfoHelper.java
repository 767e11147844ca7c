/*
 * Static wrappers around android.view.ContentInfo.Builder: one creates a builder from a clip and
 * its source, and each setter changes the builder passed in, so one builder is set up call by call
 * before it is built.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** android.view.ContentInfo.Builder calls. Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public final class ContentInfoHelper {
    /**
     * Private, so the class only offers its static calls.
     */
    private ContentInfoHelper() {
    }

    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
