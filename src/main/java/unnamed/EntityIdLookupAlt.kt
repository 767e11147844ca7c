package unnamed

suspend fun EntityIdLookupAlt(viewModel: CategoryViewModel, id: Long) {
    val repository = viewModel.repository
    // Like deleteCategoriaCoroutine but runs CategoryIdTask, and its result is also discarded.
    runInScope(repository.scope, CategoryIdTask(repository, id, null))
}
