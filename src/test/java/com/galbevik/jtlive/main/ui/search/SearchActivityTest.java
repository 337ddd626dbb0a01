/*
 * Exercises the search screen against the test backend. Hot words load into one tag layout, and a
 * typed or tapped term is saved to search history, shown in a second tag layout, and starts
 * WebSearchActivity with the term as its title extra. initSdk runs before every test, so each
 * activity starts after that SDK setup.
 */
package com.galbevik.jtlive.main.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.Waits;
import com.galbevik.jtlive.util.SpUtils;
import com.galbevik.jtlive.util.ThirdSdkManager;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The same application is passed to SpUtils, so history seeded before launch is the history
     * the screen reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void initSdk() {
        ThirdSdkManager.INSTANCE.initSdk(app);
    }

    /**
     * Reads the tag_name_tv text of each child in order, so lists compare position by position.
     */
    private static List<String> tags(TagFlowLayout layout) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            texts.add(((TextView) layout.getChildAt(i).findViewById(R.id.tag_name_tv)).getText().toString());
        }
        return texts;
    }

    @Test
    public void typedTermIsRememberedAndOpensWholeWebResults() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TagFlowLayout hot = activity.findViewById(R.id.hot_tab);
        // The wait result is not asserted; if no hot words arrive, the equality on the next line
        // fails instead.
        Waits.until(() -> hot.getChildCount() > 0);
        assertEquals(backend.server.hotWords, tags(hot));
        // There is no history yet, so the history layout starts hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.his_tag).getVisibility());

        ((EditText) activity.findViewById(R.id.search_et)).setText("庆余年");
        // One tap both stores the term and starts the results screen.
        activity.findViewById(R.id.search_tv).performClick();

        TagFlowLayout history = activity.findViewById(R.id.his_tag);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals(List.of("庆余年"), tags(history));
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebSearchActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("庆余年", results.getStringExtra("title"));
    }

    @Test
    public void hotWordTapSearchesItAndClearEmptiesHistory() {
        // Seeds one history entry before the activity starts, so the screen opens with history
        // showing.
        SpUtils.setSearchHistory(app, "狂飙");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TagFlowLayout hot = activity.findViewById(R.id.hot_tab);
        Waits.until(() -> hot.getChildCount() > 0);

        // Index 1 is the backend's second hot word, which the next assertion expects.
        hot.getChildAt(1).performClick();

        assertEquals("繁花", ((EditText) activity.findViewById(R.id.search_et)).getText().toString());
        // containsAll is used because the order of the new entry and the seeded entry is not
        // checked.
        assertTrue(tags(activity.findViewById(R.id.his_tag)).containsAll(List.of("繁花", "狂飙")));
        assertEquals("繁花", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));

        // The delete control must hide both the tag layout and its header, and empty the stored
        // history.
        activity.findViewById(R.id.search_history_delete).performClick();

        assertEquals(View.GONE, activity.findViewById(R.id.his_tag).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.his_top_layout).getVisibility());
        assertTrue(SpUtils.getSearchHistoryList(app).isEmpty());
    }
}
