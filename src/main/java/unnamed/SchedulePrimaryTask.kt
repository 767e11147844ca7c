package unnamed

/**
 * Same handler type as the other Schedule functions; only index 0 differs.
 */
suspend fun SchedulePrimaryTask(fragment: NuevoProductoFragment) {
    fragment.viewModel.paso.collect(NuevoProductoHandler(fragment, 0))
}
