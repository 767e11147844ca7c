package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class ExportSnapshot {
    public final ExportSource source;
    public final ExportContext context;

    public ExportSnapshot(ExportSource source, ExportContext context) {
        this.source = source;
        this.context = context;
    }
}
