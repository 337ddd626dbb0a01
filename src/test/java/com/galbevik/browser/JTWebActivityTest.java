/*
 * Robolectric tests of the in-app browser, run with BackendRule on each test. Every test opens
 * JTWebActivity from the intent the main activity's startWebActivity starts. The shadow WebView
 * only records loads, so the helpers loads, shows and showsWithoutIcon replay the history entry
 * and client callbacks a page would produce. type and menu drive the address dialog and the page
 * menu through clicks, and steps idle the main looper so posted work has run before assertions.
 * The tests cover bookmark tiles, search, history through RouterActivity, back and forward, video
 * sniffing into a player, the desktop user agent and app links.
 */
package com.galbevik.browser;

import static com.galbevik.jtlive.Accounts.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevik.browser.tab.TabModel;
import com.galbevik.browser.ui.RouterActivity;
import com.galbevik.browser.ui.WebControlCallback;
import com.galbevik.browser.ui.WebViewModel;
import com.galbevik.browser.views.WebViewParent;
import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.Waits;
import com.galbevik.jtlive.main.MainActivity;
import com.galbevik.jtlive.util.AppStarterUtil;
import com.galbevik.jtlive.util.ThirdSdkManager;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.ycbjie.webviewlib.view.X5WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JTWebActivityTest {

    /**
     * The start page; openBrowser checks it is the first URL loaded.
     */
    static final String INDEX = "file:///android_asset/index.html";

    @Rule
    public BackendRule backend = new BackendRule();

    JTWebActivity activity;

    /**
     * Order matters: SDKs are initialised first, then the main activity is built so
     * startWebActivity can start an intent, which is captured and used to build JTWebActivity.
     */
    @Before
    public void openBrowser() {
        ThirdSdkManager.INSTANCE.initSdk(RuntimeEnvironment.getApplication());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStarterUtil.INSTANCE.startWebActivity(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        activity = Robolectric.buildActivity(JTWebActivity.class, intent).setup().get();
        assertEquals(INDEX, web().getLastLoadedUrl());
        // The start page has no icon
        web().pushEntryToHistory(INDEX);
        showsWithoutIcon(INDEX, "首页");
    }

    WebView sys() {
        // X5WebView hands out its underlying view with getView; the cast gives the system WebView
        // that the shadow works on.
        return (WebView) ((X5WebView) activity.findViewById(R.id.frg_browser_webview)).getView();
    }

    ShadowWebView web() {
        return shadowOf(sys());
    }

    /** What the WebView does when it loads a page: a history entry, then the page's callbacks. */
    void loads(String url, String title) {
        web().pushEntryToHistory(url);
        shows(url, title);
    }

    /** The callbacks of a page coming up (also after back and forward), favicon included. */
    void shows(String url, String title) {
        showsWithoutIcon(url, title);
        // A blank 16 x 16 bitmap: only the icon callback's arrival matters here.
        web().getWebChromeClient().onReceivedIcon(sys(), Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void showsWithoutIcon(String url, String title) {
        // Callbacks come in load order: started, progress 100, finished, then the title.
        web().getWebViewClient().onPageStarted(sys(), url, null);
        web().getWebChromeClient().onProgressChanged(sys(), 100);
        web().getWebViewClient().onPageFinished(sys(), url);
        web().getWebChromeClient().onReceivedTitle(sys(), title);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, with a parent's text before its children's; a view that is neither a TextView
     * nor a group gives an empty list.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }


    List<String> bookmarkTiles() {
        RecyclerView grid = activity.findViewById(R.id.frg_web_recycler_bookmark);
        // A hidden grid counts as no tiles, which lets tests check that tiles vanish on pages
        // other than the start page.
        return grid.getVisibility() == View.VISIBLE ? texts(grid) : new ArrayList<>();
    }

    /** Opens the address editor (start page: the search box; other pages: the title), types and confirms. */
    Dialog type(String text) {
        View home = activity.findViewById(R.id.act_main_bottom_control_default);
        // The default bottom bar is the start-page marker; it decides whether the search box or
        // the title opens the editor.
        activity.findViewById(home.getVisibility() == View.VISIBLE ? R.id.act_web_control_editor : R.id.main_tv_web_title)
                .performClick();
        // The click has just opened the editor, so it is the latest dialog.
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.dialog_web_link_editor)).setText(text);
        editor.findViewById(R.id.dialog_editor_tv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    void menu(String item) {
        activity.findViewById(R.id.main_img_web_menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // Idling before the search lets work the menu posts on opening run first.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) withText(menu.getWindow().getDecorView(), item).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnStartPageWithDefaultBookmarkTiles() {
        // Waits.until returns whether its condition came true; the three default tiles must appear
        // in this order.
        assertTrue(Waits.until(() -> bookmarkTiles().equals(List.of("百度", "京东", "Apple"))));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.act_main_bottom_control_default).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.act_main_editor_parent).getVisibility());

        // Its result is not asserted: it only waits until the three tiles exist before one is
        // measured and clicked.
        Waits.until(() -> ((RecyclerView) activity.findViewById(R.id.frg_web_recycler_bookmark)).getChildCount() == 3);
        // Each tile's title has room for its whole text in its grid column
        TextView title = withText(activity.findViewById(R.id.frg_web_recycler_bookmark), "京东");
        assertTrue(title.getWidth() >= title.getPaint().measureText("京东"));
        ((RecyclerView) activity.findViewById(R.id.frg_web_recycler_bookmark)).getChildAt(1).performClick();
        // Child 1 is the second tile, 京东, and its click loads that site.
        assertEquals("https://www.jd.com", web().getLastLoadedUrl());
    }

    @Test
    public void typedUrlLoadsAndShowsItsTitle() {
        type("https://example.com/news");
        // Confirming the editor loads at once; loads() then replays the page's callbacks.
        assertEquals("https://example.com/news", web().getLastLoadedUrl());

        loads("https://example.com/news", "新闻");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.act_main_editor_parent).getVisibility());
        assertEquals("新闻", ((TextView) activity.findViewById(R.id.main_tv_web_title)).getText().toString());
        // Away from the start page the bookmark grid is hidden, so there are no tiles.
        assertTrue(bookmarkTiles().isEmpty());
    }

    @Test
    public void pageWithoutIconShowsItsTitle() {
        type("https://example.com/plain");
        web().pushEntryToHistory("https://example.com/plain");
        showsWithoutIcon("https://example.com/plain", "无图标");
        assertEquals("无图标", ((TextView) activity.findViewById(R.id.main_tv_web_title)).getText().toString());
    }

    @Test
    public void typedWordsSearchBing() {
        type("天气 a&b#c?");
        // Text that is not a URL becomes a Bing query, percent-encoded: the space turns into %20,
        // & into %26, # into %23 and ? into %3F.
        assertEquals("https://www.bing.com/search?q=%E5%A4%A9%E6%B0%94%20a%26b%23c%3F", web().getLastLoadedUrl());
    }

    @Test
    public void recentSearchesShowAsTagsAndReopen() {
        type("天气");
        loads("https://www.bing.com/search?q=%E5%A4%A9%E6%B0%94", "天气 - 搜索");
        type("https://example.com/");
        loads("https://example.com/", "Example");

        activity.findViewById(R.id.main_tv_web_title).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        View tags = editor.findViewById(R.id.dialog_web_link_tag_flow_layout);
        // Both the search words and the typed URL come back as tags, checked in any order.
        assertTrue(Waits.until(() -> texts(tags).containsAll(List.of("天气", "https://example.com/"))));

        withText(tags, "天气").performClick();
        // Tapping a search tag loads its Bing search URL, not the bare words, and closes the
        // editor.
        assertEquals("https://www.bing.com/search?q=%E5%A4%A9%E6%B0%94", web().getLastLoadedUrl());
        assertFalse(editor.isShowing());
    }

    @Test
    public void addBookmarkShowsOnStartPageAndRemoveIt() {
        type("https://example.com/a");
        loads("https://example.com/a", "页面甲");
        menu("收藏");
        // Menu items are matched by exact label, and the toast confirms the add.
        assertEquals("已添加到收藏~", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.main_img_web_back).performClick();
        // Back only moves the shadow's history, so the start page's load is replayed by hand.
        shows(INDEX, "首页");
        // The default tiles show only while there are no bookmarks: one bookmark replaces all
        // three, and removing it brings them back.
        assertTrue(Waits.until(() -> bookmarkTiles().equals(List.of("页面甲"))));

        activity.findViewById(R.id.main_img_web_forward).performClick();
        shows("https://example.com/a", "页面甲");
        menu("取消收藏");
        assertEquals("已取消收藏~", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.main_img_web_back).performClick();
        shows(INDEX, "首页");
        assertTrue(Waits.until(() -> bookmarkTiles().equals(List.of("百度", "京东", "Apple"))));
    }

    void collect(String url, String title) {
        type(url);
        loads(url, title);
        menu("收藏");
    }

    @Test
    public void everyCollectedPageKeepsItsTileAfterARemoval() {
        // a and b are collected, a is removed, then c is collected; the tiles must be b then c.
        collect("https://example.com/a", "页面甲");
        collect("https://example.com/b", "页面乙");
        type("https://example.com/a");
        loads("https://example.com/a", "页面甲");
        menu("取消收藏");
        collect("https://example.com/c", "页面丙");

        // d is typed but never passed to loads(), so no history entry is pushed for it.
        type("https://example.com/d");
        for (int i = 0; i < 6; i++) {
            activity.findViewById(R.id.main_img_web_back).performClick();
        }
        shows(INDEX, "首页");
        assertTrue(Waits.until(() -> bookmarkTiles().equals(List.of("页面乙", "页面丙"))));
    }

    @Test
    public void historyListsVisitedPagesAndTapReopensOne() {
        type("https://example.com/a");
        loads("https://example.com/a", "页面甲");
        type("https://example.com/b");
        loads("https://example.com/b", "页面乙");
        menu("历史");

        // The history page is opened for a result; Robolectric does not start it, so the router is
        // built from that intent here.
        Intent history = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActivityController<RouterActivity> routing = Robolectric.buildActivity(RouterActivity.class, history).setup();
        // Recreated (e.g. on rotation), the router still shows one history page
        RouterActivity router = routing.recreate().get();
        assertEquals(1, ((ViewGroup) router.findViewById(R.id.fragment_container)).getChildCount());
        View list = router.findViewById(R.id.history_recycler_view);
        // Rows show the WebView's title, which Robolectric's WebView gives as the url
        assertTrue(Waits.until(() -> texts(list).containsAll(List.of("https://example.com/a", "https://example.com/b"))));
        // The start page is not listed as a visited page.
        assertFalse(texts(list).contains(INDEX));

        ((View) withText(list, "https://example.com/a").getParent()).performClick();
        ShadowActivity result = shadowOf(router);
        // Tapping a row finishes the router; its result is then delivered to the browser by hand
        // with the same intent.
        assertTrue(router.isFinishing());
        shadowOf(activity).receiveResult(history, result.getResultCode(), result.getResultIntent());
        assertEquals("https://example.com/a", web().getLastLoadedUrl());
    }

    @Test
    public void backAndForward() {
        type("https://example.com/a");
        loads("https://example.com/a", "页面甲");
        type("https://example.com/b");
        loads("https://example.com/b", "页面乙");
        View forward = activity.findViewById(R.id.main_img_web_forward);
        // At the newest history entry forward is disabled.
        assertFalse(forward.isEnabled());

        activity.findViewById(R.id.main_img_web_back).performClick();
        shows("https://example.com/a", "页面甲");
        assertEquals("https://example.com/a", sys().getUrl());
        assertEquals("页面甲", ((TextView) activity.findViewById(R.id.main_tv_web_title)).getText().toString());
        assertTrue(forward.isEnabled());
        // The address editor, opened again, shows the page now on screen
        activity.findViewById(R.id.main_tv_web_title).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        // The editor is prefilled with the URL on screen, not the last one typed.
        assertEquals("https://example.com/a", ((EditText) editor.findViewById(R.id.dialog_web_link_editor)).getText().toString());
        editor.dismiss();

        forward.performClick();
        shows("https://example.com/b", "页面乙");
        assertEquals("https://example.com/b", sys().getUrl());

        // Two backs go from b to a and from a to the start page, whose load is then replayed.
        activity.onBackPressed();
        activity.onBackPressed();
        shows(INDEX, "首页");
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.act_main_bottom_control_default).getVisibility());
        // A back on the start page with no history left finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    SuperPlayerView sniff(String videoUrl) {
        // The video URL goes through the client's request interception; after idling, the player
        // is looked for among root_view's children, and null means none was added.
        web().getWebViewClient().shouldInterceptRequest(sys(), videoUrl);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup parent = activity.findViewById(R.id.root_view);
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof SuperPlayerView) {
                return (SuperPlayerView) parent.getChildAt(i);
            }
        }
        return null;
    }

    void touch(View view, int action, float x, float y) {
        // Down and event time are 0 with no meta state; only action and position matter to the
        // drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * The refusal text the player shows without a licence.
     */
    static final String NO_LICENCE = "未设置播放器许可，无法播放";

    /** The app gives the player no licence: a sniffed video opens the player, which refuses to play. */
    @Test
    public void sniffedVideoOpensDraggablePlayerAndFullScreen() {
        type("https://example.com/video");
        loads("https://example.com/video", "视频页");
        SuperPlayerView player = sniff("https://cdn.example.com/v/movie.mp4");
        WebViewParent parent = activity.findViewById(R.id.root_view);
        // END state means playback was refused.
        assertEquals(PlayerState.END, player.getPlayerState());
        assertTrue(withText(player, NO_LICENCE).isShown());
        assertEquals(parent.getWidth(), player.getLayoutParams().width);
        // Integer division comes before the multiply: a width of 1080 gives 1080 / 16 = 67, then
        // 603, not 607.5.
        assertEquals(parent.getWidth() / 16 * 9, player.getLayoutParams().height);

        player.performClick();
        // The finger moves 100 px down in steps from y 50 to 150, and the player must end at y
        // 100.
        touch(parent, MotionEvent.ACTION_DOWN, 100, 50);
        touch(parent, MotionEvent.ACTION_MOVE, 100, 60);
        touch(parent, MotionEvent.ACTION_MOVE, 100, 100);
        touch(parent, MotionEvent.ACTION_MOVE, 100, 150);
        touch(parent, MotionEvent.ACTION_UP, 100, 150);
        assertEquals(100f, player.getY(), 0.5f);

        player.performClick();
        withText(player, "全屏").performClick();
        // Full screen puts the player at the top and gives it the parent's height as its width.
        assertEquals(0f, player.getY(), 0.5f);
        assertEquals(parent.getHeight(), player.getLayoutParams().width);

        withText(player, "退出全屏").performClick();
        assertEquals(parent.getWidth(), player.getLayoutParams().width);
        assertEquals(parent.getWidth() / 16 * 9, player.getLayoutParams().height);
        // Leaving full screen restores the 16:9 size and the dragged position, not the top.
        assertEquals(100f, player.getY(), 0.5f);
    }

    /**
     * Depth-first; the view itself is returned if it is an ImageView, and null if none is found.
     */
    ImageView firstImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = firstImage(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void refusedPlayerTakesTheNextVideoAtOnceAndStillRefusesToPlay() {
        type("https://example.com/video");
        loads("https://example.com/video", "视频页");
        SuperPlayerView player = sniff("https://cdn.example.com/v/one.m3u8");
        // Kept to prove that taking the next video opens no dialog.
        Dialog before = ShadowDialog.getLatestDialog();

        // Nothing plays, so the next video replaces it with no question
        assertSame(player, sniff("https://cdn.example.com/v/two.m3u8"));
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(PlayerState.END, player.getPlayerState());

        // The play button asks for the licence again, and the refusal shows again
        player.performClick();
        assertFalse(withText(player, NO_LICENCE).isShown());
        firstImage(player).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayerState.END, player.getPlayerState());
        assertTrue(withText(player, NO_LICENCE).isShown());
    }

    Fragment page() {
        // The browser page fragment is looked up by its tag.
        return activity.getSupportFragmentManager().findFragmentByTag("browser_webview_tag");
    }

    @Test
    public void removedBrowserPageLeavesNoBookmarkObserver() {
        activity.getSupportFragmentManager().beginTransaction().remove(page()).commitNow();
        // After the page fragment is removed, the bookmark list must have no observers left.
        assertFalse(new ViewModelProvider(activity).get(WebViewModel.class).getBookmarkList().hasObservers());
    }

    @Test
    public void desktopModeTurnsOffAgain() {
        String mobile = sys().getSettings().getUserAgentString();
        TabModel tab = ((WebControlCallback) page()).tabAdapter();
        // Toggling twice must restore the exact mobile user agent string; the desktop one contains
        // Macintosh.
        tab.toggleDesktopAgent();
        assertTrue(sys().getSettings().getUserAgentString().contains("Macintosh"));
        tab.toggleDesktopAgent();
        assertEquals(mobile, sys().getSettings().getUserAgentString());
    }

    @Test
    public void appLinkOpensTheAppThatHandlesIt() throws Exception {
        String link = "market://details?id=com.example.app";
        ComponentName store = new ComponentName("com.example.store", "com.example.store.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        // A store activity with an ACTION_VIEW, DEFAULT, market-scheme filter is registered so the
        // link resolves to it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, filter);

        // A true result means the WebView does not load the link; the started activity's intent
        // carries the link as its data.
        assertTrue(web().getWebViewClient().shouldOverrideUrlLoading(sys(), link));
        assertEquals(Uri.parse(link), shadowOf(activity).getNextStartedActivity().getData());
    }
}
