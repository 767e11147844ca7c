package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.sequences.SequenceScope

// Yields the view itself, then all of its descendants depth-first
internal suspend fun SequenceScope<View>.walkViewTree(view: View) {
    yield(view)
    if (view is ViewGroup) {
        for (child in view.children) {
            // Each child's whole subtree is yielded before its next sibling.
            walkViewTree(view = child)
        }
    }
}
