/*
 * Tests the opening-shift ViewModel directly, on a fresh app per test. The ViewModel loads count
 * rows from stored products, filters them through busqueda into the visible-rows flow, and keeps
 * per-product stock and price edits. openShift then writes the shift, its movements, its counts
 * and the updated products, and reports the outcome through messages. The second test checks that
 * showCreatedProduct appends a newly stored product once and ignores an id with no product.
 */
package com.landenex.kiosko.apertura;

import static com.landenex.kiosko.TestSupport.await;
import static com.landenex.kiosko.TestSupport.producto;
import static com.landenex.kiosko.TestSupport.rows;
import static com.landenex.kiosko.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.landenex.kiosko.InventarioApp;
import com.landenex.kiosko.TestSupport;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AperturaTurnoViewModel;
import unnamed.ProductRow;
import unnamed.TurnoSuccess;
import unnamed.TurnoWarning;

/** The opening screen's state (J7-J10): count rows, search, opening the shift and its tables. */
@RunWith(RobolectricTestRunner.class)
public class AperturaViewModelTest {
    private InventarioApp app;

    @Before
    public void setUp() {
        app = TestSupport.freshApp();
    }

    @SuppressWarnings("unchecked")
    private static List<ProductRow> filasVisibles(AperturaTurnoViewModel vm) {
        // Takes the first value of the visible-rows flow through TestSupport.await, so it reflects
        // the search text set just before; the cast is unchecked because the suspend result comes
        // back as Object.
        return (List<ProductRow>) await((scope, cont) -> FlowKt.first(vm.getFilasVisibles(), cont));
    }

    @Test
    public void opensShiftWithEditedCountsAndCash() {
        long pan = producto("Pan", "1.00", "7", null);
        long leche = producto("Leche", "2.00", "4", null);
        long agua = producto("Agua", "0.50", "9", null);
        AperturaTurnoViewModel vm = new AperturaTurnoViewModel(app);
        // Rows arrive after construction; waiting for all three avoids reading a partial list.
        waitUntil("the count rows", () -> vm.rows.getValue().size() == 3);
        // Rows start from the stored stock and price, by name.
        assertEquals("Agua", vm.rows.getValue().get(0).producto.nombre);
        // compareTo ignores scale, so a stored 9.00 still equals 9.
        assertEquals(0, new BigDecimal("9").compareTo(vm.rows.getValue().get(0).cantidad));

        // Search filters the visible rows only.
        vm.busqueda.setValue("LEC");
        // "LEC" in capitals still matches "Leche", so the filter ignores case.
        assertEquals(Collections.singletonList("Leche"), filasVisibles(vm).stream().map(r -> r.producto.nombre).collect(java.util.stream.Collectors.toList()));
        vm.busqueda.setValue("");
        // An empty search shows every row again.
        assertEquals(3, filasVisibles(vm).size());

        // Edits are keyed by product id; the tables below show Pan written as 10 at 1.25 while
        // Agua and Leche keep their loaded 9 at 0.50 and 4 at 2.00.
        vm.onStockChange(pan, new BigDecimal("10"));
        vm.onPriceChange(pan, new BigDecimal("1.25"));

        vm.openShift(new BigDecimal("150.50"));
        // The result lands in messages; a TurnoSuccess carries the new shift id.
        waitUntil("the result", () -> vm.messages.getValue() != null);
        long turnoId = ((TurnoSuccess) vm.messages.getValue()).turnoId;
        // turnoAbierto updates separately from messages, so it needs its own wait.
        waitUntil("the open shift", () -> vm.getTurnoAbierto().getValue() != null);
        assertEquals(turnoId, vm.getTurnoAbierto().getValue().id);

        assertEquals(Collections.singletonList(Arrays.asList(String.valueOf(turnoId), "ABIERTO", "150.50")),
                rows("SELECT id, estado, efectivoInicial FROM turno"));
        // Ordered by id: the cash movement comes first with no product and 150.50 as quantity,
        // then one INICIO per product in name order, each with its price in the observation.
        assertEquals(Arrays.asList(
                        Arrays.asList("APERTURA_TURNO", null, "150.50", "Apertura de turno"),
                        Arrays.asList("INICIO", String.valueOf(agua), "9", "Precio: 0.50"),
                        Arrays.asList("INICIO", String.valueOf(leche), "4", "Precio: 2.00"),
                        Arrays.asList("INICIO", String.valueOf(pan), "10", "Precio: 1.25")),
                rows("SELECT tipo, productoId, cantidad, observacion FROM movimiento_stock ORDER BY id"));
        // One count row is stored per product in the shift.
        assertEquals(3, rows("SELECT * FROM turno_conteo_producto WHERE turnoId = " + turnoId).size());
        // The count overwrote stock and price.
        assertEquals(Arrays.asList(
                        Arrays.asList("Agua", "9", "0.50"),
                        Arrays.asList("Leche", "4", "2.00"),
                        Arrays.asList("Pan", "10", "1.25")),
                rows("SELECT nombre, stockActual, precioVenta FROM producto ORDER BY nombre"));

        // A second opening is refused and writes nothing.
        vm.messages.setValue(null);
        // messages was cleared just above, so the wait below sees this second result and not the
        // first success.
        vm.openShift(BigDecimal.ZERO);
        waitUntil("the second result", () -> vm.messages.getValue() != null);
        // The refusal arrives as a TurnoWarning, and the turno table still holds one row.
        assertEquals("Ya hay un turno abierto", ((TurnoWarning) vm.messages.getValue()).message);
        assertEquals(1, rows("SELECT * FROM turno").size());
        // The loading flag is back to false after the refusal.
        assertTrue(!vm.loadingState.getValue());
    }

    @Test
    public void createdProductIsAppendedOnce() {
        producto("Pan", "1.00", "7", null);
        AperturaTurnoViewModel vm = new AperturaTurnoViewModel(app);
        waitUntil("the count rows", () -> vm.rows.getValue().size() == 1);
        // This product is stored after the ViewModel loaded, so it is missing from rows until
        // showCreatedProduct adds it.
        long nuevo = producto("Cafe", "3.00", "2", null);
        vm.showCreatedProduct(nuevo);
        waitUntil("the new row", () -> vm.rows.getValue().size() == 2);
        // Repeating the same id adds nothing, and 99 matches no product, so it is ignored without
        // posting a message.
        vm.showCreatedProduct(nuevo);
        vm.showCreatedProduct(99L);
        waitUntil("nothing more", () -> true);
        assertEquals(2, vm.rows.getValue().size());
        // The new row is appended at the end rather than sorted: Cafe sorts before Pan yet sits at
        // index 1.
        assertEquals("Cafe", vm.rows.getValue().get(1).producto.nombre);
        assertNull(vm.messages.getValue());
    }
}
