package com.landenex.kiosko.merma

import com.landenex.kiosko.inventario.ScreenHost
import com.landenex.kiosko.inventario.ScreenHost.scalarLong
import com.landenex.kiosko.inventario.ScreenHost.scalarText
import com.landenex.kiosko.inventario.ScreenHost.waitUntil
import com.landenex.kiosko.ui.merma.MermaSalidaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class MermaSalidaFragmentTest {
    private var productoId = 0L
    private lateinit var fragment: MermaSalidaFragment

    @Before
    fun setUp() {
        ScreenHost.resetDb()
        ScreenHost.abrirTurno()
        productoId = ScreenHost.producto("Pan", "10", "10", "2")
        fragment = ScreenHost.host(MermaSalidaFragment())
        waitUntil { fragment.productos.isNotEmpty() }
    }

    private fun elegirTipo(posicion: Int) {
        val campo = fragment.binding!!.campoTipo
        campo.onItemClickListener.onItemClick(null, null, posicion, posicion.toLong())
    }

    private fun registrar(producto: String?, cantidad: String, nota: String? = null) {
        val b = fragment.binding!!
        if (producto != null) b.campoProducto.setText(producto, false)
        b.campoCantidad.setText(cantidad)
        b.campoObservacion.setText(nota)
        b.botonRegistrarMovimiento.performClick()
    }

    private fun stock(): BigDecimal = BigDecimal(scalarText("SELECT stockActual FROM producto WHERE id = ?", productoId))

    @Test
    fun mermaDeDosBajaElStockYRegistraElMovimiento() {
        registrar("Pan", "2", "vencido")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Movimiento registrado" }
        assertEquals("Movimiento registrado", ShadowToast.getTextOfLatestToast())
        assertEquals(0, stock().compareTo(BigDecimal("8")))
        assertEquals("MERMA", scalarText("SELECT tipo FROM movimiento_stock WHERE productoId = ?", productoId))
        assertEquals(0, BigDecimal(scalarText("SELECT cantidad FROM movimiento_stock WHERE tipo = 'MERMA'")).compareTo(BigDecimal("2")))
        // The form resets.
        assertEquals("", fragment.binding!!.campoCantidad.text.toString())
        assertNull(fragment.selectedProductoId)
    }

    @Test
    fun ajusteDeEfectivoNegativoSeRegistraSinProducto() {
        elegirTipo(2)
        assertEquals(false, fragment.binding!!.campoProducto.isEnabled)
        registrar(null, "-50")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Movimiento registrado" }
        assertEquals("-50", scalarText("SELECT cantidad FROM movimiento_stock WHERE tipo = 'AJUSTE_DINERO_EFECTIVO'"))
        assertNull(scalarLong("SELECT productoId FROM movimiento_stock WHERE tipo = 'AJUSTE_DINERO_EFECTIVO'"))
        assertEquals(0, stock().compareTo(BigDecimal("10")))
    }

    @Test
    fun cantidadVaciaSePide() {
        registrar("Pan", "")
        assertEquals("Completa los campos obligatorios", ShadowToast.getTextOfLatestToast())
        assertNull(scalarLong("SELECT COUNT(*) FROM movimiento_stock WHERE tipo = 'MERMA'").takeIf { it != 0L })
    }

    @Test
    fun productoConCantidadCeroSeRechaza() {
        registrar("Pan", "0")
        assertEquals("La cantidad debe ser mayor a cero", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ajusteDeDineroEnCeroSeRechaza() {
        elegirTipo(3)
        registrar(null, "0")
        assertEquals("La cantidad no puede ser cero", ShadowToast.getTextOfLatestToast())
        assertEquals(0L, scalarLong("SELECT COUNT(*) FROM movimiento_stock"))
    }

    @Test
    fun mermaMayorQueElStockSeRechaza() {
        registrar("Pan", "12")
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("Stock insuficiente") == true }
        assertEquals("Stock insuficiente de Pan. Disponible: 10", ShadowToast.getTextOfLatestToast())
        assertEquals(0, stock().compareTo(BigDecimal("10")))
        assertEquals(0L, scalarLong("SELECT COUNT(*) FROM movimiento_stock"))
    }
}
