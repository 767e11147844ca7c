/*
 * Supplies the atomic field operations for a future's waiter list, head and state, using
 * reflective field updaters passed in by the caller. Each updater must match the field and owning
 * class it is used with. Plain sets are lazy, and every change that matters goes through a
 * compare-and-set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterHelper extends AtomicHelper {
   public final AtomicReferenceFieldUpdater threadUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater tailUpdater;
   public final AtomicReferenceFieldUpdater headUpdater;
   public final AtomicReferenceFieldUpdater stateUpdater;

   public FieldUpdaterHelper(
      AtomicReferenceFieldUpdater threadUpdater,
      AtomicReferenceFieldUpdater nextUpdater,
      AtomicReferenceFieldUpdater tailUpdater,
      AtomicReferenceFieldUpdater headUpdater,
      AtomicReferenceFieldUpdater stateUpdater
   ) {
      this.threadUpdater = threadUpdater;
      this.nextUpdater = nextUpdater;
      this.tailUpdater = tailUpdater;
      this.headUpdater = headUpdater;
      this.stateUpdater = stateUpdater;
   }

   @Override
   public final void setNext(Waiter waiter, Waiter next) {
      // lazySet is an ordered store that other threads may see later than a volatile write would.
      // The waiter only needs to be visible after a later compare-and-set publishes it.
      this.nextUpdater.lazySet(waiter, next);
   }

   @Override
   public final void setThread(Waiter waiter, Thread thread) {
      this.threadUpdater.lazySet(waiter, thread);
   }

   // Replaces the expected head with the tombstone node.
   @Override
   public final boolean casHead(PendingResult future, ListenerNode expected) {
      ListenerNode tombstone = ListenerNode.TOMBSTONE;

      boolean swapped;
      AtomicReferenceFieldUpdater updater;
      // The loop retries only while the head still holds the expected node. It returns false as
      // soon as another thread has put a different value there.
      do {
         updater = this.headUpdater;
         if (updater.compareAndSet(future, expected, tombstone)) {
            swapped = true;
            return swapped;
         }
      } while (updater.get(future) == expected);

      swapped = false;
      return swapped;
   }

   @Override
   public final boolean casState(PendingResult future, Object expected, Object update) {
      boolean swapped;
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.stateUpdater;
         // Succeeds only if the state still equals expected. For example, expected pending and
         // update done gives true exactly once, and later callers see done and get false.
         if (updater.compareAndSet(future, expected, update)) {
            swapped = true;
            return swapped;
         }
      } while (updater.get(future) == expected);

      swapped = false;
      return swapped;
   }

   @Override
   public final boolean casTail(PendingResult future, Waiter expected, Waiter update) {
      boolean swapped;
      AtomicReferenceFieldUpdater updater;
      do {
         updater = this.tailUpdater;
         // Same retry pattern as the state swap: the loop keeps going only while the tail still
         // matches, so a concurrent change yields false.
         if (updater.compareAndSet(future, expected, update)) {
            swapped = true;
            return swapped;
         }
      } while (updater.get(future) == expected);

      swapped = false;
      return swapped;
   }
}
