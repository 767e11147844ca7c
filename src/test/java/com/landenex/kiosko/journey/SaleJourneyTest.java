/*
 * Drives the sale screen end to end under Robolectric through AppDriver, with products seeded as
 * name, price and stock triples and a shift opened first. Each test taps grid cells, edits
 * quantities or works the TicketSheet. It then waits with waitUntil for the asynchronous UI and
 * database updates. Last, it checks badges, the ticket button, toasts, and the venta,
 * detalle_venta and producto rows read back by SQL. The class-wide phone-sized qualifiers give
 * every test the same screen size, so the views it needs are laid out.
 */
package com.landenex.kiosko.journey;

import static com.landenex.kiosko.TestSupport.idle;
import static com.landenex.kiosko.TestSupport.rows;
import static com.landenex.kiosko.TestSupport.value;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static com.landenex.kiosko.journey.AppDriver.chip;
import static com.landenex.kiosko.journey.AppDriver.texts;
import static com.landenex.kiosko.journey.AppDriver.ticketLine;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.landenex.kiosko.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.TicketSheet;

/** From the app's start: the sale screen and its ticket sheet, after the shift is opened. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SaleJourneyTest {
    /**
     * Reads the text of the TextView with the given id inside a grid cell or ticket line. A
     * missing id ends in a NullPointerException and a view of another kind in a
     * ClassCastException, and either one fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tapAndLongPressFillTheTicketWithBadges() {
        // Pan costs 1 with stock 7 and Leche costs 2 with stock 4. Agua has stock 0, so tapping it
        // must add nothing.
        AppDriver app = AppDriver.withOpenShift(new String[]{"Pan", "1", "7"}, new String[]{"Leche", "2", "4"},
                new String[]{"Agua", "1", "0"});
        // The ticket button stays hidden while the cart is empty.
        View fab = app.view(R.id.fabTicket);
        assertEquals(View.GONE, fab.getVisibility());

        // Tapping adds one, a second tap grows the line; a product without stock is not added.
        app.tap("Pan");
        // The second tap raises Pan's line to 2 rather than adding a second line.
        app.tap("Pan");
        app.tap("Agua");
        // Leche is set to a fractional quantity, so the cart takes decimals.
        app.setQuantity("Leche", "1.5");
        // Badges refresh asynchronously, so the test waits on Leche's badge before the checks
        // below.
        waitUntil("the badges", () -> "1.5".equals(text(app.cell("Leche"), R.id.badgeCantidad)));
        assertEquals("2", text(app.cell("Pan"), R.id.badgeCantidad));
        // A product left out of the cart shows no badge at all, not a zero.
        assertEquals(View.GONE, app.cell("Agua").findViewById(R.id.badgeCantidad).getVisibility());
        // The amount is 2 × $1.00 for Pan plus 1.5 × $2.00 for Leche, which makes $5.00.
        assertEquals("Ticket (5)\n$5.00", ((TextView) fab).getText().toString());
    }

    @Test
    public void searchAndCategoryChipsFilterTheGrid() {
        // This test builds its data through the UI, with one product in a new category, before
        // opening the shift with 100.
        AppDriver app = new AppDriver();
        app.createProduct("Pan", "1", "7");
        app.createProductInNewCategory("Leche", "2", "4", "Lácteos");
        app.openShift("100");
        waitUntil("both products", () -> app.grid().size() == 2);

        // The lower-case query still has to match Leche.
        app.type(R.id.campoBusqueda, "lech");
        waitUntil("the search", () -> app.grid().equals(Collections.singletonList("Leche")));
        // An empty query must bring back the full grid.
        app.type(R.id.campoBusqueda, "");
        waitUntil("all again", () -> app.grid().size() == 2);

        ChipGroup chips = app.view(R.id.chipGroupCategorias);
        // Two chips are expected, Todas and the single category Lácteos.
        waitUntil("the chips", () -> chips.getChildCount() == 2);
        chip(chips, "Lácteos").performClick();
        waitUntil("the category filter", () -> app.grid().equals(Collections.singletonList("Leche")));
        // Clicking the checked chip again unchecks it and drops the category filter.
        chip(chips, "Lácteos").performClick();
        waitUntil("no category", () -> app.grid().size() == 2);

        // "Todas" clears the search.
        app.type(R.id.campoBusqueda, "pan");
        waitUntil("the search", () -> app.grid().equals(Collections.singletonList("Pan")));
        // Todas resets both filters, so the search field must be emptied too, which the next
        // assert checks.
        chip(chips, "Todas").performClick();
        waitUntil("the search cleared", () -> app.grid().size() == 2);
        assertEquals("", ((EditText) app.view(R.id.campoBusqueda)).getText().toString());
    }

    @Test
    public void ticketSheetChangesAndEmptiesTheCart() {
        AppDriver app = AppDriver.withOpenShift(new String[]{"Pan", "1", "7"}, new String[]{"Leche", "2", "4"});
        app.tap("Pan");
        app.tap("Leche");
        TicketSheet sheet = app.openTicket();
        // One Pan at $1 plus one Leche at $2 gives $3.00.
        assertEquals("Total: $3.00", sheet.binding.totalTicket.getText().toString());

        // Plus raises Pan to 2, so the total becomes 2 × $1 + 1 × $2 = $4.00.
        ticketLine(sheet, "Pan").findViewById(R.id.botonAumentar).performClick();
        waitUntil("Pan at 2", () -> "2".equals(text(ticketLine(sheet, "Pan"), R.id.cantidadTicket)));
        assertEquals("Total: $4.00", sheet.binding.totalTicket.getText().toString());
        ticketLine(sheet, "Pan").findViewById(R.id.botonDisminuir).performClick();
        waitUntil("Pan at 1", () -> "1".equals(text(ticketLine(sheet, "Pan"), R.id.cantidadTicket)));
        // Minus at 1 takes the line out; the remove button too.
        ticketLine(sheet, "Leche").findViewById(R.id.botonDisminuir).performClick();
        // Leche was at 1, so minus removed its line instead of leaving it at 0.
        waitUntil("Leche gone", () -> texts(sheet.binding.recyclerTicket, R.id.nombreProductoTicket).equals(Collections.singletonList("Pan")));
        ticketLine(sheet, "Pan").findViewById(R.id.botonEliminarLinea).performClick();
        // With the last line removed, the empty-ticket text shows and the ticket button hides
        // again.
        waitUntil("the empty ticket", () -> sheet.binding.textoTicketVacio.isShown());
        assertEquals(View.GONE, app.view(R.id.fabTicket).getVisibility());
        // The sheet is closed so the grid beneath it can be tapped again.
        AppDriver.closeTicket(sheet);

        // "Vaciar ticket".
        app.tap("Pan");
        app.tap("Leche");
        TicketSheet again = app.openTicket();
        ticketLine(again, "Leche");
        // Emptying the cart stores no sale, and the count of venta rows confirms it.
        again.binding.botonVaciarTicket.performClick();
        waitUntil("the empty ticket", () -> again.binding.textoTicketVacio.isShown());
        assertEquals(View.GONE, app.view(R.id.fabTicket).getVisibility());
        assertEquals(0, rows("SELECT * FROM venta").size());
    }

    @Test
    public void completesSalesInCashAndSplitAndRefusesTooMuch() {
        AppDriver app = AppDriver.withOpenShift(new String[]{"Pan", "1", "7"}, new String[]{"Leche", "2", "4"});
        // This is the open shift's id, which every stored sale must carry in turnoId.
        String turno = value("SELECT id FROM turno WHERE estado = 'ABIERTO'");

        // A cash sale of 2 Pan and 1.5 Leche, $5.00 in all.
        app.sell(R.id.radioEfectivo, null, null, "Pan", "2", "Leche", "1.5");
        // The split shows what remains while the amounts are typed.
        app.tap("Pan");
        TicketSheet sheet = app.openTicket();
        // Choosing split payment reveals the two amount fields.
        sheet.binding.radioDividido.performClick();
        assertEquals(View.VISIBLE, sheet.binding.layoutPagoDividido.getVisibility());
        sheet.binding.campoMontoEfectivo.setText("0.25");
        // The remainder follows the typed text with no button press: $1.00 − $0.25 = $0.75.
        assertEquals("Restante: $0.75", sheet.binding.textoRestanteDividido.getText().toString());
        sheet.binding.campoMontoTransferencia.setText("0.75");
        assertEquals("Restante: $0.00", sheet.binding.textoRestanteDividido.getText().toString());
        // Cash of $0.25 plus a transfer of $0.75 covers the $1.00 total exactly, so the sale goes
        // through and the cart empties.
        sheet.binding.botonCompletarVenta.performClick();
        waitUntil("the cart to empty", () -> app.view(R.id.fabTicket).getVisibility() == View.GONE);
        AppDriver.closeTicket(sheet);

        // Sales are listed in id order: first the cash sale for 5, then the mixed sale for 1.
        // Neither is voided, and both are on the open shift. Values are compared as the strings
        // the query returns, so forms such as 5.0 and 1 are part of the expectation.
        assertEquals(Arrays.asList(
                Arrays.asList("CASH", "5.0", "5.0", "0", "0", turno),
                Arrays.asList("MIXED", "1", "0.25", "0.75", "0", turno)),
                rows("SELECT metodoPago, total, montoEfectivo, montoTransferencia, anulada, turnoId FROM venta ORDER BY id"));
        // Each line keeps its unit price and subtotal, as in Leche's 1.5 × 2 = 3.0. Sale 2 holds
        // the single Pan.
        assertEquals(Arrays.asList(
                Arrays.asList("1", "Pan", "2", "1", "2"),
                Arrays.asList("1", "Leche", "1.5", "2", "3.0"),
                Arrays.asList("2", "Pan", "1", "1", "1")),
                rows("SELECT d.ventaId, p.nombre, d.cantidad, d.precioUnitarioVenta, d.subtotal FROM detalle_venta d"
                        + " JOIN producto p ON p.id = d.productoId ORDER BY d.id"));
        // Stock falls by what was sold: Pan goes 7 − 2 − 1 = 4, and Leche goes 4 − 1.5 = 2.5.
        assertEquals(Arrays.asList(Arrays.asList("Leche", "2.5"), Arrays.asList("Pan", "4")),
                rows("SELECT nombre, stockActual FROM producto ORDER BY nombre"));

        // More than the stock is refused with its message; nothing is stored and the ticket keeps its line.
        app.setQuantity("Leche", "3");
        TicketSheet refused = app.openTicket();
        refused.binding.botonCompletarVenta.performClick();
        // String.valueOf turns a missing toast into the text "null", so the wait keeps polling
        // instead of throwing.
        waitUntil("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Stock"));
        assertEquals("Stock insuficiente de Leche. Disponible: 2.5", ShadowToast.getTextOfLatestToast());
        // Lets pending work finish, so that a stray insert would show in the counts below.
        idle();
        assertEquals(2, rows("SELECT * FROM venta").size());
        assertEquals("2.5", value("SELECT stockActual FROM producto WHERE nombre = 'Leche'"));
        // The refused line remains on the ticket.
        assertEquals(Collections.singletonList("Leche"), texts(refused.binding.recyclerTicket, R.id.nombreProductoTicket));
    }
}
