package unnamed

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * A long press on an inventory row hands its entry to the adapter's second handler (extra); the
 * release that ends a long press is consumed so the row's tap does not run too.
 */
class ProductTouchListener(
    private val holder: ProductoInventarioViewHolder,
    private val adapter: InventoryHistoryAdapter,
    private val entry: ProductoConCategoria,
) : View.OnTouchListener {
    private var longPressed = false

    private val detector = GestureDetector(holder.itemView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            longPressed = true
            @Suppress("UNCHECKED_CAST")
            (adapter.extra as (Any?) -> Any?).invoke(entry)
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) longPressed = false
        detector.onTouchEvent(event)
        val consume = longPressed && (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL)
        if (consume) view.isPressed = false
        return consume
    }
}
