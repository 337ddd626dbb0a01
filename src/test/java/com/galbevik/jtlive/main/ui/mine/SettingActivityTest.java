/*
 * Checks SettingActivity: the cache size it shows and the clearing of that cache, logging out as
 * seen by a MainActivity built beforehand, and closing the account after confirming, which removes
 * the user from the server. Each test sets the login state itself, with Accounts or through the
 * backend.
 */
package com.galbevik.jtlive.main.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galbevik.jtlive.Accounts;
import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.Waits;
import com.galbevik.jtlive.main.MainActivity;
import com.galbevik.jtlive.service.UserService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static final String PHONE = "13612345678";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        Accounts.startSignedOut();
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // Empties the cache directory, so the size shown counts only the file written below.
        for (File file : cache.listFiles()) {
            file.delete();
        }
        File image = new File(cache, "image.jpg");
        // 2048 zero bytes, shown as 2048 / 1024 = 2.00KB with two decimals.
        Files.write(image.toPath(), new byte[2048]);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.cache_size_tv);
        assertEquals("2.00KB", size.getText().toString());

        setting.findViewById(R.id.cache_layout).performClick();
        // Runs main-looper work posted up to 300 ms ahead, so the toast and the cleared label are
        // in place before they are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("清除缓存2.00KB", ShadowToast.getTextOfLatestToast());
        assertEquals("", size.getText().toString());
        // The file may be removed after the toast, so the test waits for it to disappear.
        assertTrue(Waits.until(() -> !image.exists()));
    }

    @Test
    public void logOutShowsTheMeTabSignedOut() throws Exception {
        Accounts.signIn(backend, PHONE);
        // The main page is built before logging out, so the test shows that an existing me tab
        // switches to signed out without being rebuilt.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.frg_my_no_login_layout).getVisibility());

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.logout_layout).performClick();

        // Logging out finishes the screen during the click itself, with no waiting.
        assertTrue(setting.isFinishing());
        assertEquals(setting.getString(R.string.my_tip_logout_success), ShadowToast.getTextOfLatestToast());
        assertFalse(UserService.Companion.getInstance().isLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.frg_my_no_login_layout).getVisibility());
    }

    @Test
    public void closingTheAccountAfterConfirmRemovesItOnTheServer() throws Exception {
        Accounts.signIn(backend, PHONE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.logoff_layout).performClick();
        // Closing the account needs the confirm button in the dialog; the removal happens later,
        // so the test waits for the screen to finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

        assertTrue(Waits.until(setting::isFinishing));
        assertNull(backend.server.userByPhone(PHONE));
        assertFalse(UserService.Companion.getInstance().isLogin());
        assertEquals(setting.getString(R.string.tip_logoff_success), ShadowToast.getTextOfLatestToast());
    }
}
