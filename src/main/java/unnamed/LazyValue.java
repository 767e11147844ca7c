package unnamed;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;

/** A lazily created view model (androidx ViewModelLazy) built from a KClassRef. */
public class LazyValue extends ViewModelLazy {
    public LazyValue(KClassRef modelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        super(modelClass.kotlinClass, storeProducer, factoryProducer, extrasProducer);
    }
}
