package unnamed

/**
 * Same handler type as the other Schedule functions; only index 3 differs.
 */
suspend fun ScheduleQuaternaryTask(fragment: NuevoProductoFragment) {
    fragment.viewModel.guardando.collect(NuevoProductoHandler(fragment, 3))
}
