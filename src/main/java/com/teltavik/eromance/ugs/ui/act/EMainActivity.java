package com.teltavik.eromance.ugs.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.teltavik.eromance.ugs.R;
import com.teltavik.eromance.ugs.ui.base.BaseActivity;
import com.teltavik.eromance.ugs.ui.fm.LibraryFragment;
import com.teltavik.eromance.ugs.ui.fragment.EBookMallFragment;

import java.util.Map;

/**
 * The launcher: the store ("Discover" cards) and the library, one tab each.
 */
public class EMainActivity extends BaseActivity {
    public static final int TAB_LIBRARY = 1;
    /** The store's Discover page; a tag tap in a book's detail opens this tab. */
    public static final int TAB_STORE = 2;
    public static final String EXTRA_TAB = "tab";
    /** A tag tapped in a book's detail; the store scrolls that tag's card to the top. */
    public static final String EXTRA_TAG = "key_tag_to_generes";

    public EBookMallFragment storeFragment;
    public LibraryFragment libraryFragment;
    public int currentTab;

    /** Brings the main screen to the front on the given tab, with conf's values as extras; from is not read. */
    public static void gotoMainActivity(Context context, int tab, String from, Map<String, String> conf) {
        Intent intent = new Intent(context, EMainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        // conf may be null; each entry becomes a string extra, e.g. EXTRA_TAG.
        if (conf != null) {
            for (Map.Entry<String, String> entry : conf.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // Together these reuse a running main screen: screens above it close and it gets the
        // extras in onNewIntent instead of a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        storeFragment = EBookMallFragment.COMPANION.newInstance("Main", 1, "Discover");
        libraryFragment = new LibraryFragment();
        // Both fragments are added once and then only shown or hidden, so each keeps its state
        // across tab switches; commitNow lets selectTab work on them at once.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, storeFragment)
                .add(R.id.main_container, libraryFragment)
                .hide(libraryFragment)
                .commitNow();
        currentTab = TAB_STORE;
        findViewById(R.id.tab_store).setOnClickListener(v -> selectTab(TAB_STORE));
        findViewById(R.id.tab_library).setOnClickListener(v -> selectTab(TAB_LIBRARY));
        // A missing or unknown tab extra opens the store.
        selectTab(getIntent().getIntExtra(EXTRA_TAB, TAB_STORE));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls see the new extras.
        setIntent(intent);
        selectTab(intent.getIntExtra(EXTRA_TAB, TAB_STORE));
        // Runs for every new intent; without a tag extra it gets null.
        storeFragment.scrollToTag(intent.getStringExtra(EXTRA_TAG));
    }

    /** Shows the library for TAB_LIBRARY and the store for any other index. */
    public void selectTab(int tab) {
        // Any index but TAB_LIBRARY becomes TAB_STORE, e.g. 0 or 5 open the store.
        currentTab = tab == TAB_LIBRARY ? TAB_LIBRARY : TAB_STORE;
        Fragment show = currentTab == TAB_LIBRARY ? libraryFragment : storeFragment;
        Fragment hide = currentTab == TAB_LIBRARY ? storeFragment : libraryFragment;
        // Applied at once, so the tab colours below match what is shown.
        getSupportFragmentManager().beginTransaction().hide(hide).show(show).commitNow();
        colorTab(R.id.tab_store, currentTab == TAB_STORE);
        colorTab(R.id.tab_library, currentTab == TAB_LIBRARY);
    }

    private void colorTab(int id, boolean selected) {
        ((TextView) findViewById(id)).setTextColor(ContextCompat.getColor(this, selected ? R.color.tab_selected : R.color.tab_unselected));
    }
}
