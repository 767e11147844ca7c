/*
 * Builds a trie keyed by the integers a Route yields through keyAt, one level per key, and stores
 * the route on the node reached by its last key.
 */
package unnamed;

import android.util.SparseArray;

public final class PathTrie {
    public Route value;
    public final SparseArray<PathTrie> children;

    public PathTrie(int capacity) {
        children = new SparseArray<>(capacity);
    }

    public final void insert(Route path, int index, int end) {
        int node = path.keyAt(index);
        SparseArray<PathTrie> children = this.children;
        PathTrie child;

        // Check if a child trie already exists for the node
        if (children == null) {
            child = null;
        } else {
            child = children.get(node);
        }

        if (child == null) {
            // Node does not exist, create one
            child = new PathTrie(1);
            children.put(path.keyAt(index), child);
        }

        // Recursion ends when index reaches end, so index 0 and end 2 visit three levels.
        if (end > index) {
            child.insert(path, index + 1, end);
        } else {
            child.value = path;
        }
    }
}
