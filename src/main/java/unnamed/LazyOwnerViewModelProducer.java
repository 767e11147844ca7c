/*
 * Gives one piece of a lazily resolved view-model owner on each invoke: its ViewModelStore for
 * even kinds, its default creation extras for odd ones.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * Reads the lazily resolved view-model owner: kinds 6, 8 and 10 give its ViewModelStore, kinds 7,
 * 9 and 11 its default creation extras.
 */
public final class LazyOwnerViewModelProducer implements Function0 {
    public final int kind;
    public final Object owner;

    public LazyOwnerViewModelProducer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The lazy is read only when invoked, not when this producer is built, so the owner need
        // not exist yet at construction.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
        if (kind % 2 == 0) {
            return storeOwner.getViewModelStore();
        }
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
        }
        // An owner without a default factory has no extras of its own, so the empty extras stand
        // in.
        return CreationExtras.Empty.INSTANCE;
    }
}
