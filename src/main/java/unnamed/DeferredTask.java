package unnamed;

/** Serves BottomSheetInsetsListener's library roles (not its schema-result role): only the members it uses. */
public interface DeferredTask {
    void release();
}
