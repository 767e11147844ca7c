package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * orientation 0 sizes the extra space by the host's width, any other value by its height.
 */
final public class ProportionalLayoutManager extends LinearLayoutManager {
   public final HostFragment host;
   public final int orientation;

   /**
    * Example: a 1080-pixel-wide host with orientation 0 puts 1080 in both slots.
    */
   @java.lang.Override
   public final void C0(RecyclerState state, int[] extraLayoutSpace) {
      // Extra layout space equals the host view's size on both sides.
      if (this.orientation == 0) {
         extraLayoutSpace[0] = this.host.contentView.getWidth();
         extraLayoutSpace[1] = this.host.contentView.getWidth();
      } else {
         extraLayoutSpace[0] = this.host.contentView.getHeight();
         extraLayoutSpace[1] = this.host.contentView.getHeight();
      }
   }

   @java.lang.Override
   public final void z0(RecyclerView recyclerView, int position) {
      LinearScroller scroller = new LinearScroller(recyclerView.getContext());
      scroller.targetPosition = position;
      A0(scroller);
   }

   /**
    * spanCount goes to the superclass. orientation is read only to choose which host dimension C0
    * uses.
    */
   public ProportionalLayoutManager(HostFragment host, int spanCount, int orientation) {
      super(spanCount);
      this.host = host;
      this.orientation = orientation;
   }
}
