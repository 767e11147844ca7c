/*
 * Runs CategoryWriteTask for the id in the repository's scope, and its result is discarded.
 */
package unnamed

suspend fun deleteCategoriaCoroutine(viewModel: CategoryViewModel, id: Long) {
    val repository = viewModel.repository
    runInScope(repository.scope, CategoryWriteTask(repository, id, null))
}
