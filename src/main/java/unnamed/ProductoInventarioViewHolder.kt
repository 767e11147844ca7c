package unnamed

import com.landenex.kiosko.databinding.ItemProductoInventarioBinding

/** Row of the inventory list (InventoryHistoryAdapter view type 1). */
class ProductoInventarioViewHolder(
    @JvmField val adapter: InventoryHistoryAdapter,
    @JvmField val binding: ItemProductoInventarioBinding,
) : BaseViewHolder(binding.root) {
    /** The name's color from the layout, used again once a red (no stock) row is recycled. */
    @JvmField val defaultTextColor: Lazy<Int> = lazy { binding.nombreProductoInv.currentTextColor }
}
