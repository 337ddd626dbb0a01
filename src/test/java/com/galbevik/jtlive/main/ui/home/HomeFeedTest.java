/*
 * Tests MainActivity's home feed against the backend server. It covers the category tabs that come
 * from the server, each tab's list and its load-more, and the actions on a playing video: pause,
 * like, follow, favourite, share, full screen and replay at the end. Each test starts logged out,
 * with the third-party SDKs initialised and a new MainActivity. The follow and favourite tests log
 * in by saving a login result. Most checks wait with advancing, then confirm the action reached
 * the server's likes, follows, favors or plays maps.
 */
package com.galbevik.jtlive.main.ui.home;

import static org.junit.Assert.assertNotNull;
import static com.galbevik.jtlive.Waits.advancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevik.jtlive.Accounts;
import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.main.MainActivity;
import com.galbevik.base.other.AppConfig;
import com.galbevik.jtlive.main.ui.short_video.ShortVideoFragment;
import com.galbevik.jtlive.player.short_video.TXVodPlayerWrapper;
import com.galbevik.jtlive.player.short_video.TXVodPlayerWrapper.TxVodStatus;
import com.galbevik.jtlive.service.UserService;
import com.galbevik.jtlive.service.bean.LoginApi;
import com.galbevik.jtlive.service.bean.LoginEvent;
import com.galbevik.jtlive.util.ThirdSdkManager;
import com.galbevik.jtlive.view.TXVideoBaseView;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private MainActivity activity;

    @Before
    public void setUp() {
        // initSdk runs before MainActivity is built, so the activity starts with the SDKs already
        // set up.
        ThirdSdkManager.INSTANCE.initSdk(RuntimeEnvironment.getApplication());
        // Logging out first makes every test begin without a user.
        UserService.Companion.getInstance().logout();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }


    private List<String> tabTitles() {
        TabLayout tabs = activity.findViewById(R.id.frg_home_tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Titles are read from each tab's custom view and trimmed, so spaces around the text
            // do not matter.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.frg_home_tab_tv_title)).getText().toString().trim());
        }
        return titles;
    }

    private RecyclerView shownList() {
        // Picks the first resumed ShortVideoFragment as the shown list, and returns null while
        // none is resumed.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShortVideoFragment && fragment.isResumed()) {
                return fragment.requireView().findViewById(R.id.rv_super_short_video);
            }
        }
        return null;
    }

    private View item(int position) {
        RecyclerView list = shownList();
        // Returns null when no list is shown yet or the position has no bound holder, so it can be
        // polled inside advancing conditions.
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsServerCategoriesAsTabs() {
        // Waits for all four server categories before comparing, because the tabs only appear once
        // the categories have loaded.
        advancing(() -> tabTitles().size() == 4);
        assertEquals(List.of("推荐", "搞笑", "美食", "动漫"), tabTitles());
    }

    @Test
    public void categoryTabShowsItsVideosAndLoadsMoreAtTheEnd() {
        advancing(() -> tabTitles().size() == 4);
        TabLayout tabs = activity.findViewById(R.id.frg_home_tab_layout);
        // Index 2 is the third tab, 美食. Its first video shows 10 likes, and its list starts with
        // three items.
        tabs.getTabAt(2).select();
        advancing(() -> item(0) != null && text(item(0), R.id.item_tv_author).startsWith("十分钟家常红烧肉"));
        assertEquals("10", text(item(0), R.id.item_short_tv_like_count));
        assertEquals(3, shownList().getAdapter().getItemCount());

        // Scrolling to the last of the three items has to trigger load-more, which grows the
        // adapter to six.
        shownList().smoothScrollToPosition(2);
        advancing(() -> shownList().getAdapter().getItemCount() == 6);
        advancing(() -> item(2) != null);
        assertTrue(text(item(2), R.id.item_tv_author).startsWith("自制草莓大福"));
    }

    private TXVodPlayerWrapper player(View item) {
        // The wrapper comes from the item's TXVideoBaseView. It can be null while the item has no
        // player, which is why the callers check it.
        return ((TXVideoBaseView) item.findViewById(R.id.baseItemView)).getPlayerWrapper();
    }

    /** The first video of the recommend tab, once it plays. */
    private View firstPlaying() {
        // Requires the wrapper's status to be PLAYING, not just a bound item, so the actions that
        // follow act on a running video.
        advancing(() -> item(0) != null && player(item(0)) != null
                && player(item(0)).getStatus() == TxVodStatus.TX_VIDEO_PLAYER_STATUS_PLAYING);
        return item(0);
    }

    private void login() {
        // Saves a login whose token is tok-1. The follows and favors checks below are keyed by
        // tok-1.
        UserService.Companion.getInstance().saveConfig(new LoginApi.Result("r-1", "tok-1", "小明", "uid-1"), null);
    }

    /**
     * A missing key counts as an empty set, so the check works before anything was stored.
     */
    private static boolean has(java.util.Map<String, Set<String>> marks, String who, String what) {
        return marks.getOrDefault(who, Set.of()).contains(what);
    }

    @Test
    public void tappingTheVideoPausesAndResumesIt() {
        View item = firstPlaying();
        View pause = item.findViewById(R.id.iv_pause);
        assertEquals(View.GONE, pause.getVisibility());

        // The pause on tap takes effect at once, so the status, isPlaying and the pause icon are
        // checked without waiting. The resume after the second tap is awaited.
        item.findViewById(R.id.baseItemView).performClick();
        assertEquals(TxVodStatus.TX_VIDEO_PLAYER_STATUS_PAUSED, player(item).getStatus());
        assertFalse(player(item).getVodPlayer().isPlaying());
        assertEquals(View.VISIBLE, pause.getVisibility());

        item.findViewById(R.id.baseItemView).performClick();
        advancing(() -> player(item).getStatus() == TxVodStatus.TX_VIDEO_PLAYER_STATUS_PLAYING);
        assertTrue(player(item).getVodPlayer().isPlaying());
        assertEquals(View.GONE, pause.getVisibility());
        // Pausing and resuming still leaves a single play of v301 counted on the server.
        assertEquals(Integer.valueOf(1), backend.server.plays.get("v301"));
    }

    @Test
    public void likeShowsAndIsStoredAndASecondTapUndoesIt() {
        View item = firstPlaying();
        String did = AppConfig.INSTANCE.getDeviceId();
        item.findViewById(R.id.item_short_user_like).performClick();
        // The like count changes on the tap itself, from 10 to 11, before the server write that is
        // awaited next.
        assertEquals("11", text(item, R.id.item_short_tv_like_count));
        advancing(() -> has(backend.server.likes, did, "v301"));

        item.findViewById(R.id.item_short_user_like).performClick();
        assertEquals("10", text(item, R.id.item_short_tv_like_count));
        advancing(() -> !has(backend.server.likes, did, "v301"));
    }

    @Test
    public void followShowsAndIsStoredAndASecondTapUndoesIt() {
        login();
        View item = firstPlaying();
        View follow = item.findViewById(R.id.item_short_iv_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());

        // Tapping the author header follows u1001 and hides the follow mark. A second tap
        // unfollows and shows the mark again.
        item.findViewById(R.id.item_short_fl_user_header).performClick();
        assertEquals(View.GONE, follow.getVisibility());
        advancing(() -> has(backend.server.follows, "tok-1", "u1001"));

        item.findViewById(R.id.item_short_fl_user_header).performClick();
        assertEquals(View.VISIBLE, follow.getVisibility());
        advancing(() -> !has(backend.server.follows, "tok-1", "u1001"));
    }

    @Test
    public void favouriteShowsAndIsStoredAndASecondTapUndoesIt() {
        login();
        View item = firstPlaying();
        item.findViewById(R.id.collect_layout).performClick();
        assertEquals("已收藏", text(item, R.id.item_short_tv_collection_count));
        advancing(() -> has(backend.server.favors, "tok-1", "v301"));

        item.findViewById(R.id.collect_layout).performClick();
        assertEquals("收藏", text(item, R.id.item_short_tv_collection_count));
        advancing(() -> !has(backend.server.favors, "tok-1", "v301"));
    }

    /**
     * An EventBus subscriber that counts LoginEvent posts. The class and its method are public so
     * EventBus can find and call them.
     */
    public static class LoginWatch {
        public int asked;

        @Subscribe
        public void onLogin(LoginEvent event) {
            asked++;
        }
    }

    @Test
    public void favouriteWhenLoggedOutAsksForLoginAndStoresNothing() {
        View item = firstPlaying();
        LoginWatch watch = new LoginWatch();
        // Registered only around the click and unregistered in finally, so a failed click does not
        // leave it subscribed.
        EventBus.getDefault().register(watch);
        try {
            item.findViewById(R.id.collect_layout).performClick();
        } finally {
            EventBus.getDefault().unregister(watch);
        }
        // One LoginEvent, an unchanged label and an empty favors map show that a logged-out
        // favourite only asks for a login.
        assertEquals(1, watch.asked);
        assertEquals("收藏", text(item, R.id.item_short_tv_collection_count));
        assertTrue(backend.server.favors.isEmpty());
    }

    @Test
    public void theFeedCountsStoredLikes() {
        View item = firstPlaying();
        item.findViewById(R.id.item_short_user_like).performClick();
        // The like is stored before the tab switch, so the list loaded next already counts it.
        advancing(() -> !backend.server.likes.isEmpty());

        ((TabLayout) activity.findViewById(R.id.frg_home_tab_layout)).getTabAt(1).select();
        // item(0) != item makes sure the new tab's own row is read, not the old row while the old
        // list is still the one resumed.
        advancing(() -> item(0) != null && item(0) != item && text(item(0), R.id.item_tv_author).startsWith("办公室的午休"));
        // The same video in the category tab now counts the stored like: 10 plus 1 gives 11.
        assertEquals("11", text(item(0), R.id.item_short_tv_like_count));
    }

    @Test
    public void switchingCategoryPausesTheVideoLeft() {
        // Keeps the first tab's wrapper so it can be checked after switching to the fourth tab.
        TXVodPlayerWrapper left = player(firstPlaying());
        ((TabLayout) activity.findViewById(R.id.frg_home_tab_layout)).getTabAt(3).select();
        advancing(() -> item(0) != null && text(item(0), R.id.item_tv_author).startsWith("机甲少年第一话")
                && player(item(0)) != null && player(item(0)).getVodPlayer().isPlaying());
        assertFalse(left.getVodPlayer().isPlaying());
    }

    @Test
    public void aVideoThatEndsShowsThePlayIconAndATapReplaysIt() {
        View item = firstPlaying();
        // Sixteen seconds of looper time run the first video to its end. The wrapper then reports
        // ENDED and the pause icon shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(TxVodStatus.TX_VIDEO_PLAYER_STATUS_ENDED, player(item).getStatus());
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_pause).getVisibility());

        item.findViewById(R.id.baseItemView).performClick();
        advancing(() -> player(item).getStatus() == TxVodStatus.TX_VIDEO_PLAYER_STATUS_PLAYING);
        // Under one second of playback shows the tap restarted the video from the start.
        assertTrue(player(item).getVodPlayer().getCurrentPlaybackTime() < 1f);
    }

    @Test
    public void fullScreenOpensAndBackClosesIt() {
        View item = firstPlaying();
        ViewGroup container = activity.findViewById(R.id.act_main_full_player_container);
        item.findViewById(R.id.item_short_tv_full_screen).performClick();
        // Full screen shows the activity's container, requests landscape and moves the player's
        // view into the container. Back returns the view to the item's tcv_video_view, hides the
        // container, requests portrait and keeps the video playing; the return is awaited.
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertSame(container.getChildAt(0), player(item).getVodPlayer().getPlayerView());

        activity.onBackPressed();
        advancing(() -> player(item) != null && player(item).getVodPlayer().getPlayerView() == item.findViewById(R.id.tcv_video_view));
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(player(item).getVodPlayer().isPlaying());
    }

    @Test
    public void shareOpensTheShareDialogForTheVideo() {
        View item = firstPlaying();
        item.findViewById(R.id.share_layout).performClick();
        advancing(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // A non-null result from Accounts.withText means the dialog shows the share text naming
        // this video.
        assertNotNull(Accounts.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享到：办公室的午休 免费观看"));
    }

    @Test
    public void aClosedMainPageNoLongerTakesTheHomeEvents() {
        // Builds a second MainActivity. Its first fragment is a HomeFragment that is registered
        // with EventBus while the page is alive.
        ActivityController<MainActivity> other = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment home = other.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(home instanceof HomeFragment && EventBus.getDefault().isRegistered(home));
        // After destroy the HomeFragment must be unregistered, so events posted later no longer
        // reach a closed page.
        other.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(home));
    }
}
