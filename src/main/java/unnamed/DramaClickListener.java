/*
 * Click handler for a drama item in DramaAdapter. It sends a "home_drama_click" analytics event
 * with the drama's title, integer id, place name and the adapter's type. It then passes the item,
 * its position and that type to the adapter's click callback if one is set. Both kind values take
 * the same steps.
 */
package unnamed;

import android.view.View;

import com.zenvovia.happy.look.net.entity.DramaInfoItem;

public final class DramaClickListener implements View.OnClickListener {
    public final int kind;
    public final DramaInfoItem item;
    public final DramaAdapter adapter;
    /**
     * Position is fixed when the listener is created, so the callback gets the position the item
     * had at that time, not one looked up at click time.
     */
    public final int position;

    public DramaClickListener(DramaInfoItem item, DramaAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        DramaAdapter dramaAdapter = this.adapter;
        DramaInfoItem item2 = this.item;
        switch (this.kind) {
            case 0: {
                Analytics instance = Analytics.getInstance();
                String drama_title = item2.getDrama_title();
                KeyValuePair namePair = new KeyValuePair("drama_name", drama_title);
                // The integer id is tracked as text, so 42 is sent as "42".
                String valueOf = String.valueOf(item2.getDrama_intid());
                KeyValuePair idPair = new KeyValuePair("drama_int_id", valueOf);
                String place_name = item2.getPlace_name();
                KeyValuePair placePair = new KeyValuePair("drama_place", place_name);
                // The adapter's type is read at click time, so a change to it after binding shows
                // up in the event.
                String str = dramaAdapter.type;
                instance.track("home_drama_click", MapBuilder.of(namePair, idPair, placePair, new KeyValuePair("type", str)));
                ClickCallback clickCallback = dramaAdapter.clickCallback;
                // The callback must be a ClickHandler; a null callback skips only this call, and
                // the event above is still tracked.
                if (clickCallback != null) {
                    ((ClickHandler) clickCallback).invoke(item2, position, dramaAdapter.type);
                }
                return;
            }
            default: {
                Analytics instance = Analytics.getInstance();
                String drama_title = item2.getDrama_title();
                KeyValuePair namePair = new KeyValuePair("drama_name", drama_title);
                String valueOf = String.valueOf(item2.getDrama_intid());
                KeyValuePair idPair = new KeyValuePair("drama_int_id", valueOf);
                String place_name = item2.getPlace_name();
                KeyValuePair placePair = new KeyValuePair("drama_place", place_name);
                String str = dramaAdapter.type;
                instance.track("home_drama_click", MapBuilder.of(namePair, idPair, placePair, new KeyValuePair("type", str)));
                ClickCallback clickCallback = dramaAdapter.clickCallback;
                if (clickCallback != null) {
                    ((ClickHandler) clickCallback).invoke(item2, position, dramaAdapter.type);
                }
                return;
            }
        }
    }
}
