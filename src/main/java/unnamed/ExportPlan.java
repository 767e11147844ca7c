/*
 * Bundles four ExportValue entries, two ExportRange entries and a CategoriaDetalleVentaDao, all
 * set once in the constructor. It holds the same types as ExportConfig, but its fields are final,
 * so its references cannot be reassigned after construction.
 */
package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class ExportPlan {
    public final ExportValue first;
    public final ExportValue second;
    public final ExportValue third;
    public final ExportValue fourth;
    public final ExportRange firstRange;
    public final ExportRange secondRange;
    public final CategoriaDetalleVentaDao context;

    public ExportPlan(ExportValue first, ExportValue second, ExportValue third, ExportValue fourth, ExportRange firstRange, ExportRange secondRange, CategoriaDetalleVentaDao context) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstRange = firstRange;
        this.secondRange = secondRange;
        this.context = context;
    }
}
