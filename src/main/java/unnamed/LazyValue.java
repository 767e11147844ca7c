package unnamed;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A lazily created view model: androidx ViewModelLazy built from a KClassRef. */
public class LazyValue implements Lazy {
    public final ViewModelLazy delegate;

    public LazyValue(KClassRef modelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.delegate = new ViewModelLazy(modelClass.kotlinClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }
}
