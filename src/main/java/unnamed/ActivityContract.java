/*
 * Picks one of two androidx activity result contracts once, in the constructor. It forwards intent
 * creation, result parsing and the synchronous-result shortcut to that contract unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** The activity result contract by kind: 0 picks content (GetContent), 4 takes a picture (TakePicture). */
public final class ActivityContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    private final ActivityResultContract delegate;

    public ActivityContract(int kind) {
        this.kind = kind;
        // Only kind 4 selects TakePicture; 0 and every other value fall back to GetContent, so
        // kind 1, for example, behaves as GetContent.
        this.delegate = kind == 4 ? new ActivityResultContracts.TakePicture() : new ActivityResultContracts.GetContent();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return delegate.getSynchronousResult(context, input);
    }
}
