/*
 * Opens the web-search results screen with a term and watches its RecyclerView adapter as results
 * arrive from the test backend. The tests cover paging ten at a time with load-more at the end,
 * opening a result in BrowserActivity, replacing the list on a new term, and hiding the loading
 * layout when a request fails or the host answers with a page. Every count, title and id expected
 * here comes from the fixture data the backend serves for these terms.
 */
package com.galbevik.jtlive.main.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.Waits;
import com.galbevik.jtlive.main.ui.web.BrowserActivity;
import com.galbevik.jtlive.util.ThirdSdkManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebSearchActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void initSdk() {
        // Runs before each test, so every opened screen starts after this SDK setup.
        ThirdSdkManager.INSTANCE.initSdk(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds the intent the search screen sends: a url extra with the term appended unencoded, and
     * a title extra. The activity is then taken through setup.
     */
    private static WebSearchActivity open(String term) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebSearchActivity.class)
                .putExtra("url", "https://cn.bing.com/search?q=" + term).putExtra("title", term);
        return Robolectric.buildActivity(WebSearchActivity.class, intent).setup().get();
    }

    private static WebSearchAdapter adapter(WebSearchActivity activity) {
        // The cast holds only while search_rv uses a WebSearchAdapter.
        return (WebSearchAdapter) ((RecyclerView) activity.findViewById(R.id.search_rv)).getAdapter();
    }

    @Test
    public void resultsComeTenAPageAndTheNextPageLoadsAtTheEnd() {
        WebSearchActivity activity = open("庆余年");
        WebSearchAdapter adapter = adapter(activity);
        // The first page brings ten items, after which the loading layout is hidden.
        assertTrue(Waits.until(() -> adapter.getData().size() == 10));
        assertEquals(View.GONE, activity.findViewById(R.id.load_layout).getVisibility());
        RecyclerView list = activity.findViewById(R.id.search_rv);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // works only for positions on screen.
        TextView firstTitle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_tv);
        assertEquals("庆余年 第1集", firstTitle.getText().toString());

        // Scrolling to the last row triggers load-more. The test expects two more results, twelve
        // in all, after which the module reports End instead of asking for another page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(Waits.until(() -> adapter.getData().size() == 12));
        assertEquals("庆余年 第12集", adapter.getData().get(11).getPureTitle());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void tappedResultOpensInTheInAppBrowser() {
        WebSearchActivity activity = open("繁花");
        WebSearchAdapter adapter = adapter(activity);
        assertTrue(Waits.until(() -> adapter.getData().size() == 1));

        RecyclerView list = activity.findViewById(R.id.search_rv);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The browser gets the result's page URL on the backend host and the result's title.
        assertEquals(backend.server.baseUrl() + "/page/fh/1.html", browser.getStringExtra("url"));
        assertEquals("繁花 第1集", browser.getStringExtra("title"));
    }

    @Test
    public void newTermReplacesTheListAndATermWithoutHitsEmptiesIt() {
        WebSearchActivity activity = open("繁花");
        WebSearchAdapter adapter = adapter(activity);
        assertTrue(Waits.until(() -> adapter.getData().size() == 1));

        ((EditText) activity.findViewById(R.id.search_et)).setText("第3集");
        activity.findViewById(R.id.search_img).performClick();
        assertTrue(Waits.until(() -> "qyn3".equals(adapter.getData().get(0).getId())));

        ((EditText) activity.findViewById(R.id.search_et)).setText("没有的词");
        activity.findViewById(R.id.search_img).performClick();
        assertTrue(Waits.until(() -> adapter.getData().isEmpty()
                && activity.findViewById(R.id.load_layout).getVisibility() == View.GONE));
    }

    @Test
    public void failedSearchHidesTheLoadingAndMarksTheLoadMoreFailed() {
        WebSearchActivity activity = open("庆余年");
        WebSearchAdapter adapter = adapter(activity);
        assertTrue(Waits.until(() -> adapter.getData().size() == 10));
        // Stopping the server after the first page makes the next page request fail.
        backend.server.stop();

        RecyclerView list = activity.findViewById(R.id.search_rv);
        list.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(Waits.until(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail));
        // A new search against the stopped server must still end with the loading layout hidden.
        activity.findViewById(R.id.search_img).performClick();
        assertTrue(Waits.until(() -> activity.findViewById(R.id.load_layout).getVisibility() == View.GONE));
    }

    @Test
    public void searchHostAnsweringWithAPageHidesTheLoading() {
        // The search host answers with a web page (the fragment mark drops the search path).
        System.setProperty("jtlive.searchHostUrl", backend.server.baseUrl() + "/page/qyn/1.html#");
        WebSearchActivity activity = open("庆余年");
        assertTrue(Waits.until(() -> activity.findViewById(R.id.load_layout).getVisibility() == View.GONE));
        assertEquals(0, adapter(activity).getData().size());
    }
}
