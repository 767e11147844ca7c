package unnamed

/**
 * Same handler type as the other Schedule functions; only index 2 differs.
 */
suspend fun ScheduleTertiaryTask(fragment: NuevoProductoFragment) {
    fragment.viewModel.guardados.collect(NuevoProductoHandler(fragment, 2))
}
