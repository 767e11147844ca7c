package com.landenex.kiosko.inventario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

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
    private ShiftRepository repo;

    @Before
    public void setUp() throws Exception {
        TestDb.reset();
        repo = TestDb.repo();
    }

    private BigDecimal stock(long id) {
        return TestDb.decimal("SELECT stockActual FROM producto WHERE id = ?", id);
    }

    @Test
    public void entradaSinPrecioNuevoSoloSubeElStock() throws Exception {
        long turno = TestDb.abrirTurno();
        long id = TestDb.producto("Pan", "1.50", "10", "2");
        TestDb.run((s, c) -> RepositoryOperationsKt.insertStockChange(repo, id, null, new BigDecimal("5"), c));
        assertEquals(0, new BigDecimal("15").compareTo(stock(id)));
        assertEquals(0, new BigDecimal("1.50").compareTo(TestDb.decimal("SELECT precioVenta FROM producto WHERE id = ?", id)));
        assertEquals(Long.valueOf(0), TestDb.longValue("SELECT COUNT(*) FROM historial_precio"));
        assertEquals("ENTRADA", TestDb.ultimoTipo());
        assertEquals(Long.valueOf(turno), TestDb.longValue("SELECT turnoId FROM movimiento_stock ORDER BY id DESC LIMIT 1"));
    }

    @Test
    public void entradaSinTurnoAbiertoSeRechaza() throws Exception {
        long id = TestDb.producto("Pan", "1.50", "10", "2");
        try {
            TestDb.run((s, c) -> RepositoryOperationsKt.insertStockChange(repo, id, null, new BigDecimal("5"), c));
            fail("sin turno abierto");
        } catch (Exception e) {
            assertTrue(e instanceof NoOpenShiftException);
        }
        assertEquals(0, new BigDecimal("10").compareTo(stock(id)));
    }
}
