package unnamed;

import android.content.Intent;

/** An activity result: its code and data. */
public class IntentParcel {
    public final Intent data;
    public final int resultCode;

    public IntentParcel(Intent data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}
