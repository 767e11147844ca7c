package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class ExportConfig {
    public ExportValue firstValue;
    public ExportValue secondValue;
    public ExportValue thirdValue;
    public ExportValue fourthValue;
    public ExportRange firstRange;
    public ExportRange secondRange;
    public CategoriaDetalleVentaDao context;
}
