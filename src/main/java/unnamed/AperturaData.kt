package unnamed

/** The employee name stored in Configuración (clave "nombre_dependiente"); "" when never saved. */
internal suspend fun nombreDependiente(repository: ShiftRepository): String =
    repository.configuracionDao.findByClave("nombre_dependiente")?.valor ?: ""
