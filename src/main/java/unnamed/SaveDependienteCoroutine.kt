package unnamed

import com.landenex.kiosko.data.model.Configuracion

/** Guarda el nombre del dependiente en la configuración y publica el evento de éxito. */
suspend fun ConfiguracionViewModel.saveDependiente(dependiente: String) {
    // This is the same key that exportBackup reads for the backup file name. The success event is
    // set only after the insert returns.
    repository.database.configuracionDao().insert(Configuracion("nombre_dependiente", dependiente))
    events.value = SaveSuccessEvent
}
