/*
 * Builds a shift with two sales through AppDriver, then checks the history screen: the event
 * order, the sale detail dialog, voiding a sale, and the close button. twoSales sets up the shared
 * scenario. The events and cashSaleDetail helpers find rows in the history RecyclerView by the
 * text they show. Database results are checked with rows and value from TestSupport, and each
 * check waits until the list or the tables show the expected state.
 */
package com.landenex.kiosko.journey;

import static com.landenex.kiosko.TestSupport.idle;
import static com.landenex.kiosko.TestSupport.rows;
import static com.landenex.kiosko.TestSupport.value;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static com.landenex.kiosko.journey.AppDriver.row;
import static com.landenex.kiosko.journey.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.kiosko.R;
import com.landenex.kiosko.ui.historial.HistorialFragment;
import com.landenex.kiosko.ui.turno.CierreTurnoFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** From the app's start: the shift history after opening a shift and two sales. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HistoryJourneyTest {
    /**
     * Reads a TextView's text under root. It fails with a NullPointerException if root has no view
     * with that id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens a shift with Pan and Leche, sells 2 Pan and 1.5 Leche in cash, then 1 Leche by transfer; shows the history. */
    private static AppDriver twoSales() {
        // Pan sells at 1 with stock 7, and Leche sells at 2 with stock 4.
        AppDriver app = AppDriver.withOpenShift(new String[]{"Pan", "1", "7"}, new String[]{"Leche", "2", "4"});
        // Cash sale total: 2 Pan × 1 = 2.00, plus 1.5 Leche × 2 = 3.00, gives 5.00.
        app.sell(R.id.radioEfectivo, null, null, "Pan", "2", "Leche", "1.5");
        // Transfer sale total: 1 Leche × 2 = 2.00.
        app.sell(R.id.radioTransferencia, null, null, "Leche", "1");
        app.go(R.id.historialFragment, HistorialFragment.class);
        // The history fills in after the screen opens, so the test counts "Venta" rows until both
        // sales are shown.
        waitUntil("both sales", () -> texts(events(app), R.id.textoTipoEvento).stream().filter("Venta"::equals).count() == 2);
        return app;
    }

    /**
     * The history list of the current screen. It is looked up again on every call, so each read
     * sees the latest rows.
     */
    private static RecyclerView events(AppDriver app) {
        return app.view(R.id.recyclerHistorial);
    }

    /** Taps the cash sale's row and returns the detail dialog. */
    private static AlertDialog cashSaleDetail(AppDriver app) {
        // The row lookup returns null until the row is bound, so the test waits before it clicks.
        waitUntil("the cash sale", () -> row(events(app), R.id.textoDetalleEvento, "Total: $5.00 · Efectivo") != null);
        row(events(app), R.id.textoDetalleEvento, "Total: $5.00 · Efectivo").performClick();
        // Runs pending main-thread work, so the detail dialog is showing before dialog() fetches
        // the latest one.
        idle();
        return AppDriver.dialog();
    }

    @Test
    public void showsTheOpeningAndBothSalesNewestFirst() {
        // Newest first means the transfer sale is listed above the earlier cash sale.
        AppDriver app = twoSales();
        RecyclerView list = events(app);
        List<String> types = texts(list, R.id.textoTipoEvento);
        // Only the first two rows are compared, because the opening event sits further down the
        // list.
        assertEquals(Arrays.asList("Venta", "Venta"), types.subList(0, 2));
        assertEquals(Arrays.asList("Total: $2.00 · Transferencia", "Total: $5.00 · Efectivo"),
                texts(list, R.id.textoDetalleEvento).subList(0, 2));
        View opening = row(list, R.id.textoTipoEvento, "Apertura de turno");
        // The opening row shows the 100.00 of initial cash that withOpenShift enters.
        assertEquals("Efectivo inicial: $100.00", text(opening, R.id.textoDetalleEvento));
        for (String time : texts(list, R.id.textoFechaEvento)) {
            // Each time reads as dd/MM/yyyy, then an hour of one or two digits, minutes, and some
            // trailing text after a space.
            assertTrue(time, time.matches("\\d\\d/\\d\\d/\\d{4} \\d{1,2}:\\d\\d .+"));
        }
    }

    @Test
    public void saleDetailShowsItsLines() {
        AppDriver app = twoSales();
        AlertDialog dialog = cashSaleDetail(app);
        assertEquals("Total: $5.00", text(dialog.getWindow().getDecorView(), R.id.totalDetalleVenta));
        RecyclerView lines = dialog.findViewById(R.id.recyclerDetalleVenta);
        waitUntil("the lines", () -> texts(lines, R.id.nombreProductoDetalle).size() == 2);
        // The lines keep the order in which they were sold: Pan first, then Leche.
        assertEquals(Arrays.asList("Pan", "Leche"), texts(lines, R.id.nombreProductoDetalle));
        assertEquals(Arrays.asList("2", "1.5"), texts(lines, R.id.cantidadDetalle));
        // Subtotals: 2 × 1 = $2.00 and 1.5 × 2 = $3.00, which add up to the $5.00 total.
        assertEquals(Arrays.asList("$2.00", "$3.00"), texts(lines, R.id.subtotalDetalle));
        assertEquals("Anular Venta", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void voidingReturnsTheStockAndIsRefusedTheSecondTime() {
        AppDriver app = twoSales();
        // A double tap opens the detail twice.
        AlertDialog first = cashSaleDetail(app);
        // The second dialog is the one confirmed. The first one stays open for the refusal check
        // below.
        AlertDialog second = cashSaleDetail(app);
        AppDriver.positive(second);
        // The wait needs two REVERSO_VENTA_ANULADA rows, one for each line of the cash sale.
        waitUntil("the sale voided", () -> row(events(app), R.id.textoTipoEvento, "Venta anulada") != null
                && rows("SELECT * FROM movimiento_stock WHERE tipo = 'REVERSO_VENTA_ANULADA'").size() == 2);
        assertEquals(Arrays.asList(Arrays.asList("1")), rows("SELECT anulada FROM venta WHERE metodoPago = 'CASH'"));
        // Leche went 4 → 1.5 after both sales and gets back the 1.5 from the cash sale, giving
        // 3.0. Pan goes 7 → 5 → 7.
        assertEquals(Arrays.asList(Arrays.asList("Leche", "3.0"), Arrays.asList("Pan", "7")),
                rows("SELECT nombre, stockActual FROM producto ORDER BY nombre"));
        assertEquals(2, rows("SELECT * FROM movimiento_stock WHERE tipo = 'REVERSO_VENTA_ANULADA'").size());

        // The voided sale's detail offers no "Anular Venta"; the dialog opened before is refused.
        Button anular = cashSaleDetail(app).getButton(DialogInterface.BUTTON_POSITIVE);
        // The button may be missing or merely hidden, and either case counts as not offered.
        assertTrue(anular == null || anular.getVisibility() != View.VISIBLE);
        // The first dialog was built before the void, so it still shows the button. Pressing it
        // must be refused.
        AppDriver.positive(first);
        // The sale id is read to build the expected refusal message.
        String id = value("SELECT id FROM venta WHERE metodoPago = 'CASH'");
        // String.valueOf turns a missing toast into "null", so startsWith never throws while
        // waiting.
        waitUntil("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("La venta"));
        assertEquals("La venta #" + id + " ya estaba anulada", ShadowToast.getTextOfLatestToast());
        // The refused void changes nothing: Pan stays at 7 and no reversal rows are added.
        assertEquals("7", value("SELECT stockActual FROM producto WHERE nombre = 'Pan'"));
        assertEquals(2, rows("SELECT * FROM movimiento_stock WHERE tipo = 'REVERSO_VENTA_ANULADA'").size());
    }

    @Test
    public void cerrarTurnoGoesToTheClosingScreen() {
        AppDriver app = AppDriver.withOpenShift(new String[]{"Pan", "1", "7"});
        app.go(R.id.historialFragment, HistorialFragment.class);
        app.click(R.id.botonCerrarTurno);
        waitUntil("the closing screen", () -> app.screen() instanceof CierreTurnoFragment && app.screen().isResumed());
        // The navigation destination is checked as well as the fragment class.
        assertEquals(R.id.cierreTurnoFragment, app.destination());
    }
}
