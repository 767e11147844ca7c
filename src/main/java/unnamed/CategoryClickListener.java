package unnamed;

import android.view.View;

import com.landenex.kiosko.data.model.Categoria;
import com.landenex.kiosko.ui.venta.VentaFragment;

/** A category chip of the sale screen: selects its category, or clears the selection when it was the selected one. */
public final class CategoryClickListener implements View.OnClickListener {
    public final Long selectedId;
    public final Categoria categoria;
    public final VentaFragment fragment;
    public final int kind;

    public CategoryClickListener(Long selectedId, Categoria categoria, VentaFragment fragment, int kind) {
        this.selectedId = selectedId;
        this.categoria = categoria;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        boolean wasSelected = selectedId != null && selectedId == categoria.id;
        fragment.getViewModel().seleccion.setValue(wasSelected ? null : categoria.id);
    }
}
