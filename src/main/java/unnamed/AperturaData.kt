package unnamed

import com.landenex.kiosko.data.model.Producto

/** The product with this id, or null (the created product the opening list appends). */
suspend fun ShiftRepository.getProductoById(id: Long): Producto? = productoDao.findById(id)

/** The employee name stored in Configuración (clave "nombre_dependiente"); "" when never saved. */
internal suspend fun nombreDependiente(repository: ShiftRepository): String =
    repository.configuracionDao.findByClave("nombre_dependiente")?.valor ?: ""
