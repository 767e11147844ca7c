/*
 * Creates view models by reflection. A public constructor that takes exactly one ShiftRepository
 * receives the repository held by the fragment's InventarioApp. Otherwise the public no-argument
 * constructor is used. Reflection failures are rethrown unchecked, with the class name in the
 * message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.landenex.kiosko.InventarioApp;

import java.lang.reflect.Constructor;

/**
 * Builds the screens' view models: one that takes a ShiftRepository gets the app's repository,
 * any other is built with its no-argument constructor.
 */
public final class RepositoryViewModelFactory implements ViewModelProvider.Factory {
    public final Fragment fragment;

    public RepositoryViewModelFactory(Fragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            for (Constructor<?> constructor : modelClass.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                // The parameter type must be ShiftRepository exactly; a constructor taking a
                // supertype or an interface of it falls through to the no-argument path.
                if (types.length == 1 && types[0] == ShiftRepository.class) {
                    // requireActivity throws when the fragment is not attached, so create must run
                    // while it is.
                    InventarioApp app = (InventarioApp) fragment.requireActivity().getApplication();
                    return modelClass.cast(constructor.newInstance(app.getRepository()));
                }
            }
            // A class without a public no-argument constructor throws NoSuchMethodException here,
            // which the catch below wraps.
            return modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + modelClass.getName(), e);
        }
    }
}
