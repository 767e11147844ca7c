package com.landenex.kiosko.historial;

import static com.landenex.kiosko.venta.SaleHost.rowsOf;
import static com.landenex.kiosko.venta.SaleHost.scalarLong;
import static com.landenex.kiosko.venta.SaleHost.scalarText;
import static com.landenex.kiosko.venta.SaleHost.text;
import static com.landenex.kiosko.venta.SaleHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.kiosko.R;
import com.landenex.kiosko.venta.SaleHost;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HistorialViewModel;
import unnamed.ItemVenta;
import unnamed.MetodoPago;
import unnamed.SaleReversalException;
import unnamed.ShiftRepository;
import unnamed.TurnoContinuationKt;

/** The shift history screen (HistorialFragment): events, sale detail, voiding, going to close. */
@RunWith(RobolectricTestRunner.class)
public class HistorialFragmentTest {
    private long pan;
    private long queso;
    private long ventaId;
    private Fragment historial;

    /** Later test classes get a fresh database, not this test's singleton. */
    @After
    public void tearDown() {
        SaleHost.resetDb();
    }

    @Before
    public void setUp() throws Exception {
        SaleHost.resetDb();
        SaleHost.abrirTurno("100");
        pan = SaleHost.producto("Pan", "2.00", "10", null);
        queso = SaleHost.producto("Queso", "4.00", "5", null);
        ShiftRepository repo = SaleHost.app().getRepository();
        ventaId = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                TurnoContinuationKt.closeShift(repo, Arrays.asList(
                        new ItemVenta(pan, new BigDecimal("2"), new BigDecimal("2.00")),
                        new ItemVenta(queso, new BigDecimal("1.5"), new BigDecimal("4.00"))),
                        MetodoPago.CASH, BigDecimal.ZERO, BigDecimal.ZERO, cont));
    }

    private void open() throws Exception {
        historial = SaleHost.screen("com.landenex.kiosko.ui.historial.HistorialFragment");
        SaleHost.host(historial);
        waitUntil("2 events", () -> rows().size() == 2);
    }

    private List<View> rows() {
        return rowsOf(historial.requireView().findViewById(R.id.recyclerHistorial));
    }

    private View row(String tipo) {
        for (View row : rows()) {
            if (text(row, R.id.textoTipoEvento).equals(tipo)) {
                return row;
            }
        }
        throw new AssertionError("no row " + tipo);
    }

    private AlertDialog openDetail(String tipo) {
        row(tipo).performClick();
        SaleHost.idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String stock(long id) {
        return scalarText("SELECT stockActual FROM producto WHERE id = ?", id);
    }

    @Test
    public void historyShowsOpeningAndSaleAndTheSaleDetail() throws Exception {
        open();
        // Newest first: the sale, then the opening.
        assertEquals("Venta", text(rows().get(0), R.id.textoTipoEvento));
        String apertura = text(row("Apertura de turno"), R.id.textoDetalleEvento);
        assertTrue(apertura, apertura.startsWith("Efectivo inicial: ") && apertura.contains("100"));
        String venta = text(row("Venta"), R.id.textoDetalleEvento);
        assertTrue(venta, venta.startsWith("Total: ") && venta.contains("10") && venta.endsWith(" · Efectivo"));

        AlertDialog dialog = openDetail("Venta");
        String total = ((TextView) dialog.findViewById(R.id.totalDetalleVenta)).getText().toString();
        assertTrue(total, total.startsWith("Total: ") && total.contains("10"));
        RecyclerView lines = dialog.findViewById(R.id.recyclerDetalleVenta);
        waitUntil("detail lines", () -> rowsOf(lines).size() == 2);
        HashSet<String> names = new HashSet<>();
        for (View line : rowsOf(lines)) {
            names.add(text(line, R.id.nombreProductoDetalle));
            if (text(line, R.id.nombreProductoDetalle).equals("Queso")) {
                assertEquals("1.5", text(line, R.id.cantidadDetalle));
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("Pan", "Queso")), names);
        assertEquals("Anular Venta", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void voidingReturnsTheStockAndShowsTheSaleVoided() throws Exception {
        open();
        openDetail("Venta").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("stock returned", () -> Long.valueOf(2).equals(scalarLong("SELECT COUNT(*) FROM movimiento_stock WHERE tipo = 'REVERSO_VENTA_ANULADA'")));
        assertEquals(Long.valueOf(1), scalarLong("SELECT anulada FROM venta WHERE id = ?", ventaId));
        assertEquals(0, new BigDecimal("10").compareTo(new BigDecimal(stock(pan))));
        assertEquals(0, new BigDecimal("5").compareTo(new BigDecimal(stock(queso))));
        assertEquals(Long.valueOf(2), scalarLong("SELECT COUNT(*) FROM movimiento_stock WHERE tipo = 'REVERSO_VENTA_ANULADA' AND observacion = ?",
                "Reverso de venta anulada #" + ventaId));
        waitUntil("voided row", () -> rows().stream().anyMatch(r -> text(r, R.id.textoTipoEvento).equals("Venta anulada")));
        // A voided sale offers no "Anular Venta".
        Button anular = openDetail("Venta anulada").getButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(anular == null || anular.getVisibility() != View.VISIBLE || anular.getText().length() == 0);
    }

    @Test
    public void voidingAgainIsRefused() throws Exception {
        HistorialViewModel vm = new HistorialViewModel(SaleHost.app().getRepository());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> vm.anularVenta(ventaId, cont));
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> vm.anularVenta(ventaId, cont));
            fail("voided twice");
        } catch (Exception e) {
            assertTrue(String.valueOf(e), e instanceof SaleReversalException);
            assertEquals("La venta #" + ventaId + " ya estaba anulada", e.getMessage());
        }
        // The stock came back once only.
        assertEquals(0, new BigDecimal("10").compareTo(new BigDecimal(stock(pan))));
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> vm.anularVenta(9999L, cont));
            fail("missing sale voided");
        } catch (Exception e) {
            assertTrue(String.valueOf(e), e instanceof SaleReversalException);
            assertEquals("La venta #9999 no existe", e.getMessage());
        }
    }

    /** Records fragment destinations without creating their fragments. */
    @Navigator.Name("fragment")
    public static final class RecordingNavigator extends Navigator<NavDestination> {
        @Override
        public NavDestination createDestination() {
            return new NavDestination(this);
        }
    }

    @Test
    public void cerrarTurnoGoesToTheClosingScreen() throws Exception {
        open();
        NavHostController nav = new NavHostController(historial.requireContext());
        nav.getNavigatorProvider().addNavigator(new RecordingNavigator());
        nav.setGraph(R.xml.nav_graph);
        nav.navigate(R.id.historialFragment);
        Navigation.setViewNavController(historial.requireView(), nav);
        historial.requireView().findViewById(R.id.botonCerrarTurno).performClick();
        SaleHost.idle();
        assertEquals(R.id.cierreTurnoFragment, nav.getCurrentDestination().getId());
    }
}
