/*
 * Checks the entries on MainActivity's me tab: the update check, the login gate and the
 * feature-in-progress message, the about and feedback web pages, the profile of a signed-in user,
 * and the me tab leaving the EventBus when the page is destroyed. signedOutMain signs out before
 * building the activity. startedClass and the tests read started intents in order, each read
 * taking the next one. assertPageTitle builds the WebViewActivity an intent asks for, checks the
 * loaded URL, passes a title to its WebChromeClient, checks the title bar and destroys the
 * activity again.
 */
package com.galbevik.jtlive.main.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galbevik.jtlive.Accounts;
import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.Waits;
import com.galbevik.jtlive.main.MainActivity;
import com.galbevik.jtlive.main.net.WebViewActivity;
import com.galbevik.jtlive.main.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private static MainActivity signedOutMain() {
        Accounts.startSignedOut();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String startedClass(android.app.Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // activity.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void checkForUpdateSaysLatestOrOffersTheNewVersion() {
        MainActivity main = signedOutMain();
        main.findViewById(R.id.check_update).performClick();
        // With the server's version unchanged, the check only reports that the app is up to date.
        assertTrue(Waits.until(() -> "已经是最新版本～！".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        // Raising the server's version makes the next check offer 9.9 in a dialog.
        backend.server.version.addProperty("version", "9.9");
        main.findViewById(R.id.check_update).performClick();
        // The guardian prompt of the launch is a dialog too: wait for the update dialog itself.
        assertTrue(Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Accounts.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "9.9") != null));
    }

    @Test
    public void signedOutGateOpensSmsLoginAndMessagesAreInProgress() {
        MainActivity main = signedOutMain();
        // My likes needs a login, so while signed out it opens LoginActivity; messages show the
        // in-progress toast whatever the login state.
        main.findViewById(R.id.my_like).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(main));
        main.findViewById(R.id.my_message).performClick();
        assertEquals(main.getString(R.string.my_tip_feature_in_progress), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsPagesAndFeedbackOpenWithTheirTitles() {
        MainActivity main = signedOutMain();
        main.findViewById(R.id.about_us).performClick();
        Intent aboutIntent = shadowOf(main).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, aboutIntent).setup().get();
        assertEquals("关于我们", about.getTitleBar().getTitle().toString());

        // Parallel arrays: pages[i] is the view that opens files[i], for example rule_tv and
        // xy.html.
        int[] pages = {R.id.rule_tv, R.id.private_tv, R.id.personal_tv, R.id.personal_share_tv};
        String[] files = {"xy.html", "ys.html", "grxx.html", "sdk.html"};
        for (int i = 0; i < pages.length; i++) {
            about.findViewById(pages[i]).performClick();
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals("https://update.appdocs.example/appword/about/" + files[i], page.getStringExtra("webView_url"));
            // Only the first page's title is checked, but every page's intent is still taken from
            // the queue inside the loop.
            if (i == 0) {
                assertPageTitle(page, "用户协议");
            }
        }

        main.findViewById(R.id.contact_us).performClick();
        assertPageTitle(shadowOf(main).getNextStartedActivity(), "帮助与反馈");
    }

    /** Opens the page's WebViewActivity, lets the page report its title and reads the title bar. */
    private static void assertPageTitle(Intent page, String title) {
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, page).setup();
        // The WebView is the first child of fragmentContainer.
        WebView webView = (WebView) ((ViewGroup) controller.get().findViewById(R.id.fragmentContainer)).getChildAt(0);
        assertEquals(page.getStringExtra("webView_url"), shadowOf(webView).getLastLoadedUrl());
        // The shadow WebView only records the URL, so the title a loaded page would report is
        // passed in by hand.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, title);
        assertEquals(title, controller.get().getTitleBar().getTitle().toString());
        // Destroyed at once, so each call leaves no open WebViewActivity behind.
        controller.destroy();
    }

    @Test
    public void profilePageShowsTheSignedInUser() throws Exception {
        Accounts.signIn(backend, "13712345678");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Keeps the last MineFragment the fragment manager lists; null would fail the
        // assertNotNull below.
        MineFragment mine = null;
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
        assertNotNull(mine);
        // The nickname is the masked phone: first three and last four digits.
        assertEquals("137****5678", ((TextView) mine.requireView().findViewById(R.id.tvNickname)).getText().toString());
        // The id line begins with Uid followed by a full-width colon.
        assertTrue(((TextView) mine.requireView().findViewById(R.id.tvDyId)).getText().toString().startsWith("Uid："));
        assertNotNull(Accounts.withText(mine.requireView(), "收藏"));
    }

    @Test
    public void closedMainPageTakesTheMeTabOffTheEventBus() {
        Accounts.startSignedOut();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MyFragment my = null;
        for (androidx.fragment.app.Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                my = (MyFragment) fragment;
            }
        }
        // The me tab is registered on the default EventBus while the page is alive; the full
        // pause, stop and destroy sequence must remove it.
        assertTrue(EventBus.getDefault().isRegistered(my));

        main.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(my));
    }
}
