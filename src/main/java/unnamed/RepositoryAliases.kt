package unnamed

import com.landenex.kiosko.data.database.AppDatabase

// Other names the callers give the repository's database and DAOs.

val ShiftRepository.appDatabase: AppDatabase get() = database
val ShiftRepository.productDao: ProductoDao get() = productoDao
val ShiftRepository.movementDao: MovimientoStockDao get() = movimientoStockDao
val ShiftRepository.priceHistoryDao: HistorialPrecioDao get() = historialPrecioDao
