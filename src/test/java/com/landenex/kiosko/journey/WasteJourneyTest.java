/*
 * Drives the waste and adjustment screen under Robolectric after a shift is opened with Pan at
 * price 1 and stock 7. One test records a waste and a negative cash adjustment, then checks the
 * stored movements and the stock. The other walks through the validation refusals and checks that
 * nothing was stored. Both read movements through the MOVES query.
 */
package com.landenex.kiosko.journey;

import static com.landenex.kiosko.TestSupport.rows;
import static com.landenex.kiosko.TestSupport.value;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.landenex.kiosko.R;
import com.landenex.kiosko.ui.merma.MermaSalidaFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** From the app's start: the waste and adjustment screen records movements of the open shift. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WasteJourneyTest {
    /**
     * Lists only the four kinds of movement this screen records, in insertion order. productoId IS
     * NULL comes back as 1 for a movement tied to no product and 0 otherwise.
     */
    private static final String MOVES = "SELECT tipo, productoId IS NULL, cantidad, observacion FROM movimiento_stock"
            + " WHERE tipo IN ('MERMA', 'AJUSTE_PRODUCTO', 'AJUSTE_DINERO_EFECTIVO', 'AJUSTE_DINERO_TRANSFERENCIA') ORDER BY id";

    @Test
    public void recordsAWasteAndACashAdjustment() {
        AppDriver app = AppDriver.withOpenShift(new String[]{"Pan", "1", "7"});
        app.go(R.id.mermaSalidaFragment, MermaSalidaFragment.class);

        // No type is chosen, yet the movement is stored as MERMA, so waste is the form's starting
        // type.
        app.choose(R.id.campoProducto, "Pan");
        app.type(R.id.campoCantidad, "2");
        app.type(R.id.campoObservacion, "vencido");
        app.click(R.id.botonRegistrarMovimiento);
        waitUntil("the waste", () -> rows(MOVES).size() == 1);
        // Waits for the product field to clear, which follows a successful save.
        waitUntil("the form to reset", () -> "".contentEquals(((TextView) app.view(R.id.campoProducto)).getText()));
        assertEquals("Movimiento registrado", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) app.view(R.id.campoCantidad)).getText().toString());

        app.choose(R.id.campoTipo, "Ajuste Dinero Efectivo");
        // A cash adjustment disables the product field, so the movement is stored with no product.
        assertFalse(app.view(R.id.campoProducto).isEnabled());
        // A negative amount is accepted for a cash adjustment.
        app.type(R.id.campoCantidad, "-50");
        app.click(R.id.botonRegistrarMovimiento);
        waitUntil("the cash adjustment", () -> rows(MOVES).size() == 2);

        assertEquals(Arrays.asList(Arrays.asList("MERMA", "0", "2", "vencido"), Arrays.asList("AJUSTE_DINERO_EFECTIVO", "1", "-50", null)),
                rows(MOVES));
        // Only the waste moved stock: 7 − 2 = 5.
        assertEquals("5", value("SELECT stockActual FROM producto WHERE nombre = 'Pan'"));
    }

    @Test
    public void refusesAnEmptyQuantityAZeroAdjustmentAndAWasteAboveTheStock() {
        AppDriver app = AppDriver.withOpenShift(new String[]{"Pan", "1", "7"});
        app.go(R.id.mermaSalidaFragment, MermaSalidaFragment.class);

        app.choose(R.id.campoProducto, "Pan");
        // No quantity is typed yet, so the required-fields message shows.
        app.click(R.id.botonRegistrarMovimiento);
        assertEquals("Completa los campos obligatorios", ShadowToast.getTextOfLatestToast());
        // Zero is refused for a waste.
        app.type(R.id.campoCantidad, "0");
        app.click(R.id.botonRegistrarMovimiento);
        assertEquals("La cantidad debe ser mayor a cero", ShadowToast.getTextOfLatestToast());
        // The 9 units exceed the stock of 7. This refusal arrives asynchronously, so the test
        // waits for it.
        app.type(R.id.campoCantidad, "9");
        app.click(R.id.botonRegistrarMovimiento);
        waitUntil("the stock message", () -> ShadowToast.getTextOfLatestToast().startsWith("Stock"));
        assertEquals("Stock insuficiente de Pan. Disponible: 7", ShadowToast.getTextOfLatestToast());

        // For a cash adjustment, zero gets its own message, since negative amounts are allowed
        // there.
        app.choose(R.id.campoTipo, "Ajuste Dinero Efectivo");
        app.type(R.id.campoCantidad, "0");
        app.click(R.id.botonRegistrarMovimiento);
        assertEquals("La cantidad no puede ser cero", ShadowToast.getTextOfLatestToast());

        // None of the attempts stored a movement or changed the stock.
        assertEquals(0, rows(MOVES).size());
        assertEquals("7", value("SELECT stockActual FROM producto WHERE nombre = 'Pan'"));
    }
}
