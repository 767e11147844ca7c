package unnamed

/**
 * Same handler type as the other Schedule functions; only index 1 differs.
 */
suspend fun ScheduleSecondaryTask(fragment: NuevoProductoFragment) {
    fragment.viewModel.imagen.collect(NuevoProductoHandler(fragment, 1))
}
