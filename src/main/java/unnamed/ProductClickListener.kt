package unnamed

import android.view.View

/** A tap on an inventory row hands its entry to the adapter's first handler. */
class ProductClickListener(
    private val holder: ProductoInventarioViewHolder,
    private val adapter: InventoryHistoryAdapter,
    private val entry: ProductoConCategoria,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        @Suppress("UNCHECKED_CAST")
        (adapter.source as (Any?) -> Any?).invoke(entry)
    }
}
