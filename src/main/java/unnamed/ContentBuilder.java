package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public interface ContentBuilder {
    ContentData build();

    void setExtras(Bundle bundle);

    void setFlags(int flags);

    void setLinkUri(Uri uri);
}
