/*
 * Exercises the shift repository end to end on the Room database the app builds under Robolectric.
 * The first test inserts a product, opens a shift with a starting count and sells from it. It
 * reads stock, price and the shift summary back, then applies waste, a priced stock entry and a
 * sale void, checking stock after each step. Kotlin suspend functions are called from Java through
 * BuildersKt.runBlocking, which takes the continuation as the last argument, so each step finishes
 * before the next starts. The second test checks that a sale with no open shift throws and writes
 * no venta row.
 */
package com.landenex.kiosko.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.landenex.kiosko.InventarioApp;
import com.landenex.kiosko.TestSupport;
import com.landenex.kiosko.data.database.AppDatabase;
import com.landenex.kiosko.data.model.HistorialPrecio;
import com.landenex.kiosko.data.model.Producto;
import com.landenex.kiosko.data.model.Venta;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActualizarPrecioCoroutineKt;
import unnamed.ConteoInicial;
import unnamed.EstadoTurno;
import unnamed.EventoTurno;
import unnamed.ItemVenta;
import unnamed.MetodoPago;
import unnamed.MovementType;
import unnamed.SaleCancelReverser;
import unnamed.ShiftRepository;
import unnamed.TurnoContinuationKt;
import unnamed.TurnoSnapshot;

/** Opens a shift, registers a sale and reads the shift summary back, on the real Room runtime. */
@RunWith(RobolectricTestRunner.class)
public class ShiftRepositoryTest {

    /**
     * Runs before each test; the refusal test expects zero venta rows, so it depends on the state
     * this call prepares and not on the shift and sale the other test leaves.
     */
    @org.junit.Before
    public void freshDatabase() {
        TestSupport.freshApp();
    }

    @Test
    public void openShiftSaleAndSummary() throws Exception {
        InventarioApp app = (InventarioApp) RuntimeEnvironment.getApplication();
        ShiftRepository repo = app.getRepository();
        AppDatabase db = app.getDatabase();
        // Stored with stock 3 and price 1.50; the returned id is the productoId every later step
        // passes.
        long productoId = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                db.productoDao().insert(new Producto(0L, "Pan", null, null, "unidad", new BigDecimal("1.50"), new BigDecimal("3"), new BigDecimal("5"), true), cont));

        // Opens with a count of 10 units at 2.00, cash 100 and note "Ana"; the asserts below show
        // the count replaces the stored stock 3 and price 1.50.
        long turnoId = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                TurnoContinuationKt.openShift(repo, Collections.singletonList(new ConteoInicial(productoId, new BigDecimal("10"), new BigDecimal("2.00"))), new BigDecimal("100"), "Ana", cont));
        // Sells 2 units at 2.00 in cash, so the expected total is 2 × 2.00 = 4.00, all of it as
        // cash amount.
        long ventaId = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                TurnoContinuationKt.registerSale(repo, Collections.singletonList(new ItemVenta(productoId, new BigDecimal("2"), new BigDecimal("2.00"))), MetodoPago.CASH, BigDecimal.ZERO, BigDecimal.ZERO, cont));

        Producto producto = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.productoDao().findById(productoId, cont));
        // 10 counted minus 2 sold gives 8; compareTo is used because BigDecimal.equals also
        // compares scale, and "8" would not equal "8.00".
        assertEquals(0, new BigDecimal("8").compareTo(producto.stockActual));
        assertEquals(0, new BigDecimal("2.00").compareTo(producto.precioVenta));

        // The summary bundles the shift row, its starting counts, the sale details and a mixed
        // event list read below.
        TurnoSnapshot resumen = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.getShiftSummary(turnoId, cont));
        assertEquals(turnoId, resumen.turno.id);
        assertEquals(EstadoTurno.ABIERTO, resumen.turno.state);
        assertEquals("Ana", resumen.turno.note);
        assertEquals(0, new BigDecimal("100").compareTo(resumen.turno.initialCash));
        assertEquals(1, resumen.startCounts.size());
        assertEquals(1, resumen.salesDetail.size());
        Venta venta = null;
        Set<MovementType> tipos = new HashSet<>();
        // Events are of several types; sale events yield the Venta, and stock events add their
        // movement type to a set, which drops duplicates and order.
        for (Object evento : resumen.events) {
            if (evento instanceof EventoTurno.VentaRegistrada) {
                venta = ((EventoTurno.VentaRegistrada) evento).getVenta();
            } else if (evento instanceof EventoTurno.StockModificado) {
                tipos.add(((EventoTurno.StockModificado) evento).getMovimiento().tipo);
            }
        }
        assertNotNull(venta);
        assertEquals(ventaId, venta.id);
        assertEquals(MetodoPago.CASH, venta.paymentMethod);
        assertEquals(0, new BigDecimal("4.00").compareTo(venta.total));
        assertEquals(0, new BigDecimal("4.00").compareTo(venta.cashAmount));
        // Only these two types may occur among stock events, so any extra type from the sale would
        // fail the set equality.
        assertEquals(new HashSet<>(java.util.Arrays.asList(MovementType.APERTURA_TURNO, MovementType.INICIO)), tipos);

        // Waste of 1 unit with a reason text: 8 − 1 = 7.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                repo.addStockMovement(productoId, new BigDecimal("1"), MovementType.MERMA, "rotura", cont));
        producto = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.productoDao().findById(productoId, cont));
        assertEquals(0, new BigDecimal("7").compareTo(producto.stockActual));
        // Confirms the database lives in a file under this name, not only in memory.
        assertTrue(app.getDatabasePath("inventario_app.db").exists());

        // Stock entry with a new price (ActualizarPrecioCoroutine): stock 7 + 5, price 2.50, one price history row.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                ActualizarPrecioCoroutineKt.actualizarPrecio(repo, productoId, new BigDecimal("2.50"), new BigDecimal("5"), cont));
        // 7 in stock plus the 5 entered gives 12, and the sale price becomes 2.50.
        producto = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.productoDao().findById(productoId, cont));
        assertEquals(0, new BigDecimal("12").compareTo(producto.stockActual));
        assertEquals(0, new BigDecimal("2.50").compareTo(producto.precioVenta));
        // History is read by shift id; its single row records the stock after the entry, 12.
        List<?> historial = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.historialPrecioDao().findByTurnoIdDesc(turnoId, cont));
        assertEquals(1, historial.size());
        assertEquals(0, new BigDecimal("12").compareTo(((HistorialPrecio) historial.get(0)).stockResultante));

        // Voiding the sale (SaleCancelReverser) returns its 2 units and drops it from the summary.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new SaleCancelReverser(repo, ventaId).run(cont));
        // The void returns the 2 sold units: 12 + 2 = 14.
        producto = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.productoDao().findById(productoId, cont));
        assertEquals(0, new BigDecimal("14").compareTo(producto.stockActual));
        resumen = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.getShiftSummary(turnoId, cont));
        // A voided sale no longer counts in the summary's sale details.
        assertEquals(0, resumen.salesDetail.size());
    }

    /** The sale screen is only reached with a shift open; the registration itself refuses without one. */
    @Test
    public void saleWithoutAnOpenShiftIsRefused() throws Exception {
        // No product is inserted and no shift opened; product id 1 only fills the item.
        InventarioApp app = (InventarioApp) RuntimeEnvironment.getApplication();
        ShiftRepository repo = app.getRepository();
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    TurnoContinuationKt.registerSale(repo, Collections.singletonList(new ItemVenta(1L, BigDecimal.ONE, BigDecimal.ONE)), MetodoPago.CASH, BigDecimal.ZERO, BigDecimal.ZERO, cont));
            org.junit.Assert.fail("sale without a shift");
        } catch (Exception e) {
            // Both the exception type and its exact message are part of what is checked.
            assertTrue(e instanceof unnamed.NoOpenShiftException);
            assertEquals("No hay un turno de trabajo abierto", e.getMessage());
        }
        // Raw SQL through the open helper shows the refusal left no partial sale row;
        // try-with-resources closes the cursor.
        try (android.database.Cursor ventas = app.getDatabase().getOpenHelper().getReadableDatabase().query("SELECT * FROM venta")) {
            assertEquals(0, ventas.getCount());
        }
    }
}
