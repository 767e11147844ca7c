/*
 * Checks the repository's stock-entry path on a fresh database, using TestSupport helpers to open
 * a shift, insert products and read single values by SQL. One test shows an entry with no new
 * price raises stock only, writes no price history and logs an ENTRADA movement under the open
 * shift; the other shows the same entry is refused with no shift and leaves stock as it was.
 */
package com.landenex.kiosko.inventario;

import static com.landenex.kiosko.TestSupport.await;
import static com.landenex.kiosko.TestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.landenex.kiosko.TestSupport;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.NoOpenShiftException;
import unnamed.ShiftRepository;
import unnamed.RepositoryOperationsKt;

/** The inventory jobs' data paths (first-commit code) on the real Room database. */
@RunWith(RobolectricTestRunner.class)
public class InventarioDataTest {
    /**
     * Rebuilt before each test from a fresh app.
     */
    private ShiftRepository repo;

    @Before
    public void setUp() throws Exception {
        repo = TestSupport.freshApp().getRepository();
    }

    /**
     * The SQL value comes back as text, so it is parsed and compared with compareTo, which ignores
     * scale.
     */
    private BigDecimal stock(long id) {
        return new BigDecimal(value("SELECT stockActual FROM producto WHERE id = ?", id));
    }

    @Test
    public void entradaSinPrecioNuevoSoloSubeElStock() throws Exception {
        long turno = TestSupport.abrirTurno("0", Collections.emptyList());
        long id = TestSupport.producto("Pan", "1.50", "10", null);
        // A null price leaves the price alone: stock 10 + 5 = 15, price still 1.50.
        await((s, c) -> RepositoryOperationsKt.insertStockChange(repo, id, null, new BigDecimal("5"), c));
        assertEquals(0, new BigDecimal("15").compareTo(stock(id)));
        assertEquals(0, new BigDecimal("1.50").compareTo(new BigDecimal(value("SELECT precioVenta FROM producto WHERE id = ?", id))));
        assertEquals("0", value("SELECT COUNT(*) FROM historial_precio"));
        assertEquals("ENTRADA", value("SELECT tipo FROM movimiento_stock ORDER BY id DESC LIMIT 1"));
        // The movement is tied to the shift opened at the start.
        assertEquals(String.valueOf(turno), value("SELECT turnoId FROM movimiento_stock ORDER BY id DESC LIMIT 1"));
    }

    @Test
    public void entradaSinTurnoAbiertoSeRechaza() throws Exception {
        long id = TestSupport.producto("Pan", "1.50", "10", null);
        try {
            await((s, c) -> RepositoryOperationsKt.insertStockChange(repo, id, null, new BigDecimal("5"), c));
            fail("sin turno abierto");
        } catch (Exception e) {
            assertTrue(e instanceof NoOpenShiftException);
        }
        // The refused entry did not touch the stored 10.
        assertEquals(0, new BigDecimal("10").compareTo(stock(id)));
    }
}
