/*
 * Configuration that holds a list of items and finds one by name with a linear scan; toString
 * prints only the list.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MpConfig {
    public boolean enabled = true;
    public ArrayList list;
    public HashMap nameMap;
    public HashMap indexMap;
    public String source;

    /**
     * Returns the first item whose name equals str. It returns null when the list is null or
     * empty, when str is null or empty, or when nothing matches; null entries are skipped.
     */
    public final MpItem findItem(String str) {
        MpItem item;
        List list2 = this.list;
        if (!(list2 == null || list2.isEmpty() || TextUtils.isEmpty(str))) {
            Iterator it = this.list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                item = (MpItem) it.next();
                if (item != null && str.equals(item.name)) {
                    return item;
                }
            }
            item = null;
        } else {
            item = null;
        }
        return item;
    }

    @Override
    public final String toString() {
        return "mp config{, list=" + this.list + '}';
    }
}
