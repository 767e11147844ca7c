/*
 * Declares the product-table operations the repository calls. Every member suspends and returns
 * one result, except observeActive.
 */
package unnamed

import com.landenex.kiosko.data.model.Producto
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

/** Products, table producto. */
interface ProductoDao {
    suspend fun insert(producto: Producto): Long
    suspend fun update(producto: Producto)
    suspend fun findById(id: Long): Producto?
    suspend fun getById(id: Long): Producto?
    suspend fun deleteById(id: Long)
    suspend fun updateStock(id: Long, cantidad: BigDecimal)
    suspend fun addStock(id: Long, cantidad: BigDecimal)
    suspend fun adjustStock(id: Long, cantidad: BigDecimal)
    suspend fun updateLastCount(id: Long, cantidad: BigDecimal, vendido: Double)
    suspend fun setStockReal(id: Long, cantidad: BigDecimal)
    suspend fun findAllOrdered(): List<Producto>
    /**
     * It returns a Flow, so callers collect updates instead of awaiting one result.
     */
    fun observeActive(): Flow<List<Producto>>
    suspend fun findImageUris(): List<String>
    suspend fun getAllLowStock(): List<Producto>
}
