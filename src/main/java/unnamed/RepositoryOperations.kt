package unnamed

import com.landenex.kiosko.data.model.Categoria
import com.landenex.kiosko.data.model.Configuracion
import com.landenex.kiosko.data.model.Producto
import java.io.File
import java.math.BigDecimal

// Repository operations the callers use under their own names; each hands on to the DAO or to
// the operation that already does the work.

suspend fun ShiftRepository.getConfiguracion(clave: String): Configuracion? =
    configuracionDao.findByClave(clave)

suspend fun ShiftRepository.getProductoById(id: Long): Producto? = productoDao.findById(id)

suspend fun ShiftRepository.deleteProducto(id: Long) = ProductoDeleteCoroutine(this).deleteProducto(id)

suspend fun ShiftRepository.getAllCategories(): List<Categoria> = database.categoriaDao().findAllOrdered()

/** Adds the named categories that are not stored yet (names compared ignoring case and spaces). */
suspend fun ShiftRepository.syncCategories(nombres: Collection<String>) {
    val existentes = getAllCategories().map { it.nombre.trim().lowercase() }.toMutableSet()
    nombres.forEach { nombre ->
        if (nombre.isNotBlank() && existentes.add(nombre.trim().lowercase())) {
            database.categoriaDao().insert(Categoria(nombre.trim()))
        }
    }
}

suspend fun ShiftRepository.insertProduct(producto: Producto): Long = productoDao.insert(producto)

/** Deletes the product images that no product uses any more. */
suspend fun ShiftRepository.cleanupImages(directory: File) = OrphanImageCleaner(directory, this).cleanup()

/** Stock entry with an optional new price, as actualizarPrecio records it. */
suspend fun ShiftRepository.insertStockChange(productoId: Long, nuevoPrecio: BigDecimal?, cantidad: BigDecimal) =
    actualizarPrecio(this, productoId, nuevoPrecio, cantidad)
