/*
 * Saves an edited product and logs what changed. The stored copy is compared field by field with
 * the new one, and each difference adds a text entry. A price change also writes a price-history
 * row that carries the new stock and the open shift's id. A new image deletes the old file. When
 * at least one entry exists, the entries are joined into a single edit movement with zero
 * quantity.
 */
package unnamed


import com.landenex.kiosko.data.model.MovimientoStock
import com.landenex.kiosko.data.model.Producto
import java.io.File
import java.math.BigDecimal
import java.util.Date

class ProductUpdateTracker(
    private val repositories: ShiftRepository,
    private val productoNuevo: Producto
) {
    suspend fun run() {
        val turnoActual = repositories.turnoDao.findOpenShift()
        // This must be read before the update below, or the comparison would only see the new
        // values.
        val productoAnteriorGuardado = repositories.productoDao.findById(productoNuevo.id)
        repositories.productoDao.update(productoNuevo)
        // A product with no stored record is still updated, but it produces no history or
        // movement.
        val productoAnterior = productoAnteriorGuardado ?: return

        val cambios = mutableListOf<String>()

        if (productoAnterior.nombre != productoNuevo.nombre) {
            cambios.add("Nombre: ${productoAnterior.nombre} -> ${productoNuevo.nombre}")
        }

        if (productoAnterior.precioVenta != productoNuevo.precioVenta) {
            cambios.add("Precio: ${MoneyFormat.format(productoAnterior.precioVenta)} -> ${MoneyFormat.format(productoNuevo.precioVenta)}")

            val historial = HistorialPrecio(
                productoId = productoNuevo.id,
                precioAnterior = productoAnterior.precioVenta,
                precioNuevo = productoNuevo.precioVenta,
                stockResultante = productoNuevo.stockActual, // Snapshot del stock actual al cambiar el precio
                fechaHora = Date(),
                turnoId = turnoActual?.id
            )

            repositories.historialPrecioDao.insert(historial)
        }

        if (productoAnterior.categoriaId != productoNuevo.categoriaId) {
            cambios.add("Categoría cambiada")
        }

        if (productoAnterior.stockMinimo != productoNuevo.stockMinimo) {
            cambios.add("Stock min: ${productoAnterior.stockMinimo} -> ${productoNuevo.stockMinimo}")
        }


        val productoViejoImagenUri = productoAnterior.imagenUri
        val productoNuevoImagenUri = productoNuevo.imagenUri

        if (productoViejoImagenUri != productoNuevoImagenUri) {
            cambios.add("Imagen cambiada")
            if (productoViejoImagenUri != null) {
                // Deletion failures are ignored, so a bad old path does not stop the change log
                // from being written.
                try { File(productoViejoImagenUri).delete() } catch (_: Exception) {}
            }
        }


        // Example: renaming "A" to "B" and raising the minimum from 2 to 5 gives "Nombre: A -> B |
        // Stock min: 2 -> 5".
        if (cambios.isNotEmpty()) {
            val movimiento = MovimientoStock(
                productoId = productoNuevo.id,
                tipo = MovementType.EDICION_PRODUCTO,
                cantidad = BigDecimal.ZERO,
                fechaHora = Date(),
                observacion = cambios.joinToString(" | "),
                turnoId = turnoActual?.id
            )
            repositories.movimientoStockDao.insertStockMovement(movimiento)
        }
    }
}
