package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Utils for transforming coordinates into a descendant view by using a matrix.
 */
public abstract class DescendantMatrixUtils {

  public static final ThreadLocal matrixCache = new ThreadLocal<>();
  public static final ThreadLocal inverseMatrixCache = new ThreadLocal<>();

  /**
   * Accumulates into {@code out} the transform from the descendant's coordinates to those of
   * the coordinator layout, taking parent scroll offsets and view matrices into account.
   */
  public static void computeDescendantMatrix(
      CoordinatorLayout coordinatorLayout, View descendant, Matrix out) {
    ViewParent parent = descendant.getParent();
    // Recursion stops at the coordinator or at a parent that isn't a View; for a view outside the
    // coordinator the result is relative to the topmost View ancestor.
    if (parent instanceof View && parent != coordinatorLayout) {
      View parentView = (View) parent;

      // Ancestors are applied first and each later step is pre-concatenated, so the descendant's
      // own transform acts first on its points.
      computeDescendantMatrix(coordinatorLayout, parentView, out);

      // Scrolling moves children the opposite way: a parent with scrollY 100 shifts the child up
      // by 100.
      out.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
    }

    // out is accumulated into, so the caller passes a reset matrix.
    out.preTranslate(descendant.getLeft(), descendant.getTop());

    if (!descendant.getMatrix().isIdentity()) {
      out.preConcat(descendant.getMatrix());
    }
  }
}
