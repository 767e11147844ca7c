package unnamed;

import android.os.Handler;
import android.os.Message;

/** Serves BottomSheetInsetsListener's library roles (not its schema-result role): only the members it uses. */
public final class MessageCallback implements Handler.Callback {
    public final int kind;

    public MessageCallback(int kind) {
        this.kind = kind;
    }

    /** Message 1 carries a task to release on this thread. */
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((DeferredTask) message.obj).release();
            return true;
        }
        return false;
    }
}
