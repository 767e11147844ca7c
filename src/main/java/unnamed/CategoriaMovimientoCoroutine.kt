/*
 * Inserts or deletes a category and logs the change as a stock movement with no product and zero
 * quantity, linked to the open shift if there is one. Each method first looks up the open shift,
 * then changes the category table, then writes the log entry. If the category change throws, no
 * log entry is written.
 */
package unnamed

import com.landenex.kiosko.data.model.Categoria
import com.landenex.kiosko.data.model.MovimientoStock
import java.math.BigDecimal
import java.util.Date

class CategoriaMovimientoCoroutine(private val repository: ShiftRepository) {
    suspend fun deleteCategoria(categoriaId: Long) {
        val turno = repository.turnoDao.findOpenShift()
        // The category is read before deletion so that its name can still go into the log entry.
        val categoria = repository.database.categoriaDao().findById(categoriaId)
        repository.database.categoriaDao().deleteById(categoriaId)
        // When no category was found, the id is logged instead, e.g. "ID 7"; the delete still
        // runs.
        val nombre = categoria?.nombre ?: "ID $categoriaId"
        repository.movimientoStockDao.insertStockMovement(
            MovimientoStock(
                productoId = null,
                tipo = MovementType.BAJA_CATEGORIA,
                cantidad = BigDecimal.ZERO,
                fechaHora = Date(),
                observacion = "Categoría eliminada: $nombre",
                turnoId = turno?.id
            )
        )
    }

    suspend fun insertCategoria(categoria: Categoria): Long {
        val turno = repository.turnoDao.findOpenShift()
        val id = repository.database.categoriaDao().insert(categoria)
        repository.movimientoStockDao.insertStockMovement(
            MovimientoStock(
                productoId = null,
                tipo = MovementType.ALTA_CATEGORIA,
                cantidad = BigDecimal.ZERO,
                fechaHora = Date(),
                observacion = "Nueva categoría: ${categoria.nombre}",
                turnoId = turno?.id
            )
        )
        return id
    }
}
