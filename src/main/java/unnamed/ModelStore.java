package unnamed;

import androidx.lifecycle.ViewModelStore;

/** A view-model store (androidx ViewModelStore): NavControllerViewModel keeps one per back-stack entry. */
public class ModelStore extends ViewModelStore {
}
