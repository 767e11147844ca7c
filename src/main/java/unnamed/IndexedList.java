/*
 * Abstract list whose final size() and remove(int) just forward to computeSize() and removeAt(),
 * so subclasses supply those two instead.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList extends AbstractList implements List, CollectionMarker {
   public abstract int computeSize();

   public abstract Object removeAt(int index);

   @Override
   public final Object remove(int index) {
      return this.removeAt(index);
   }

   @Override
   public final int size() {
      return this.computeSize();
   }
}
