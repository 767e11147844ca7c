package unnamed;

/** A path of int keys that PathTrie stores (an emoji's codepoints); serves ProductDao's library variants. */
public interface Route {
    int keyAt(int index);
}
