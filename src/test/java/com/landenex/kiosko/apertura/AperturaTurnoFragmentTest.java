/*
 * Drives the opening-shift fragment through its real views. setUp seeds two products in a fresh
 * app, hosts the fragment on a navigation controller, and waits until the list has laid out both
 * rows, because the row helper reads child views that exist only after that. The test deletes one
 * row with its trash button, then checks the list, the toast, the product table and the logged
 * stock movement, and finally types a search that matches nothing.
 */
package com.landenex.kiosko.apertura;

import static com.landenex.kiosko.TestSupport.rows;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import com.landenex.kiosko.R;
import com.landenex.kiosko.TestSupport;
import com.landenex.kiosko.databinding.ItemConteoProductoBinding;
import com.landenex.kiosko.ui.turno.AperturaTurnoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The opening screen's product delete (a count row's trash button) and search through its views, which the journey (OpeningJourneyTest)
 * does not take; hosted with a NavController whose destinations are only recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AperturaTurnoFragmentTest {
    private AperturaTurnoFragment fragment;

    @Before
    public void setUp() {
        TestSupport.freshApp();
        TestSupport.producto("Pan", "1.00", "7", null);
        TestSupport.producto("Leche", "2.00", "4", null);
        fragment = new AperturaTurnoFragment();
        TestSupport.host(fragment, R.id.aperturaTurnoFragment);
        // Rows load after hosting, so touching row(0) before both children exist would find no
        // view.
        waitUntil("the count rows", () -> fragment.binding.recyclerConteoProductos.getChildCount() == 2);
    }

    /**
     * Binds the child at on-screen position i, so the index follows display order, not product id.
     */
    private ItemConteoProductoBinding row(int i) {
        return ItemConteoProductoBinding.bind(fragment.binding.recyclerConteoProductos.getChildAt(i));
    }

    @Test
    public void deleteProductAndSearch() {
        // Rows are listed by name, so row 0 is Leche and row 1 is Pan; deleting row 0 removes
        // Leche and leaves Pan at position 0.
        row(0).botonEliminarProductoConteo.performClick();
        waitUntil("one row", () -> fragment.binding.recyclerConteoProductos.getChildCount() == 1);
        assertEquals("Pan", row(0).nombreProductoConteo.getText().toString());
        waitUntil("the toast", () -> "Producto eliminado".equals(ShadowToast.getTextOfLatestToast()));
        // The query counts only rows with activo = 1, so Leche no longer appears among active
        // products.
        assertEquals(Arrays.asList(Arrays.asList("Pan")), rows("SELECT nombre FROM producto WHERE activo = 1"));
        // The delete logs exactly one AJUSTE_PRODUCTO movement whose observation names the deleted
        // product.
        assertEquals(Arrays.asList(Arrays.asList("AJUSTE_PRODUCTO", "Eliminación de producto: Leche")),
                rows("SELECT tipo, observacion FROM movimiento_stock"));
        // "zzz" matches neither remaining name, so the list empties.
        fragment.binding.campoBusquedaApertura.setText("zzz");
        waitUntil("no rows", () -> fragment.binding.recyclerConteoProductos.getChildCount() == 0);
    }
}
