package com.landenex.kiosko.merma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landenex.kiosko.inventario.TestDb;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ErrorResult;
import unnamed.MovementRegistrationKt;
import unnamed.MovementType;
import unnamed.MutableChannel;
import unnamed.ShiftRepository;
import unnamed.UnitResult;

/** MovementRegistration.kt, the waste / adjustment job's data path, on the real Room database. */
@RunWith(RobolectricTestRunner.class)
public class MermaDataTest {
    private ShiftRepository repo;

    @Before
    public void setUp() throws Exception {
        TestDb.reset();
        repo = TestDb.repo();
    }

    private Object registrar(Long productoId, String cantidad, MovementType tipo, String nota) throws Exception {
        MutableChannel canal = new MutableChannel(null);
        TestDb.run((s, c) -> MovementRegistrationKt.MovementRegistration(canal, repo, productoId, new BigDecimal(cantidad), tipo, nota, c));
        return canal.getValue();
    }

    private BigDecimal stock(long id) {
        return TestDb.decimal("SELECT stockActual FROM producto WHERE id = ?", id);
    }

    @Test
    public void mermaYAjusteDeEfectivo() throws Exception {
        long turno = TestDb.abrirTurno();
        long id = TestDb.producto("Pan", "1.50", "10", "2");
        assertTrue(registrar(id, "2", MovementType.MERMA, "roto") instanceof UnitResult);
        assertEquals(0, new BigDecimal("8").compareTo(stock(id)));
        assertEquals("MERMA", TestDb.text("SELECT tipo FROM movimiento_stock WHERE productoId = ?", id));
        assertEquals("roto", TestDb.text("SELECT observacion FROM movimiento_stock WHERE productoId = ?", id));
        assertEquals(Long.valueOf(turno), TestDb.longValue("SELECT turnoId FROM movimiento_stock WHERE productoId = ?", id));

        assertTrue(registrar(null, "-50", MovementType.AJUSTE_DINERO_EFECTIVO, null) instanceof UnitResult);
        assertEquals(0, new BigDecimal("-50").compareTo(TestDb.decimal("SELECT cantidad FROM movimiento_stock WHERE tipo = 'AJUSTE_DINERO_EFECTIVO'")));
        assertEquals(0, new BigDecimal("8").compareTo(stock(id)));
    }

    @Test
    public void mermaMayorQueElStockSeRechaza() throws Exception {
        TestDb.abrirTurno();
        long id = TestDb.producto("Pan", "1.50", "3", "2");
        ErrorResult resultado = (ErrorResult) registrar(id, "5", MovementType.MERMA, null);
        assertEquals("Stock insuficiente de Pan. Disponible: 3", resultado.message);
        assertEquals(0, new BigDecimal("3").compareTo(stock(id)));
        assertEquals(Long.valueOf(0), TestDb.longValue("SELECT COUNT(*) FROM movimiento_stock"));
    }

    @Test
    public void cantidadCeroDeProductoSeRechaza() throws Exception {
        TestDb.abrirTurno();
        long id = TestDb.producto("Pan", "1.50", "3", "2");
        ErrorResult resultado = (ErrorResult) registrar(id, "0", MovementType.AJUSTE_PRODUCTO, null);
        assertEquals("La cantidad debe ser mayor a cero", resultado.message);
    }
}
