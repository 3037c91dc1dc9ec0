/*
 * Posts a scroll event to the default event hub when a RecyclerView comes to rest or starts being
 * dragged, and also tells the preloader on drag start.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      RuntimeChecks.checkNotNullParameter(recyclerView, "recyclerView");
      super.onScrollStateChanged(recyclerView, newState);
      // States 0 and 1 are RecyclerView's idle and dragging states; settling, state 2, posts
      // nothing.
      switch (newState) {
         case 0:
            EventHub.getDefault().post(new ScrollEvent(0));
            break;
         case 1:
            EventHub.getDefault().post(new ScrollEvent(1));
            ScrollPreloader.getInstance().onScrollStart();
      }

   }
}
