/*
 * Robolectric tests that drive BrowserActivity by calling its WebView client and chrome client
 * callbacks directly, against a local backend from BackendRule and the DLNA stub registry. open
 * builds the activity from url and title extras and keeps the WebView and its client, request
 * builds a subresource request to feed to shouldInterceptRequest, and sniffEpisodeTwo turns
 * episode 2's m3u8 request into a playing floating player. The tests cover the title bar and
 * progress, back and close, favourites, the episode list and full-screen handoff, dragging,
 * casting, the non-sniffing proxy path, a backend that is down, and retry. ThirdSdkManager is
 * initialised before each test, and the static DLNACastManager registry is cleared after each one.
 */
package com.galbevik.jtlive.main.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.control.DeviceControl;
import com.galbevik.base.widget.BrowserView;
import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.Waits;
import com.galbevik.jtlive.player.GSYVideoPlayerView;
import com.galbevik.jtlive.player.PlayerActivity;
import com.galbevik.jtlive.util.ThirdSdkManager;
import com.galbevik.jtlive.view.FloatingPlayViewParent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.support.model.TransportState;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    /**
     * Every page and media URL is built from backend.server.baseUrl(), and the tests read what the
     * app posted as favourites from backend.server.links.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * These three fields are null until open runs, so each test calls open, or sniffEpisodeTwo,
     * before it uses them.
     */
    private BrowserActivity activity;
    private BrowserView web;
    private WebViewClient client;

    @Before
    public void initSdk() {
        // Runs before each test, so the activity that open builds finds the SDKs already
        // initialised.
        ThirdSdkManager.INSTANCE.initSdk(RuntimeEnvironment.getApplication());
    }

    @After
    public void forgetDevices() {
        // DLNACastManager keeps devices, listeners and controls in static lists, so without this
        // reset a device added by one test would still be offered in the next.
        DLNACastManager.reset();
    }

    private String page(int episode) {
        // For example, page(2) is baseUrl + "/page/qyn/2.html". The episode test expects the
        // backend to report three such episodes.
        return backend.server.baseUrl() + "/page/qyn/" + episode + ".html";
    }

    private void open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("url", url).putExtra("title", title);
        // setup() takes the activity through create, start and resume, so the WebView has already
        // been told to load url, and the first test checks that as the last loaded URL.
        activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        web = activity.findViewById(R.id.wv_browser_view);
        // Robolectric's WebView loads nothing, so the tests play the browser's part by calling
        // this client's callbacks themselves.
        client = shadowOf(web).getWebViewClient();
    }

    /** A request of the page, as the WebView hands it to its client. */
    private WebResourceRequest request(String url) {
        // The request is a non-main-frame GET whose Referer is always page 2, including in tests
        // that opened page 1.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of("Referer", page(2)); }
        };
    }

    /** Episode 2's page asks for its stream; the floating player takes it over. */
    private GSYVideoPlayerView sniffEpisodeTwo() {
        open(page(2), "庆余年 第2集");
        // A sniffed stream is swallowed: the WebView gets a response with no mime type and no
        // data, and playback moves to the floating player instead.
        WebResourceResponse swallowed = client.shouldInterceptRequest(web, request(backend.server.baseUrl() + "/media/qyn/2.m3u8"));
        assertNull(swallowed.getMimeType());
        assertNull(swallowed.getData());
        // The player starts asynchronously, so the test polls until it exists and reports
        // CURRENT_STATE_PLAYING.
        assertTrue(Waits.until(() -> activity.getPlayView() != null
                && activity.getPlayView().getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING));
        return activity.getPlayView();
    }

    @Test
    public void pageShowsTitleAndProgressGoesBackAndCloses() {
        open(page(1), "庆余年 第1集");
        ShadowWebView shadow = shadowOf(web);
        assertEquals(page(1), shadow.getLastLoadedUrl());
        TextView title = activity.findViewById(R.id.title_tv);
        assertEquals("庆余年 第1集", title.getText().toString());
        assertTrue(activity.getStatusLayout().isShow());

        // Progress is only shown between onPageStarted and onPageFinished, so 60 must appear on a
        // visible bar here.
        client.onPageStarted(web, page(1), null);
        shadow.getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(View.VISIBLE, activity.getProgressBar().getVisibility());
        assertEquals(60, activity.getProgressBar().getProgress());
        shadow.getWebChromeClient().onReceivedTitle(web, "庆余年第一集在线观看");
        // Finishing the page hides both the bar and the status layout. The title from
        // onReceivedTitle replaces the one from the intent, and with no history yet the close
        // button stays hidden.
        client.onPageFinished(web, page(1));
        assertEquals(View.GONE, activity.getProgressBar().getVisibility());
        assertFalse(activity.getStatusLayout().isShow());
        assertEquals("庆余年第一集在线观看", title.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.close_img).getVisibility());

        // Two history entries let the WebView go back, so the next page start shows close_img, and
        // back calls goBack once instead of finishing the activity.
        shadow.pushEntryToHistory(page(1));
        shadow.pushEntryToHistory(page(2));
        client.onPageStarted(web, page(2), null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.close_img).getVisibility());
        activity.findViewById(R.id.back_img).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Close finishes the activity even though history remains.
        activity.findViewById(R.id.close_img).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collectStoresThePageAsALink() {
        open(page(1), "庆余年 第1集");
        activity.findViewById(R.id.collect_tv).performClick();

        // The favourite is posted asynchronously, so the test waits until exactly one link has
        // reached the backend.
        assertTrue(Waits.until(() -> backend.server.links.size() == 1));
        JsonObject favor = backend.server.links.get(0);
        assertEquals("link", favor.get("subjectType").getAsString());
        // content arrives as a JSON string inside the JSON body, so it is parsed a second time.
        // pureTitle is the intent's title, because no page title was received.
        JsonObject content = JsonParser.parseString(favor.get("content").getAsString()).getAsJsonObject();
        assertEquals(page(1), content.get("url").getAsString());
        assertEquals("庆余年 第1集", content.get("pureTitle").getAsString());
        assertTrue(Waits.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void sniffedVideoPlaysFloatingWithEpisodesAndChosenOneFullScreen() {
        GSYVideoPlayerView player = sniffEpisodeTwo();
        String stream = backend.server.baseUrl() + "/media/qyn/2.m3u8";
        assertEquals(stream, player.getUrl());
        // The episode list appears only once the page behind the stream has been fetched. "共3集"
        // reports three episodes, and entry 1, "第2集", is selected because the stream came from
        // episode 2.
        assertTrue(Waits.until(() -> activity.findViewById(R.id.episode_layout).getVisibility() == View.VISIBLE));
        assertEquals("共3集", ((TextView) activity.findViewById(R.id.episode_num_tv)).getText().toString());
        VideoEpisodeAdapter episodes = (VideoEpisodeAdapter) ((RecyclerView) activity.findViewById(R.id.episode_rv)).getAdapter();
        assertEquals("第2集", episodes.getData().get(1).getTitle());
        assertTrue(episodes.getData().get(1).getSelected());
        // Picking 1.5x in the speed panel sets the player speed to 1.5 and relabels the button
        // "1.5X".
        player.getBinding().speed.performClick();
        player.getBinding().layoutSpeed.speed15x.performClick();
        assertEquals(1.5f, player.getSpeed(), 0f);
        assertEquals("1.5X", player.getBinding().speed.getText().toString());
        // The top bar shows a two-digit hours and minutes clock.
        assertTrue(player.getBinding().topTvTime.getText().toString().matches("\\d\\d:\\d\\d"));

        // This opens a dialog listing the sniffed videos. It should hold one row, the m3u8, and
        // clicking that row's URL starts PlayerActivity.
        activity.findViewById(R.id.filter_web_layout).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView videos = chooser.findViewById(R.id.video_recycler_view);
        Waits.until(() -> videos.getChildCount() == 1);
        videos.getChildAt(0).findViewById(R.id.item_tv_sniffing_video_url).performClick();

        Intent playIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), playIntent.getComponent().getClassName());
        // Robolectric only records started activities, so the test builds PlayerActivity from the
        // recorded intent and checks that it plays the same stream under the page title.
        PlayerActivity playerActivity = Robolectric.buildActivity(PlayerActivity.class, playIntent).setup().get();
        StandardGSYVideoPlayer fullScreen = playerActivity.findViewById(R.id.act_player_gsy_video_player);
        assertTrue(Waits.until(() -> fullScreen.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING));
        assertEquals(stream, fullScreen.getUrl());
        assertEquals("庆余年 第2集", fullScreen.getTitleTextView().getText().toString());

        // Closing the small player drops it from the activity and turns the interceptor filter
        // off.
        player.getBinding().smallClose.performClick();
        assertNull(activity.getPlayView());
        assertFalse(activity.isInterceptorFilter());
        // The closed player's clock no longer ticks.
        player.getBinding().topTvTime.setText("");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", player.getBinding().topTvTime.getText().toString());
    }

    @Test
    public void floatingPlayerBelowTheTitleBarDragsDown() {
        GSYVideoPlayerView player = sniffEpisodeTwo();
        FloatingPlayViewParent root = activity.findViewById(R.id.root);
        // The root lies below the title bar, so its top is above 0. Down at y 20 and a move to 60
        // (40 px) is taken as a drag, and a move to 100 gives translationY 80, which is 100 - 20
        // measured from the down point.
        assertTrue(root.getTop() > 0);
        long now = SystemClock.uptimeMillis();
        root.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
        assertTrue(root.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 60, 0)));
        root.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 100, 0));
        assertEquals(80f, player.getTranslationY(), 0f);
    }

    @Test
    public void castToOfferedDevicePausesAndExits() {
        GSYVideoPlayerView player = sniffEpisodeTwo();
        // The stub announces added devices to listeners on the main looper, so the picker lists
        // this device once it has been shown.
        DLNACastManager.addDevice(new RemoteDevice(new DeviceDetails("客厅电视", "sn-1")));

        player.getBinding().remoteScreen.performClick();
        // The picker fragment is added asynchronously and is found by its tag.
        Waits.until(() -> activity.getSupportFragmentManager().findFragmentByTag("DeviceDialogFragment") != null);
        DeviceDialogFragment picker = (DeviceDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DeviceDialogFragment");
        RecyclerView devices = picker.getDialog().findViewById(R.id.rv_album_list);
        assertTrue(Waits.until(() -> devices.getChildCount() == 1));
        assertEquals("客厅电视", ((TextView) devices.getChildAt(0).findViewById(R.id.tv_album_name)).getText().toString());
        devices.getChildAt(0).performClick();

        // Choosing the device creates the control that getControls returns first. Setting its URI
        // starts remote playback, and the local player pauses.
        assertTrue(Waits.until(player::isRemoteScreenShowing));
        DeviceControl control = DLNACastManager.getControls().get(0);
        assertEquals(backend.server.baseUrl() + "/media/qyn/2.m3u8", control.getUri());
        assertEquals(TransportState.PLAYING, control.getState());
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.getCurrentState());

        // Play on the remote panel pauses the renderer while it is playing, and exit stops it,
        // hides the panel and resumes local playback.
        player.getRemoteBinding().incIvRemotePlay.performClick();
        assertTrue(Waits.until(() -> control.getState() == TransportState.PAUSED_PLAYBACK));

        player.getRemoteBinding().incIvRemoteExit.performClick();
        assertTrue(Waits.until(() -> control.getState() == TransportState.STOPPED));
        assertFalse(player.isRemoteScreenShowing());
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void withSniffingOffVideosPassAndOtherRequestsAreFetchedForThePage() throws IOException {
        open(page(1), "庆余年 第1集");
        // The mode button switches sniffing off and relabels itself.
        activity.findViewById(R.id.mode_tv).performClick();
        assertEquals("普通", ((TextView) activity.findViewById(R.id.mode_tv)).getText().toString());

        // With sniffing off a video passes through untouched (null), while a page request is
        // fetched by the activity and returned as a 200 text/html response. No player is created.
        assertNull(client.shouldInterceptRequest(web, request(backend.server.baseUrl() + "/media/qyn/1.mp4")));
        WebResourceResponse page = client.shouldInterceptRequest(web, request(page(3)));
        assertEquals("text/html", page.getMimeType());
        assertEquals(200, page.getStatusCode());
        assertTrue(new String(page.getData().readAllBytes(), StandardCharsets.UTF_8).contains("庆余年 第3集"));
        assertNull(activity.getPlayView());
    }

    @Test
    public void sniffedVideoPlaysWhenItsPageCannotBeFetchedForEpisodes() {
        open(page(2), "庆余年 第2集");
        String stream = backend.server.baseUrl() + "/media/qyn/2.m3u8";
        // The backend is stopped before the stream is sniffed. The player still starts with the
        // stream, but the episode page cannot be fetched, so the episode bar stays GONE.
        backend.server.stop();
        client.shouldInterceptRequest(web, request(stream));
        assertTrue(Waits.until(() -> activity.getPlayView() != null));
        assertEquals(stream, activity.getPlayView().getUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.episode_layout).getVisibility());
    }

    @Test
    public void failedPageShowsRetryThatReloads() {
        open(page(1), "庆余年 第1集");
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", page(1));
        // The looper is idled so that any UI work posted on the error has run before the status
        // layout is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.getStatusLayout().isShow());

        // The retry control is the status layout's last child, and one click reloads the WebView
        // once.
        activity.getStatusLayout().getChildAt(activity.getStatusLayout().getChildCount() - 1).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }
}
