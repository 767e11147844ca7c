package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup used by the generated binding classes: a view with the given id is searched for in
 * the subtrees of the root's direct children, so the root itself is never returned.
 */
public class ViewLookup {

   /** Returns the first view with the id below one of the root's children, or null. */
   public static View findChildViewById(View rootView, int id) {
      if (!(rootView instanceof ViewGroup)) {
         return null;
      }
      ViewGroup group = (ViewGroup) rootView;
      int count = group.getChildCount();
      for (int i = 0; i < count; i++) {
         View view = group.getChildAt(i).findViewById(id);
         if (view != null) {
            return view;
         }
      }
      return null;
   }

}
