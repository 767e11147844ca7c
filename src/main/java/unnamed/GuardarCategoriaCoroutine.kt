/*
 * Saves a new Categoria with id 0 and passes the id returned by the task, read as a Number, to the
 * callback.
 */
package unnamed

import com.landenex.kiosko.data.model.Categoria

suspend fun guardarCategoriaNueva(viewModel: CategoryViewModel, name: String, channel: IdCallback) {
    val category = Categoria(0L, name)
    val repository = viewModel.repository
    val id = (runInScope(repository.scope, CategoryWriteTask(repository, category, null)) as Number).toLong()
    channel.onResult(id)
}
