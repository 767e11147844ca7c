package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public interface ContentSource {
    ClipData getClip();

    ContentInfo getContentInfo();

    int getFlags();

    int getSource();
}
