package unnamed

/** Recolecta el estado del ViewModel; la recolección no termina por sí sola. */
internal suspend fun NuevoProductoFragment.collectCategorias(): Nothing {
    // Collecting categorias never completes, hence the Nothing return type. It ends only through
    // cancellation.
    viewModel.categorias.collect(NuevoProductoHandler(this, 4))
}
