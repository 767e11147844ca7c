package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** An ActivityResultLauncher; a(input) is launch(input). */
public final class ResultLauncher extends ActivityResultLauncher<Object> {
    private final ActivityResultLauncher delegate;

    public ResultLauncher(ActivityResultLauncher delegate) {
        this.delegate = delegate;
    }

    public void a(Object input) {
        launch(input);
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        delegate.launch(input, options);
    }

    @Override
    public void unregister() {
        delegate.unregister();
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        return delegate.getContract();
    }
}
