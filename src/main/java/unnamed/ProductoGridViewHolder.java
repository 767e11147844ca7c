package unnamed;

import android.view.View;

import com.landenex.kiosko.databinding.ItemProductoGridBinding;

import java.math.BigDecimal;
import java.util.Map;

/** A product cell of the sale grid. */
public final class ProductoGridViewHolder extends ListItemHolder {
    public final KioskoItemAdapter adapter;
    public final ItemProductoGridBinding binding;

    public ProductoGridViewHolder(KioskoItemAdapter adapter, ItemProductoGridBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    /** The badges: the quantity of the product in the cart (hidden at none) and its stock. */
    public void bindQuantity(ProductoConCategoria entry) {
        BigDecimal quantity = (BigDecimal) ((Map) adapter.thirdSource).get(entry.producto.id);
        if (quantity != null && quantity.signum() > 0) {
            binding.badgeCantidad.setText(quantity.toPlainString());
            binding.badgeCantidad.setVisibility(View.VISIBLE);
        } else {
            binding.badgeCantidad.setVisibility(View.GONE);
        }
        binding.badgeStock.setText(entry.producto.stockActual.toPlainString());
    }
}
