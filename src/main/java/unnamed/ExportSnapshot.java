package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class ExportSnapshot {
    public final ExportSource source;
    public final CategoriaDetalleVentaDao context;

    public ExportSnapshot(ExportSource source, CategoriaDetalleVentaDao context) {
        this.source = source;
        this.context = context;
    }
}
