package unnamed

import androidx.room.withTransaction
import java.math.BigDecimal

internal suspend fun registerStockChange(
    holder: InventarioViewModel,
    productId: Long,
    precio: BigDecimal,
    quantity: BigDecimal,
) {
    val repo = holder.repository
    val productDao = repo.productDao
    val lowStockAlert = holder.lowStockAlert

    try {
        val producto = productDao.getById(productId)
        // An unknown product ends here with an error and nothing written.
        if (producto == null) {
            holder.operationState.value = Resource.Error("Producto no encontrado")
            return
        }

        // The price is only passed on when it differs from the stored one
        val newPrice = if (precio != producto.precioVenta) precio else null

        // Zero passes. A negative quantity throws here, and the catch below turns it into
        // Resource.Error before anything is written.
        require(quantity >= BigDecimal.ZERO) { "La cantidad de entrada no puede ser negativa" }
        // Whatever writes insertStockChange makes commit or roll back together in one Room
        // transaction.
        repo.database.withTransaction {
            repo.insertStockChange(
                productId,
                newPrice,
                quantity
            )
        }

        // Clear the low-stock alert once no active product is at or below its minimum
        if (lowStockAlert.value) {
            // This is queried after the insert, so the stock just registered counts.
            val allLowStock = productDao.getAllLowStock()
            if (allLowStock.isEmpty()) {
                lowStockAlert.value = false
            }
        }

        holder.operationState.value = Resource.Success
    } catch (e: Exception) {
        holder.operationState.value = Resource.Error("No se pudo registrar el cambio: ${e.message}")
    }
}
