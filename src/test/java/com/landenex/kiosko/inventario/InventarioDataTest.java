package com.landenex.kiosko.inventario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.landenex.kiosko.data.model.Categoria;
import com.landenex.kiosko.data.model.Producto;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CategoriaMovimientoCoroutine;
import unnamed.NoOpenShiftException;
import unnamed.ProductUpdateTracker;
import unnamed.ProductoDeleteCoroutine;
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
    public void entradaConNuevoPrecioSubeStockYGuardaHistorial() throws Exception {
        long turno = TestDb.abrirTurno();
        long id = TestDb.producto("Pan", "1.50", "10", "2");
        TestDb.run((s, c) -> RepositoryOperationsKt.insertStockChange(repo, id, new BigDecimal("2.00"), new BigDecimal("5"), c));
        assertEquals(0, new BigDecimal("15").compareTo(stock(id)));
        assertEquals(0, new BigDecimal("2.00").compareTo(TestDb.decimal("SELECT precioVenta FROM producto WHERE id = ?", id)));
        assertEquals(0, new BigDecimal("15").compareTo(TestDb.decimal("SELECT stockResultante FROM historial_precio WHERE productoId = ?", id)));
        assertEquals("ENTRADA", TestDb.ultimoTipo());
        assertEquals(Long.valueOf(turno), TestDb.longValue("SELECT turnoId FROM movimiento_stock ORDER BY id DESC LIMIT 1"));
        // Without a new price only the stock changes, and no history row is added.
        TestDb.run((s, c) -> RepositoryOperationsKt.insertStockChange(repo, id, null, new BigDecimal("1"), c));
        assertEquals(0, new BigDecimal("16").compareTo(stock(id)));
        assertEquals(Long.valueOf(1), TestDb.longValue("SELECT COUNT(*) FROM historial_precio"));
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

    @Test
    public void editarProductoRegistraLosCambios() throws Exception {
        TestDb.abrirTurno();
        long id = TestDb.producto("Pan", "1.50", "10", "2");
        Producto p = TestDb.run((s, c) -> repo.getProductoDao().findById(id, c));
        Producto editado = new Producto(p.id, "Pan integral", p.imagenUri, p.categoriaId, p.unidadMedida, p.precioVenta, p.stockActual, new BigDecimal("5"), p.activo);
        TestDb.run((s, c) -> new ProductUpdateTracker(repo, editado).run(c));
        assertEquals("Pan integral", TestDb.text("SELECT nombre FROM producto WHERE id = ?", id));
        assertEquals("EDICION_PRODUCTO", TestDb.ultimoTipo());
        assertEquals("Nombre: Pan -> Pan integral | Stock min: 2 -> 5", TestDb.ultimaObservacion());
    }

    @Test
    public void eliminarProductoLoDesactivaYRegistraElAjuste() throws Exception {
        TestDb.abrirTurno();
        long id = TestDb.producto("Leche", "1.00", "4", "1");
        TestDb.run((s, c) -> new ProductoDeleteCoroutine(repo).deleteProducto(id, c));
        assertEquals(Long.valueOf(0), TestDb.longValue("SELECT activo FROM producto WHERE id = ?", id));
        assertEquals(0, BigDecimal.ZERO.compareTo(stock(id)));
        assertEquals("AJUSTE_PRODUCTO", TestDb.ultimoTipo());
        assertEquals("Eliminación de producto: Leche", TestDb.ultimaObservacion());
    }

    @Test
    public void crearYEliminarCategoria() throws Exception {
        TestDb.abrirTurno();
        CategoriaMovimientoCoroutine categorias = new CategoriaMovimientoCoroutine(repo);
        long catId = TestDb.<Long>run((s, c) -> categorias.insertCategoria(new Categoria(0L, "Bebidas"), c));
        assertEquals("ALTA_CATEGORIA", TestDb.ultimoTipo());
        assertEquals("Nueva categoría: Bebidas", TestDb.ultimaObservacion());
        TestDb.run((s, c) -> categorias.deleteCategoria(catId, c));
        assertEquals("BAJA_CATEGORIA", TestDb.ultimoTipo());
        assertEquals("Categoría eliminada: Bebidas", TestDb.ultimaObservacion());
        assertNull(TestDb.longValue("SELECT id FROM categoria WHERE id = ?", catId));
    }
}
