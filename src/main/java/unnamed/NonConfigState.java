package unnamed;

/** Serves ProductDao's library variants (not its DAO variants): only the members ProductDao uses. */
public class NonConfigState {
    public final java.util.HashMap<String, FragmentNode> retained = new java.util.HashMap<>();

    public void removeRetained(FragmentNode fragment) {
        this.retained.remove(fragment.who);
    }
}
