package unnamed;

import androidx.collection.LongSparseArray;

/** Map from long keys to values, androidx.collection's LongSparseArray. */
public class LongMap extends LongSparseArray<Object> {
}
