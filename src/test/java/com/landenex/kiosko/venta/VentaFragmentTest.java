package com.landenex.kiosko.venta;

import static com.landenex.kiosko.venta.SaleHost.rows;
import static com.landenex.kiosko.venta.SaleHost.rowsOf;
import static com.landenex.kiosko.venta.SaleHost.scalarLong;
import static com.landenex.kiosko.venta.SaleHost.scalarText;
import static com.landenex.kiosko.venta.SaleHost.text;
import static com.landenex.kiosko.venta.SaleHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.landenex.kiosko.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sale screen (VentaFragment) and its ticket sheet, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class VentaFragmentTest {
    private long turnoId;
    private long pan;
    private long queso;
    private Fragment venta;

    /** Later test classes get a fresh database, not this test's singleton. */
    @After
    public void tearDown() {
        SaleHost.resetDb();
    }

    @Before
    public void setUp() {
        SaleHost.resetDb();
        turnoId = SaleHost.abrirTurno("100");
        long lacteos = SaleHost.categoria("Lácteos");
        pan = SaleHost.producto("Pan", "2.00", "10", null);
        queso = SaleHost.producto("Queso", "4.00", "5", lacteos);
        SaleHost.producto("Agua", "1.00", "0", null);
    }

    private void open() throws Exception {
        venta = SaleHost.screen("com.landenex.kiosko.ui.venta.VentaFragment");
        SaleHost.host(venta);
        waitUntil("3 products", () -> names().size() == 3);
    }

    private View root() {
        return venta.requireView();
    }

    private RecyclerView recycler() {
        return root().findViewById(R.id.recyclerProductos);
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (View row : rowsOf(recycler())) {
            out.add(text(row, R.id.nombreProducto));
        }
        return out;
    }

    private View cell(String nombre) {
        for (View row : rowsOf(recycler())) {
            if (text(row, R.id.nombreProducto).equals(nombre)) {
                return row;
            }
        }
        throw new AssertionError("no cell " + nombre);
    }

    private void tap(String nombre) {
        cell(nombre).findViewById(R.id.contenedorProducto).performClick();
        SaleHost.idle();
    }

    /** Long-press, then type the quantity into the dialog's field. */
    private void setQuantity(String nombre, String cantidad) {
        cell(nombre).findViewById(R.id.contenedorProducto).performLongClick();
        SaleHost.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<EditText> fields = SaleHost.find(dialog.getWindow().getDecorView(), EditText.class);
        assertEquals(1, fields.size());
        fields.get(0).setText(cantidad);
        dialog.dismiss();
        SaleHost.idle();
    }

    private View fab() {
        return root().findViewById(R.id.fabTicket);
    }

    private String fabText() {
        return ((android.widget.TextView) fab()).getText().toString();
    }

    private DialogFragment sheetFragment() {
        return (DialogFragment) venta.getChildFragmentManager().findFragmentByTag("ticket");
    }

    private View openTicket() {
        fab().performClick();
        SaleHost.idle();
        return sheetFragment().requireView();
    }

    private static List<View> ticketRows(View sheet) {
        return rowsOf(sheet.findViewById(R.id.recyclerTicket));
    }

    private static View ticketLine(View sheet, String nombre) {
        for (View row : ticketRows(sheet)) {
            if (text(row, R.id.nombreProductoTicket).equals(nombre)) {
                return row;
            }
        }
        throw new AssertionError("no ticket line " + nombre);
    }

    private static void assertNumber(String expected, String actual) {
        assertEquals(expected + " vs " + actual, 0, new BigDecimal(expected).compareTo(new BigDecimal(actual)));
    }

    private static String stock(long id) {
        return scalarText("SELECT stockActual FROM producto WHERE id = ?", id);
    }

    @Test
    public void tapAddsLongPressSetsQuantityAndSearchFilters() throws Exception {
        open();
        assertEquals(View.GONE, fab().getVisibility());
        tap("Pan");
        tap("Pan");
        // Without stock a tap adds nothing.
        tap("Agua");
        assertEquals(View.VISIBLE, fab().getVisibility());
        assertTrue(fabText(), fabText().startsWith("Ticket (4)\n"));
        assertEquals("2", text(cell("Pan"), R.id.badgeCantidad));
        assertEquals(View.GONE, cell("Agua").findViewById(R.id.badgeCantidad).getVisibility());

        setQuantity("Queso", "1.5");
        assertEquals("1.5", text(cell("Queso"), R.id.badgeCantidad));
        assertTrue(fabText(), fabText().startsWith("Ticket (10)\n"));

        EditText busqueda = root().findViewById(R.id.campoBusqueda);
        busqueda.setText("que");
        waitUntil("search", () -> names().equals(Collections.singletonList("Queso")));
        busqueda.setText("");
        waitUntil("all again", () -> names().size() == 3);

        // A category chip selects its category; a second tap clears the selection.
        ChipGroup chips = root().findViewById(R.id.chipGroupCategorias);
        waitUntil("chips", () -> chips.getChildCount() == 2);
        chips.getChildAt(1).performClick();
        waitUntil("category filter", () -> names().equals(Collections.singletonList("Queso")));
        waitUntil("chip checked", () -> ((Chip) chips.getChildAt(1)).isChecked());
        chips.getChildAt(1).performClick();
        waitUntil("no category", () -> names().size() == 3);

        // "Todas" clears the search text.
        busqueda.setText("pan");
        waitUntil("search pan", () -> names().equals(Collections.singletonList("Pan")));
        chips.getChildAt(0).performClick();
        waitUntil("search cleared", () -> names().size() == 3);
        assertEquals("", busqueda.getText().toString());
    }

    @Test
    public void completeSaleInCashThenSplit() throws Exception {
        open();
        tap("Pan");
        tap("Pan");
        setQuantity("Queso", "1.5");
        View sheet = openTicket();
        assertTrue(text(sheet, R.id.totalTicket).startsWith("Total: "));
        assertEquals(R.id.radioEfectivo, ((RadioGroup) sheet.findViewById(R.id.grupoMetodoPago)).getCheckedRadioButtonId());
        sheet.findViewById(R.id.botonCompletarVenta).performClick();
        // The cart empties once the sale is stored.
        waitUntil("cart emptied", () -> fab().getVisibility() == View.GONE);
        assertEquals(Long.valueOf(1), scalarLong("SELECT COUNT(*) FROM venta"));

        String[] v = rows("SELECT id, metodoPago, total, montoEfectivo, montoTransferencia, anulada, turnoId FROM venta").get(0);
        assertEquals("CASH", v[1]);
        assertNumber("10", v[2]);
        assertNumber("10", v[3]);
        assertNumber("0", v[4]);
        assertEquals("0", v[5]);
        assertEquals(String.valueOf(turnoId), v[6]);
        List<String[]> lines = rows("SELECT productoId, cantidad, precioUnitarioVenta, subtotal FROM detalle_venta WHERE ventaId = ? ORDER BY productoId", v[0]);
        assertEquals(2, lines.size());
        assertEquals(String.valueOf(pan), lines.get(0)[0]);
        assertNumber("2", lines.get(0)[1]);
        assertNumber("2.00", lines.get(0)[2]);
        assertNumber("4", lines.get(0)[3]);
        assertEquals(String.valueOf(queso), lines.get(1)[0]);
        assertNumber("1.5", lines.get(1)[1]);
        assertNumber("4.00", lines.get(1)[2]);
        assertNumber("6", lines.get(1)[3]);
        assertNumber("8", stock(pan));
        assertNumber("3.5", stock(queso));
        assertEquals(0, ticketRows(sheet).size());

        // Split payment.
        sheetFragment().dismissNow();
        tap("Pan");
        sheet = openTicket();
        ((RadioGroup) sheet.findViewById(R.id.grupoMetodoPago)).check(R.id.radioDividido);
        SaleHost.idle();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.layoutPagoDividido).getVisibility());
        ((EditText) sheet.findViewById(R.id.campoMontoEfectivo)).setText("1.5");
        ((EditText) sheet.findViewById(R.id.campoMontoTransferencia)).setText("0.5");
        sheet.findViewById(R.id.botonCompletarVenta).performClick();
        waitUntil("second sale", () -> fab().getVisibility() == View.GONE);
        assertEquals(Long.valueOf(2), scalarLong("SELECT COUNT(*) FROM venta"));
        String[] d = rows("SELECT metodoPago, total, montoEfectivo, montoTransferencia FROM venta ORDER BY id DESC").get(0);
        assertEquals("MIXED", d[0]);
        assertNumber("2", d[1]);
        assertNumber("1.5", d[2]);
        assertNumber("0.5", d[3]);
        assertNumber("7", stock(pan));
    }

    @Test
    public void sellingMoreThanTheStockIsRefused() throws Exception {
        open();
        setQuantity("Queso", "6");
        View sheet = openTicket();
        sheet.findViewById(R.id.botonCompletarVenta).performClick();
        waitUntil("refusal toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Stock insuficiente de Queso. Disponible: 5", ShadowToast.getTextOfLatestToast());
        assertEquals(Long.valueOf(0), scalarLong("SELECT COUNT(*) FROM venta"));
        assertNumber("5", stock(queso));
        // The ticket keeps its line.
        assertEquals(1, ticketRows(sheet).size());
    }

    @Test
    public void ticketSheetPlusMinusRemoveAndEmpty() throws Exception {
        open();
        tap("Pan");
        tap("Queso");
        View sheet = openTicket();
        assertEquals(2, ticketRows(sheet).size());
        ticketLine(sheet, "Pan").findViewById(R.id.botonAumentar).performClick();
        SaleHost.idle();
        assertEquals("2", text(ticketLine(sheet, "Pan"), R.id.cantidadTicket));
        ticketLine(sheet, "Pan").findViewById(R.id.botonDisminuir).performClick();
        SaleHost.idle();
        assertEquals("1", text(ticketLine(sheet, "Pan"), R.id.cantidadTicket));
        // At 1, minus drops the line.
        ticketLine(sheet, "Queso").findViewById(R.id.botonDisminuir).performClick();
        SaleHost.idle();
        assertEquals(1, ticketRows(sheet).size());
        ticketLine(sheet, "Pan").findViewById(R.id.botonEliminarLinea).performClick();
        SaleHost.idle();
        assertEquals(0, ticketRows(sheet).size());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.textoTicketVacio).getVisibility());
        assertEquals(View.GONE, fab().getVisibility());

        sheetFragment().dismissNow();
        tap("Pan");
        tap("Queso");
        sheet = openTicket();
        assertEquals(2, ticketRows(sheet).size());
        sheet.findViewById(R.id.botonVaciarTicket).performClick();
        SaleHost.idle();
        assertEquals(0, ticketRows(sheet).size());
        assertEquals(View.GONE, fab().getVisibility());
    }

}
