/*
 * Tests the likes, favourites and web bookmark lists opened from MainActivity, with an account
 * signed in through Accounts.signIn. The helpers seed the backend server's likes and favors maps
 * directly. They also open a list by tapping its entry and building the activity that tap started,
 * and they read the titles its RecyclerView shows. The tests drive edit mode and check both the
 * shown list and the server's maps. They also play a tapped favourite on its own page, including a
 * page stopped before its data arrives and then recreated.
 */
package com.galbevik.jtlive.main.ui.collect;

import static com.galbevik.jtlive.Waits.advancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevik.base.app.AppActivity;
import com.galbevik.base.other.AppConfig;
import com.galbevik.jtlive.Accounts;
import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.Waits;
import com.galbevik.jtlive.main.MainActivity;
import com.galbevik.jtlive.main.ui.mine.PersonVideoListActivity;
import com.galbevik.jtlive.main.ui.mine.PersonVideoListFragment;
import com.galbevik.jtlive.main.ui.web.BrowserActivity;
import com.galbevik.jtlive.service.UserService;
import com.galbevik.jtlive.view.SuperShortVideoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** My likes and favourites (SingleShortListActivity + CollectionFragment), opened from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectionFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private MainActivity main;
    private String uid;

    @Before
    public void signIn() throws Exception {
        // Signs in with this phone number. The uid read afterwards is the key of this user's
        // favourites on the server.
        Accounts.signIn(backend, "13900001111");
        uid = UserService.Companion.getInstance().getUid();
        // MainActivity is built after sign-in, so it starts with the user already signed in.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }


    /** Taps view and launches the activity that the tap started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from, View view) {
        // getNextStartedActivity pops the intent, so each tap is matched with exactly one build.
        // If the tap starts nothing, started is null and the call fails with a
        // NullPointerException.
        view.performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        try {
            // The unchecked cast lets the caller choose the activity type. A mismatch surfaces
            // only where the caller assigns the result.
            Class<T> type = (Class<T>) Class.forName(started.getComponent().getClassName());
            return Robolectric.buildActivity(type, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The view is looked up in the hierarchy of from, so the id must be on that activity's current
     * screen.
     */
    public static <T extends Activity> T open(Activity from, int viewId) {
        return open(from, from.findViewById(viewId));
    }

    /** The titles the list shows, in order. */
    public static List<String> shown(Activity list, int rvId, int titleId) {
        // Reads only the attached children, so rows scrolled out of view are not listed.
        RecyclerView rv = list.findViewById(rvId);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    private List<String> videos(Activity list) {
        return shown(list, R.id.frg_rv_collection, R.id.title);
    }

    private void like(String... vids) {
        // Likes are keyed by device id, and likeDevices ties the user to this device. newKeySet
        // gives a mutable set the server can later remove entries from, which the delete tests
        // rely on.
        backend.server.likes.computeIfAbsent(AppConfig.INSTANCE.getDeviceId(), k -> ConcurrentHashMap.newKeySet()).addAll(List.of(vids));
        // put with Set.of replaces any earlier device list for this uid with this device alone.
        backend.server.likeDevices.put(uid, Set.of(AppConfig.INSTANCE.getDeviceId()));
    }

    private void favour(String... vids) {
        // Favourites are keyed by the user id itself.
        backend.server.favors.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).addAll(List.of(vids));
    }

    @Test
    public void feedLikeAndFavouriteAndBrowserBookmarkShowInMyLists() {
        RecyclerView feed = main.findViewById(R.id.rv_super_short_video);
        // advancing also moves the looper clock, which lets layout frames and delayed posts run so
        // the first feed item can appear.
        advancing(() -> feed.findViewHolderForAdapterPosition(0) != null);
        View item = feed.findViewHolderForAdapterPosition(0).itemView;
        // Likes and favourites the first feed video. The favourite is awaited on the server (as
        // v301) before the lists are opened.
        item.findViewById(R.id.item_short_user_like).performClick();
        item.findViewById(R.id.collect_layout).performClick();
        advancing(() -> backend.server.favors.getOrDefault(uid, Set.of()).contains("v301"));
        // Opens BrowserActivity directly with a page URL on the server and a title. Its collect
        // button should leave exactly one link on the server.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("url", backend.server.baseUrl() + "/page/qyn/1.html").putExtra("title", "庆余年 第1集");
        Robolectric.buildActivity(BrowserActivity.class, page).setup().get().findViewById(R.id.collect_tv).performClick();
        advancing(() -> backend.server.links.size() == 1);

        // Each list is opened from main, and every tap's intent is popped in turn. The likes and
        // favourites lists both show the one video stored above.
        AppActivity likes = open(main, R.id.my_like);
        assertEquals("点赞", likes.getTitleBar().getTitle().toString());
        advancing(() -> videos(likes).equals(List.of("办公室的午休")));
        AppActivity favourites = open(main, R.id.my_history);
        assertEquals("收藏", favourites.getTitleBar().getTitle().toString());
        advancing(() -> videos(favourites).equals(List.of("办公室的午休")));
        Activity bookmarks = open(main, R.id.my_web_history);
        advancing(() -> shown(bookmarks, R.id.recyclerview, R.id.item_web_title).equals(List.of("庆余年 第1集")));
    }

    @Test
    public void selectAllAndDeleteEmptiesLikesAndShowsEmptyView() {
        like("v301", "v302");
        AppActivity likes = open(main, R.id.my_like);
        advancing(() -> videos(likes).size() == 2);
        // The title bar's right button switches the list into edit mode, and its label then reads
        // 取消.
        likes.getTitleBar().getRightView().performClick();
        assertEquals("取消", likes.getTitleBar().getRightTitle().toString());
        likes.findViewById(R.id.all_select_tv).performClick();
        likes.findViewById(R.id.delete_tv).performClick();

        // Waits for the list to be empty and for this device's like set on the server to be empty,
        // so the delete is known to have reached the server.
        advancing(() -> videos(likes).isEmpty() && backend.server.likes.get(AppConfig.INSTANCE.getDeviceId()).isEmpty());
        assertEquals(View.VISIBLE, likes.findViewById(R.id.frg_personal_video_list_empty).getVisibility());
    }

    @Test
    public void deletingOnFavouritesRemovesTheFavouriteButKeepsTheLike() {
        like("v302");
        favour("v301", "v302");
        AppActivity favourites = open(main, R.id.my_history);
        advancing(() -> videos(favourites).equals(List.of("办公室的午休", "猫咪学会开门")));
        favourites.getTitleBar().getRightView().performClick();
        ((RecyclerView) favourites.findViewById(R.id.frg_rv_collection)).getChildAt(1).performClick();
        favourites.findViewById(R.id.delete_tv).performClick();

        advancing(() -> videos(favourites).equals(List.of("办公室的午休")));
        advancing(() -> backend.server.favors.get(uid).equals(Set.of("v301")));
        // The like on v302 survives, so a delete on the favourites list touches only the favors
        // map.
        assertEquals(Set.of("v302"), backend.server.likes.get(AppConfig.INSTANCE.getDeviceId()));
        assertEquals(View.GONE, favourites.findViewById(R.id.frg_personal_video_list_empty).getVisibility());
    }

    @Test
    public void deleteWithNothingSelectedAsksForASelection() {
        favour("v301");
        AppActivity favourites = open(main, R.id.my_history);
        advancing(() -> videos(favourites).size() == 1);
        favourites.getTitleBar().getRightView().performClick();
        // Delete with no row selected only shows a toast; the list and the server's favourites
        // stay as they were.
        favourites.findViewById(R.id.delete_tv).performClick();

        assertEquals("请选择要删除的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("办公室的午休"), videos(favourites));
        assertEquals(Set.of("v301"), backend.server.favors.get(uid));
    }

    @Test
    public void tappingAVideoPlaysItOnItsOwnPage() {
        favour("v304");
        AppActivity favourites = open(main, R.id.my_history);
        advancing(() -> videos(favourites).size() == 1);
        // Outside edit mode a row tap starts PersonVideoListActivity, which open then builds.
        PersonVideoListActivity page = open(favourites, ((RecyclerView) favourites.findViewById(R.id.frg_rv_collection)).getChildAt(0));

        // The player view appears only once the page's content is in place, so its lookup is
        // awaited.
        advancing(() -> page.findViewById(R.id.frg_short_video_view) != null);
        SuperShortVideoView player = page.findViewById(R.id.frg_short_video_view);
        advancing(() -> player.getCurrentVodPlayer() != null && player.getCurrentVodPlayer().isPlaying());
        assertEquals("v304", player.getCurrentVideoBean().vid);
        // cateName is compared exactly, leading spaces included.
        assertEquals("  搞笑", player.getCurrentVideoBean().cateName);
    }

    @Test
    public void videoAnsweredWhileThePageIsAwayShowsOnReturnAndOnceAfterRecreation() {
        favour("v304");
        AppActivity favourites = open(main, R.id.my_history);
        advancing(() -> videos(favourites).size() == 1);
        ((RecyclerView) favourites.findViewById(R.id.frg_rv_collection)).getChildAt(0).performClick();
        // The intent is popped by hand rather than through open, so the page's lifecycle can be
        // stepped one call at a time.
        Intent started = shadowOf(favourites).getNextStartedActivity();
        // The detail request goes out in onCreate; the page is left before its answer is delivered.
        ActivityController<PersonVideoListActivity> page = Robolectric.buildActivity(PersonVideoListActivity.class, started)
                .create().start().resume().pause().stop();
        // The fragment has to appear in the container while the page is stopped, which shows the
        // answer was handled in that state.
        advancing(() -> page.get().getSupportFragmentManager().findFragmentById(R.id.container) != null);

        // Bringing the page back to the foreground has to show that fragment's player and start
        // playback.
        page.start().resume().visible();
        advancing(() -> page.get().findViewById(R.id.frg_short_video_view) != null);
        SuperShortVideoView player = page.get().findViewById(R.id.frg_short_video_view);
        advancing(() -> player.getCurrentVodPlayer() != null && player.getCurrentVodPlayer().isPlaying());

        // recreate destroys and rebuilds the activity from its saved state. After two seconds of
        // idling there must be exactly one PersonVideoListFragment, not a restored one plus a
        // newly added one.
        page.recreate();
        long end = System.currentTimeMillis() + 2000;
        Waits.until(() -> System.currentTimeMillis() > end);
        assertEquals(1, page.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PersonVideoListFragment).count());
    }
}
