package unnamed;

/** Serves BottomSheetInsetsListener's library roles (not its schema-result role): only the members it uses. */
public final class TextDirections {
    /** First-strong heuristic defaulting to left-to-right. */
    public static final BottomSheetInsetsListener defaultHeuristic = new BottomSheetInsetsListener((BigDecimalConverter) null, false);

    private TextDirections() {
    }
}
