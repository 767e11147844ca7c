package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * The wizard's save as a Resource: Loading when a save starts, then Success (product saved) or
 * Error (its message).
 */
val NuevoProductoState.saveState: Flow<Resource>
    get() = merge(
        guardando.filter { it }.map { Resource.Loading },
        eventos.mapNotNull {
            when (it) {
                is ProductoGuardadoEvent -> Resource.Success
                is ProductoErrorEvent -> Resource.Error(it.message)
                else -> null
            }
        }
    )

val Resource.Error.mensaje: String? get() = message
