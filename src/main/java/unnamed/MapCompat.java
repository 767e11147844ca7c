package unnamed;

import androidx.collection.ArrayMap;

/** Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public class MapCompat extends ArrayMap<Object, Object> {
}
