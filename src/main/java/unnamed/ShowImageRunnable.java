/*
 * Task that, when run, makes the ImageView in the card view's b field visible. The run does
 * nothing when that field is null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.tp.adx.sdk.ui.views.InnerSecondEndCardView;

public final class ShowImageRunnable implements Runnable {
    public final InnerSecondEndCardView cardView;

    public ShowImageRunnable(InnerSecondEndCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void run() {
        ImageView imageView = this.cardView.b;
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
    }
}
