package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
}
