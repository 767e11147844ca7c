/*
 * A view model that maps string keys to ViewModelStore instances. When it is cleared, it clears
 * every store and then empties the map, and its string form lists its identity hash and keys.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import androidx.lifecycle.ViewModelStore;

final public class NavControllerViewModel extends ViewModelTags {
   public static final ModelFactory FACTORY = new ModelFactory(2);
   public final LinkedHashMap stores = new LinkedHashMap();

   @Override
   public void onCleared() {
      // Each store is cleared before the map is emptied; emptying only the map would drop the
      // stores without clearing their view models.
      for(ViewModelStore store : (Collection<ViewModelStore>)this.stores.values()) {
         store.clear();
      }

      this.stores.clear();
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("NavControllerViewModel{");
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("} ViewModelStores (");
      Iterator keysIterator = this.stores.keySet().iterator();

      // Keys are joined by ", " with no separator after the last one, e.g. keys a and b give
      // NavControllerViewModel{1f} ViewModelStores (a, b).
      while(keysIterator.hasNext()) {
         sb.append((CharSequence)((String)keysIterator.next()));
         if (keysIterator.hasNext()) {
            sb.append(", ");
         }
      }

      sb.append(')');
      String result = sb.toString();
      Intrinsics.checkNotNullExpressionValue("sb.toString()", result);
      return result;
   }
}
