/*
 * Room access to the producto table. Writes run prepared SharedSQLiteStatement objects through
 * runUpdate, with the arguments in placeholder order. Reads go through runQuery, which binds long
 * arguments and hands a ProductQuery of a numbered kind to CoroutinesRoom.execute, then casts the
 * result to the type each caller expects. updateStock and adjustStock share one subtracting
 * statement. updateLastCount and setStockReal share one statement that overwrites the stock
 * outright. The low-stock check runs in memory, not in SQL.
 */
package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import com.landenex.kiosko.data.database.AppDatabase_Impl
import com.landenex.kiosko.data.model.Categoria
import com.landenex.kiosko.data.model.Producto
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

/** DAO of producto. The statement soft-deletes a product (activo = 0). */
class ProductoDaoImpl(@JvmField val database: AppDatabase_Impl) : ProductoDao {
    @JvmField
    val db: AppDatabase_Impl = database
    @JvmField
    val statement = SqlStatement(database, 3)
    private val subtractStatement = SqlStatement(database, 4)
    private val addStatement = SqlStatement(database, 5)
    private val setStockStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "UPDATE producto SET stockActual = ? WHERE id = ?"
    }
    /**
     * nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid: a new Producto with
     * id 0 is stored under the next free id. OR ABORT makes an existing id fail the insert.
     */
    private val insertion = insertAdapter<Producto>(database,
        "INSERT OR ABORT INTO `producto` (`id`,`nombre`,`imagenUri`,`categoriaId`,`unidadMedida`,`precioVenta`,`stockActual`,`stockMinimo`,`activo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)") { s, p ->
        bindArgs(s, arrayOf(p.id, p.nombre, p.imagenUri, p.categoriaId, p.unidadMedida, p.precioVenta, p.stockActual, p.stockMinimo, p.activo))
    }
    private val updateStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() =
            "UPDATE OR ABORT `producto` SET `id` = ?,`nombre` = ?,`imagenUri` = ?,`categoriaId` = ?,`unidadMedida` = ?,`precioVenta` = ?,`stockActual` = ?,`stockMinimo` = ?,`activo` = ? WHERE `id` = ?"
    }

    override suspend fun insert(producto: Producto): Long = insertion.insertIn(database, producto)

    override suspend fun update(producto: Producto) {
        val p = producto
        // Ten arguments for ten placeholders: the id is bound both as the new `id` value and as
        // the WHERE key, so the row keeps its id and every other column is replaced.
        updateStatement.runUpdate(database, p.id, p.nombre, p.imagenUri, p.categoriaId, p.unidadMedida, p.precioVenta, p.stockActual, p.stockMinimo, p.activo, p.id)
    }

    /** Runs one product read through ProductQuery of the given kind, with long arguments. */
    private suspend fun runQuery(kind: Int, sql: String, vararg args: Long): Any? {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        // SQLite parameter indexes start at 1, so the argument at position i is bound to i + 1.
        args.forEachIndexed { i, arg -> query.bindLong(i + 1, arg) }
        // false runs the read outside a transaction. The cancellation signal lets a cancelled
        // coroutine cancel the running query.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), ProductQuery(this, query, kind))
    }

    /** Fills the values of the map with the categories whose ids are its keys. */
    fun fetchCategoriaRelationship(categorias: LongMap) {
        // The keys are copied out first, so the puts below only replace the values of keys already
        // present; an id with no matching categoria keeps its old value.
        val ids = (0 until categorias.size()).map { categorias.keyAt(it) }
        // Chunks of 999 keep each IN list within SQLite's default limit on bound parameters: 2500
        // keys run as 999, 999 and 502.
        ids.chunked(999).forEach { chunk ->
            val sql = "SELECT `id`,`nombre` FROM `categoria` WHERE `id` IN (" + chunk.joinToString(",") { "?" } + ")"
            database.readList(sql, chunk.toTypedArray()) { it.toCategoria() }.forEach { categoria: Categoria ->
                categorias.put(categoria.id, categoria)
            }
        }
    }

    /**
     * The as Producto? cast lets a missing row come back as null.
     */
    override suspend fun findById(id: Long): Producto? =
        runQuery(4, "SELECT * FROM producto WHERE id = ?", id) as Producto?

    override suspend fun getById(id: Long): Producto? = findById(id)

    override suspend fun deleteById(id: Long) {
        statement.runUpdate(database, id)
    }

    /** Takes a sold quantity off the stock. */
    override suspend fun updateStock(id: Long, cantidad: BigDecimal) {
        subtractStatement.runUpdate(database, cantidad, id)
    }

    override suspend fun addStock(id: Long, cantidad: BigDecimal) {
        addStatement.runUpdate(database, cantidad, id)
    }

    /** Takes the given quantity off the stock. */
    override suspend fun adjustStock(id: Long, cantidad: BigDecimal) {
        subtractStatement.runUpdate(database, cantidad, id)
    }

    /** Sets the stock to the quantity counted; the schema has no column for the third value. */
    override suspend fun updateLastCount(id: Long, cantidad: BigDecimal, vendido: Double) {
        // vendido is accepted but not bound; only cantidad and id reach the statement.
        setStockStatement.runUpdate(database, cantidad, id)
    }

    override suspend fun setStockReal(id: Long, cantidad: BigDecimal) {
        setStockStatement.runUpdate(database, cantidad, id)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun findAllOrdered(): List<Producto> =
        runQuery(2, "SELECT * FROM producto ORDER BY nombre ASC") as List<Producto>

    override fun observeActive(): Flow<List<Producto>> =
        database.observeList(arrayOf("producto"), "SELECT * FROM producto WHERE activo = 1 ORDER BY nombre ASC") { it.toProducto() }

    @Suppress("UNCHECKED_CAST")
    override suspend fun findImageUris(): List<String> =
        runQuery(6, "SELECT imagenUri FROM producto WHERE imagenUri IS NOT NULL") as List<String>

    /** Active products whose stock is at or below their minimum. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getAllLowStock(): List<Producto> =
        (runQuery(3, "SELECT * FROM producto WHERE activo = 1 ORDER BY nombre ASC") as List<Producto>)
            .filter { it.stockActual <= it.stockMinimo }
}
