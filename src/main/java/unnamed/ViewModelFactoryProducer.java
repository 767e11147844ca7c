/*
 * When invoked, supplies a new RepositoryViewModelFactory for the fragment. The stored kind does
 * not change what invoke returns.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** The factory producer of a screen's view model lazy. */
public final class ViewModelFactoryProducer implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public ViewModelFactoryProducer(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return new RepositoryViewModelFactory(fragment);
    }
}
