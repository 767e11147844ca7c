package unnamed;

/** Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public class O3 {
}
