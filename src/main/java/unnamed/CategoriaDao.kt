/*
 * The category operations the DAO class implements: one Flow-returning read and suspend calls that
 * find, insert or delete.
 */
package unnamed

import com.landenex.kiosko.data.model.Categoria
import kotlinx.coroutines.flow.Flow

/** Queries and writes of the categoria table. */
interface CategoriaDao {
    fun observeAll(): Flow<List<Categoria>>
    suspend fun findAllOrdered(): List<Categoria>
    /**
     * Null when no category has this id.
     */
    suspend fun findById(id: Long): Categoria?
    suspend fun deleteById(id: Long)
    suspend fun insert(categoria: Categoria): Long
}
