/*
 * Clears a product's related sales, stock movements, price history and shift counts in this fixed
 * order. Each runs in a separate transaction, so a later failure does not undo earlier ones.
 */
package unnamed

// Each delete runs on the database held by the DAO implementation itself
suspend fun borrarProducto(
    repositorio: ShiftRepository,
    productoId: Long,
) {
    // Each cast requires the concrete DAO class and throws ClassCastException otherwise.
    val ventaDao = repositorio.ventaDao as VentaDaoImpl
    withTransaction(ventaDao.database, CallableTransaction(ventaDao, productoId, 5))
    val movimientoStockDao = repositorio.movimientoStockDao as DaoImpl
    withTransaction(
        movimientoStockDao.database,
        CallableTransaction(movimientoStockDao, productoId, 2)
    )
    val historialPrecioDao = repositorio.historialPrecioDao as DaoImpl
    withTransaction(
        historialPrecioDao.database,
        CallableTransaction(historialPrecioDao, productoId, 1)
    )
    val turnoConteoProductoDao = repositorio.turnoConteoProductoDao as DaoImpl
    withTransaction(
        turnoConteoProductoDao.database,
        CallableTransaction(turnoConteoProductoDao, productoId, 4)
    )
}
