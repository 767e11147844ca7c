package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The screens' fragment base: they build their view in the two-argument onCreateView.
 */
public abstract class BaseFragment extends Fragment {
    public boolean called;

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** The manager that dialogs and sheets of this screen are shown with. */
    public final FragmentManager getDialogManager() {
        return getChildFragmentManager();
    }

    /** Registers an activity result launcher; call it before the fragment is created. */
    public final ActivityResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }
}
