package com.landenex.kiosko.inventario

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.landenex.kiosko.inventario.ScreenHost.scalarLong
import com.landenex.kiosko.inventario.ScreenHost.scalarText
import com.landenex.kiosko.inventario.ScreenHost.waitUntil
import com.landenex.kiosko.ui.inventario.InventarioFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class InventarioFragmentTest {
    private var pan = 0L
    private var leche = 0L
    private lateinit var fragment: InventarioFragment

    @Before
    fun setUp() {
        ScreenHost.resetDb()
        ScreenHost.abrirTurno()
        pan = ScreenHost.producto("Pan", "10", "20", "5")
        leche = ScreenHost.producto("Leche", "30", "2", "4")
        ScreenHost.producto("Arroz", "15", "8", "1")
        fragment = ScreenHost.host(InventarioFragment())
        waitUntil { fragment.adapter!!.itemCount == 3 }
    }

    private fun ultimoDialogo(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    private fun fila(nombre: String): View {
        val recycler = fragment.binding!!.recyclerInventario
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)
        val posicion = fragment.adapter!!.currentList.indexOfFirst { (it as unnamed.CacheEntry).producto.nombre == nombre }
        return recycler.findViewHolderForAdapterPosition(posicion)!!.itemView
    }

    private fun entrada(nombre: String) = fragment.adapter!!.currentList.first { (it as unnamed.CacheEntry).producto.nombre == nombre }

    @Test
    fun listaYBusqueda() {
        assertEquals(3, fragment.adapter!!.itemCount)
        fragment.binding!!.campoBusqueda.setText("le")
        waitUntil { fragment.adapter!!.itemCount == 1 }
        assertEquals("Leche", (fragment.adapter!!.currentList[0] as unnamed.CacheEntry).producto.nombre)
    }

    @Test
    fun editarNombreYStockMinimo() {
        fila("Pan").performClick()
        ScreenHost.idle()
        val dialog = ultimoDialogo()
        val b = fragment.dialogBinding!!
        assertEquals("Pan", b.campoNombreEditar.text.toString())
        b.campoNombreEditar.setText("Pan integral")
        b.campoStockMinimoEditar.setText("7")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { scalarText("SELECT nombre FROM producto WHERE id = ?", pan) == "Pan integral" }
        assertEquals("Pan integral", scalarText("SELECT nombre FROM producto WHERE id = ?", pan))
        assertEquals(0, BigDecimal(scalarText("SELECT stockMinimo FROM producto WHERE id = ?", pan)).compareTo(BigDecimal(7)))
        waitUntil { scalarLong("SELECT COUNT(*) FROM movimiento_stock WHERE tipo = 'EDICION_PRODUCTO'") == 1L }
        assertEquals("Nombre: Pan -> Pan integral | Stock min: 5 -> 7",
            scalarText("SELECT observacion FROM movimiento_stock WHERE tipo = 'EDICION_PRODUCTO'"))
        assertEquals(0L, scalarLong("SELECT COUNT(*) FROM historial_precio"))
    }

    @Test
    fun eliminarProducto() {
        fila("Arroz").performClick()
        ScreenHost.idle()
        fragment.dialogBinding!!.botonEliminarProducto.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Producto eliminado", ShadowToast.getTextOfLatestToast())
        waitUntil { fragment.adapter!!.itemCount == 2 }
        assertEquals(2, fragment.adapter!!.itemCount)
        assertEquals("Eliminación de producto: Arroz",
            scalarText("SELECT observacion FROM movimiento_stock WHERE tipo = 'AJUSTE_PRODUCTO'"))
    }

    @Test
    fun entradaDeStockConPrecioNuevo() {
        @Suppress("UNCHECKED_CAST")
        (fragment.adapter!!.extra as (Any?) -> Any?).invoke(entrada("Pan"))
        ScreenHost.idle()
        val dialog = ultimoDialogo()
        dialog.findViewById<EditText>(com.landenex.kiosko.R.id.campoCantidadEntrada)!!.setText("5")
        dialog.findViewById<EditText>(com.landenex.kiosko.R.id.campoPrecioEntrada)!!.setText("12")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { scalarLong("SELECT COUNT(*) FROM movimiento_stock WHERE tipo = 'ENTRADA'") == 1L }
        assertEquals(0, BigDecimal(scalarText("SELECT stockActual FROM producto WHERE id = ?", pan)).compareTo(BigDecimal(25)))
        assertEquals(0, BigDecimal(scalarText("SELECT precioVenta FROM producto WHERE id = ?", pan)).compareTo(BigDecimal(12)))
        assertEquals(0, BigDecimal(scalarText("SELECT precioNuevo FROM historial_precio WHERE productoId = ?", pan)).compareTo(BigDecimal(12)))
        assertEquals(0, BigDecimal(scalarText("SELECT cantidad FROM movimiento_stock WHERE tipo = 'ENTRADA'")).compareTo(BigDecimal(5)))
    }

    @Test
    fun entradaNegativaSeRechaza() {
        @Suppress("UNCHECKED_CAST")
        (fragment.adapter!!.extra as (Any?) -> Any?).invoke(entrada("Pan"))
        ScreenHost.idle()
        val dialog = ultimoDialogo()
        dialog.findViewById<EditText>(com.landenex.kiosko.R.id.campoCantidadEntrada)!!.setText("-3")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("La cantidad de entrada no puede ser negativa"))
        assertEquals(0, BigDecimal(scalarText("SELECT stockActual FROM producto WHERE id = ?", pan)).compareTo(BigDecimal(20)))
        assertEquals(0L, scalarLong("SELECT COUNT(*) FROM movimiento_stock"))
    }

    @Test
    fun crearYEliminarCategoria() {
        fragment.binding!!.botonGestionarCategoriasMain.performClick()
        assertEquals("No hay categorías creadas", ShadowToast.getTextOfLatestToast())

        fragment.binding!!.botonNuevaCategoriaMain.performClick()
        ScreenHost.idle()
        val crear = ultimoDialogo()
        val campo = findEditText(crear.window!!.decorView)!!
        campo.setText("Bebidas")
        crear.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { fragment.categorias.isNotEmpty() && scalarLong("SELECT COUNT(*) FROM movimiento_stock WHERE tipo = 'ALTA_CATEGORIA'") == 1L }
        assertEquals("Bebidas", scalarText("SELECT nombre FROM categoria"))
        assertEquals("Nueva categoría: Bebidas", scalarText("SELECT observacion FROM movimiento_stock WHERE tipo = 'ALTA_CATEGORIA'"))

        fragment.binding!!.botonGestionarCategoriasMain.performClick()
        ScreenHost.idle()
        val lista = ultimoDialogo()
        lista.listView.performItemClick(lista.listView.getChildAt(0), 0, 0)
        ScreenHost.idle()
        ultimoDialogo().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { scalarLong("SELECT COUNT(*) FROM categoria") == 0L && scalarLong("SELECT COUNT(*) FROM movimiento_stock WHERE tipo = 'BAJA_CATEGORIA'") == 1L }
        assertEquals("Categoría eliminada: Bebidas", scalarText("SELECT observacion FROM movimiento_stock WHERE tipo = 'BAJA_CATEGORIA'"))
    }

    @Test
    fun avisoDeStockBajo() {
        val banner = fragment.binding!!.bannerStockBajo
        waitUntil { banner.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, banner.visibility)
        banner.performClick()
        ScreenHost.idle()
        val lista = ultimoDialogo().listView
        assertNotNull(lista)
        assertEquals(1, lista.adapter.count)
        assertTrue(lista.adapter.getItem(0).toString().startsWith("Leche"))
    }

    private fun findEditText(view: View): EditText? {
        if (view is EditText) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findEditText(view.getChildAt(i))?.let { return it }
        return null
    }
}
