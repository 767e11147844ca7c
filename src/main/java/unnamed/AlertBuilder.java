/*
 * Final DialogBuilder that adds nothing beyond passing the context up.
 */
package unnamed;

import android.content.Context;

public final class AlertBuilder extends DialogBuilder {
    public AlertBuilder(Context context) {
        super(context);
    }
}
