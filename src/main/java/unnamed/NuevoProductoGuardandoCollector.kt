package unnamed

/**
 * Same handler type as the wizard.s other collectors; only index 3 differs.
 */
suspend fun collectGuardando(fragment: NuevoProductoFragment) {
    fragment.viewModel.guardando.collect(NuevoProductoHandler(fragment, 3))
}
