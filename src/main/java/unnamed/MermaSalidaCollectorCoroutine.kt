/*
 * Suspends while handing each products-with-category emission to a MermaSalidaCallback.
 */
package unnamed

import com.landenex.kiosko.ui.merma.MermaSalidaFragment

suspend fun MermaSalidaFragment.collectMermaSalida() {
    getViewModel().productosConCategoria.collect(MermaSalidaCallback(0, this))
}
