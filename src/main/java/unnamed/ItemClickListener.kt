package unnamed

import android.view.View

/** Taps on adapter rows. kind 0: remove this product's count row (item_conteo_producto). */
class ItemClickListener(val adapter: KioskoItemAdapter, val item: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> adapter.onRemove(item)
        }
    }
}
