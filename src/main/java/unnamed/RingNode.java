/*
 * A node of a circular doubly linked list; a new node links to itself, forming a one-element ring.
 */
package unnamed;

import java.util.ArrayList;

final public class RingNode {
   public final Owner owner;
   public RingNode next;
   public RingNode prev;
   public ArrayList items;

   public RingNode(Owner owner) {
      super();
      this.owner = owner;
      this.next = this;
      this.prev = this;
   }
}
