/*
 * Deletes a product and its image file, then logs a product-adjustment movement that carries the
 * stock the product held, linked to the open shift if there is one.
 */
package unnamed

import com.landenex.kiosko.data.model.MovimientoStock
import java.io.File
import java.math.BigDecimal
import java.util.Date

class ProductoDeleteCoroutine(private val repository: ShiftRepository) {
    suspend fun deleteProducto(productoId: Long) {
        val turno = repository.turnoDao.findOpenShift()
        val entity = repository.productoDao.findById(productoId)
        // An unknown id returns without deleting or logging anything.
        if (entity == null) {
            return
        }
        // Stock is captured before deletion so that the movement can record it, e.g. 5 units gives
        // cantidad 5.
        val stock = entity.stockActual
        repository.productoDao.deleteById(productoId)
        entity.imagenUri?.let { uri ->
            try {
                File(uri).delete()
            } catch (e: Exception) {
            }
        }
        if (stock.compareTo(BigDecimal.ZERO) > 0) {
            repository.productoDao.adjustStock(productoId, stock)
        }
        repository.movimientoStockDao.insertStockMovement(
            MovimientoStock(
                productoId = productoId,
                tipo = MovementType.AJUSTE_PRODUCTO,
                cantidad = stock,
                fechaHora = Date(),
                observacion = "Eliminación de producto: ${entity.nombre}",
                turnoId = turno?.id
            )
        )
    }
}
