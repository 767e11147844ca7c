/*
 * Runs as a suspend function in a coroutine scope. It loads a sale's stored lines, looks up each
 * line's product by id to get its name, and hands the built list to the adapter in one submitList
 * call.
 */
package unnamed

import com.landenex.kiosko.ui.historial.HistorialFragment
import kotlinx.coroutines.CoroutineScope

/** Loads a sale's lines (detalle_venta with product names) into the detail dialog's adapter. */
class VentaDetalleLoader(
    val fragment: HistorialFragment,
    val event: SaleEvent,
    val adapter: DetalleVentaAdapter,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = fragment.getViewModel().repository
        // The product lookups run one after another, so a sale with 5 lines makes 5 productoDao
        // calls. A product that is not found shows as, for example, "ID 42".
        val lineas = repository.detalleVentaDao.findByVentaId(event.venta.id).map { detalle ->
            val nombre = repository.productoDao.findById(detalle.productoId)?.nombre ?: "ID ${detalle.productoId}"
            DetalleLinea(nombre, detalle.cantidad, detalle.subtotal)
        }
        adapter.submitList(lineas)
    }
}
