package unnamed;

import android.content.Intent;
import android.content.IntentSender;

/** An intent sender request: the sender, its fill-in intent and flags. */
public class IntentSenderParcel {
    public final IntentSender sender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public IntentSenderParcel(IntentSender sender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.sender = sender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }
}
