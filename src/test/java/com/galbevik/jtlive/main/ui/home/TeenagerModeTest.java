/*
 * Checks the guardian (teenager) mode of MainActivity under Robolectric against the BackendRule
 * server: the prompt shown at launch, setting a password, leaving the mode with a wrong and then
 * the right password, the prompt not coming back on a second launch, and playback stopping and
 * restarting as the main tabs change. setUp initialises ThirdSdkManager and then builds the
 * activity that every test uses. enterPassword always acts on the newest dialog, so tests must
 * first open the dialog they mean to fill. teenagerPlayer searches the fragment manager and
 * returns null until the teenager page has laid out its first item, so callers poll it.
 */
package com.galbevik.jtlive.main.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.Waits;
import com.galbevik.jtlive.main.MainActivity;
import com.galbevik.jtlive.main.ui.short_video.ShortVideoFragment;
import com.galbevik.jtlive.player.short_video.TXVodPlayerWrapper;
import com.galbevik.jtlive.util.ThirdSdkManager;
import com.galbevik.jtlive.view.TXVideoBaseView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeenagerModeTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private MainActivity activity;

    @Before
    public void setUp() {
        // Runs before the activity is built, so MainActivity's setup already sees the SDK
        // initialised.
        ThirdSdkManager.INSTANCE.initSdk(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so the launch prompt and
        // the home tabs exist once this returns.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Types into the R.id.vet field of whichever dialog was shown last and returns that same
     * dialog, so callers can check afterwards whether it closed or stayed open.
     */
    private static Dialog enterPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.vet)).setText(password);
        // The condition is already true, so this call matters only for what Waits.until does
        // besides checking it; the assertions after setText rely on that.
        Waits.until(() -> true);
        return dialog;
    }

    /**
     * The home TabLayout holds 4 tabs in normal mode; the tests use that count to tell when the
     * home page is ready and when it has been restored.
     */
    private int tabCount() {
        return ((TabLayout) activity.findViewById(R.id.frg_home_tab_layout)).getTabCount();
    }

    @Test
    public void guardianTurnsModeOnThenExitNeedsTheRightPassword() {
        assertTrue(Waits.until(() -> tabCount() == 4));
        // The guardian prompt is the newest dialog once the tabs are loaded.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(R.id.teenager_tip_tv)).getText().toString().contains("青少年模式"));
        // Pressing open closes the prompt and shows the password dialog, which enterPassword then
        // picks up as the newest dialog.
        prompt.findViewById(R.id.open_btn).performClick();
        assertFalse(prompt.isShowing());

        Dialog setPassword = enterPassword("1234");
        assertFalse(setPassword.isShowing());
        assertEquals("已开启青少年模式", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.teenager_top_layout).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.frg_home_tab_layout).getVisibility());
        // While the mode is on, the pager shows a single page, the one teenagerPlayer looks for.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.frg_home_view_page2)).getAdapter().getItemCount());

        activity.findViewById(R.id.exit_tv).performClick();
        // A wrong password keeps the exit dialog open, shows the error toast and leaves the
        // teenager bar visible.
        Dialog exit = enterPassword("0000");
        assertTrue(exit.isShowing());
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.teenager_top_layout).getVisibility());

        // assertSame shows that the retry types into the same exit dialog and not into a newly
        // opened one.
        assertSame(exit, enterPassword("1234"));
        assertFalse(exit.isShowing());
        assertEquals("已关闭青少年模式", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.teenager_top_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frg_home_tab_layout).getVisibility());
        assertEquals(4, tabCount());
    }

    @Test
    public void guardianPromptShowsOncePerLaunch() {
        Dialog prompt = ShadowDialog.getLatestDialog();
        // ok_btn dismisses the prompt without turning the mode on.
        prompt.findViewById(R.id.ok_btn).performClick();
        assertFalse(prompt.isShowing());

        // A second MainActivity is built; the newest dialog is still the first prompt, so this
        // launch showed no new one.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    /** The player of the first video of the teenager page (the 动漫 category as the pager's only page), once it is shown. */
    private TXVodPlayerWrapper teenagerPlayer() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // f0 is the tag ViewPager2's FragmentStateAdapter gives the fragment for item id 0;
            // the tag and the category id together pick out the teenager page.
            boolean teenagerPage = fragment instanceof ShortVideoFragment && "f0".equals(fragment.getTag())
                    && "8".equals(fragment.requireArguments().getString("CategoryId"));
            // The fragment has no view until it is created, and the view holder does not exist
            // until the list is laid out; in both cases the loop moves on, and null is returned
            // after the last fragment.
            View root = teenagerPage ? fragment.getView() : null;
            RecyclerView.ViewHolder first = root == null ? null
                    : ((RecyclerView) root.findViewById(R.id.rv_super_short_video)).findViewHolderForAdapterPosition(0);
            if (first != null) {
                return ((TXVideoBaseView) first.itemView.findViewById(R.id.baseItemView)).getPlayerWrapper();
            }
        }
        return null;
    }

    @Test
    public void teenagerPageStopsWhenAnotherMainTabShowsAndPlaysOnReturn() {
        assertTrue(Waits.until(() -> tabCount() == 4));
        ShadowDialog.getLatestDialog().findViewById(R.id.open_btn).performClick();
        enterPassword("1234");
        // One-element array, so the lambda below can store the player it finds while the local
        // variable stays effectively final.
        TXVodPlayerWrapper[] player = new TXVodPlayerWrapper[1];
        // Polls until the teenager page exists and its first video is playing.
        Waits.advancing(() -> (player[0] = teenagerPlayer()) != null && player[0].getVodPlayer().isPlaying());

        ViewGroup mainTabs = activity.findViewById(R.id.main_tab_bar);
        // Child 1 of the main tab bar is a different main tab; selecting it must stop the teenager
        // player, and selecting child 0 again must restart it.
        mainTabs.getChildAt(1).performClick();
        Waits.advancing(() -> !player[0].getVodPlayer().isPlaying());
        mainTabs.getChildAt(0).performClick();
        Waits.advancing(() -> player[0].getVodPlayer().isPlaying());
    }
}
