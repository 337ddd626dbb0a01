/*
 * Seeds bookmark records straight into backend.server.links and checks what WebPageListActivity
 * lists: only the signed-in user's bookmarks, in the order they were seeded, with a deletion
 * removed both from the list and from the server, and a single BookmarkFragment after the screen
 * is recreated. It reuses open and shown from CollectionFragmentTest: open takes the main activity
 * and a me-tab view id and returns the screen that view starts, and shown returns one text per
 * list item for a given child view id.
 */
package com.galbevik.jtlive.main.ui.mine;

import static com.galbevik.jtlive.Waits.advancing;
import static com.galbevik.jtlive.main.ui.collect.CollectionFragmentTest.open;
import static com.galbevik.jtlive.main.ui.collect.CollectionFragmentTest.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevik.jtlive.Accounts;
import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.main.MainActivity;
import com.galbevik.jtlive.service.UserService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** My bookmarks (WebPageListActivity + BookmarkFragment), opened from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkFragmentTest {

    @org.junit.Rule
    public BackendRule backend = new BackendRule();

    /**
     * The record id is the list size plus one, so seeding three bookmarks gives ids 1, 2 and 3 in
     * call order; content is a JSON string holding the url, the title and pureTitle.
     */
    private void bookmark(String user, String title) {
        JsonObject link = new JsonObject();
        link.addProperty("id", String.valueOf(backend.server.links.size() + 1));
        link.addProperty("user", user);
        link.addProperty("subjectType", "link");
        link.addProperty("subjectId", "");
        link.addProperty("content", "{\"url\":\"https://www.video.example/" + title + "\",\"title\":\"" + title
                + "\",\"pureTitle\":\"" + title + "\"}");
        backend.server.links.add(link);
    }

    @Test
    public void deletingOneBookmarkRemovesItFromListAndServer() throws Exception {
        Accounts.signIn(backend, "13900002222");
        String uid = UserService.Companion.getInstance().getUid();
        bookmark(uid, "庆余年");
        // Id 2 belongs to another user and must never appear in this user's list.
        bookmark("someone-else", "别人的书签");
        bookmark(uid, "长安十二时辰");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebPageListActivity bookmarks = open(main, R.id.my_web_history);
        advancing(() -> shown(bookmarks, R.id.recyclerview, R.id.item_web_title).equals(List.of("庆余年", "长安十二时辰")));
        // The URL column shows only the host of the stored url.
        assertEquals("www.video.example", shown(bookmarks, R.id.recyclerview, R.id.item_web_url).get(0));

        // The title bar's right view switches on edit mode; clicking the first row then selects it
        // for delete_tv.
        bookmarks.getTitleBar().getRightView().performClick();
        ((RecyclerView) bookmarks.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        bookmarks.findViewById(R.id.delete_tv).performClick();

        advancing(() -> shown(bookmarks, R.id.recyclerview, R.id.item_web_title).equals(List.of("长安十二时辰")));
        // Ids 2 and 3 remain on the server: only this user's first bookmark, id 1, was deleted,
        // and the other user's record was left alone.
        advancing(() -> backend.server.links.size() == 2);
        assertEquals("2", backend.server.links.get(0).get("id").getAsString());
        assertEquals("3", backend.server.links.get(1).get("id").getAsString());
    }

    @Test
    public void recreatedScreenKeepsOneListAndTheEditToggleReachesIt() throws Exception {
        Accounts.signIn(backend, "13900003333");
        bookmark(UserService.Companion.getInstance().getUid(), "庆余年");
        ActivityController<WebPageListActivity> screen = Robolectric.buildActivity(WebPageListActivity.class).setup();
        advancing(() -> shown(screen.get(), R.id.recyclerview, R.id.item_web_title).equals(List.of("庆余年")));

        screen.recreate();
        WebPageListActivity bookmarks = screen.get();
        advancing(() -> shown(bookmarks, R.id.recyclerview, R.id.item_web_title).equals(List.of("庆余年")));
        // Counts the BookmarkFragment instances after recreate; exactly one shows that the
        // restored fragment was not joined by a second one.
        long lists = bookmarks.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof BookmarkFragment).count();
        assertEquals(1, lists);
        bookmarks.getTitleBar().getRightView().performClick();
        // The edit toggle must still reach the list on the recreated screen, which its delete bar
        // shows.
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.delete_layout).getVisibility());
    }
}
