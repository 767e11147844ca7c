package unnamed;

/** Serves BottomSheetInsetsListener's library roles (not its schema-result role): only the members it uses. */
public class InitialPadding {
    public int start;
    public int end;
    public int bottom;
}
