package unnamed

import com.landenex.kiosko.data.model.Categoria
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** A view model where categories are created and deleted: the inventory screen's and the wizard's. */
interface CategoryViewModel {
    val repository: ShiftRepository
}

/** Receives the id of the category just written. */
fun interface IdCallback {
    fun onResult(id: Long)
}

/** Where the repository's writes run. */
val ShiftRepository.scope: CoroutineContext get() = Dispatchers.IO

/** Runs task in context and returns its result. */
suspend fun runInScope(context: CoroutineContext, task: suspend CoroutineScope.() -> Any?): Any? = withContext(context, task)

/**
 * Writes a category: a Categoria is inserted (with its ALTA_CATEGORIA movement) and the new id
 * returned; an id deletes that category (with its BAJA_CATEGORIA movement).
 */
class CategoryWriteTask(
    private val repository: ShiftRepository,
    private val value: Any,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        if (value is Categoria) {
            CategoriaMovimientoCoroutine(repository).insertCategoria(value)
        } else {
            CategoriaMovimientoCoroutine(repository).deleteCategoria(value as Long)
        }
}

/** Reads the category with this id (null when there is none). */
class CategoryIdTask(
    private val repository: ShiftRepository,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.database.categoriaDao().findById(id)
}
