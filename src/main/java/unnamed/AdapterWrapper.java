/*
 * Holds one list adapter in a final field set once at construction.
 */
package unnamed;

public final class AdapterWrapper {
    public final BaseListAdapter adapter;

    public AdapterWrapper(BaseListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
