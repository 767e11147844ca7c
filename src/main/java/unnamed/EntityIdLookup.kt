package unnamed

suspend fun EntityIdLookup(viewModel: CategoryViewModel, id: Long) {
    val repository = viewModel.repository
    // Runs the write task in the repository's scope and discards its result.
    runInScope(repository.scope, CategoryWriteTask(repository, id, null))
}
