package unnamed;

import androidx.recyclerview.widget.RecyclerView;

// Слушатель прокрутки без переопределённых методов.
public final class ScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Nothing is overridden, so every scroll callback keeps the base class's empty behavior.
     */
    public ScrollListener() {
    }
}
