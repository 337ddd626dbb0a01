/*
 * Tests the splash screen's start-up paths against the backend server. On a first run, agreeing to
 * the consent dialog opens MainActivity and cancelling it closes the splash. A newer server
 * version shows an update dialog, and dismissing that dialog opens MainActivity. With consent
 * already stored, the splash goes straight to MainActivity. Destroying the splash early opens
 * nothing. Consent lives in the is_agree_private preference, so the tests that skip the dialog set
 * it before launching.
 */
package com.galbevik.jtlive.main.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.Waits;
import com.galbevik.jtlive.main.MainActivity;
import com.galbevik.jtlive.util.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds the splash with a launcher intent and runs setup, which takes it to the resumed and
     * visible state.
     */
    private ActivityController<SplashActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    /**
     * The one-element array lets the lambda store the intent it pops. Waits.until idles the looper
     * until the splash starts something, or gives up after 30 s and leaves null.
     */
    private static Intent startedMain(SplashActivity activity) {
        Intent[] started = new Intent[1];
        Waits.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void firstRunAgreeStoresConsentAndOpensMainPage() {
        SplashActivity activity = launch().get();
        // With no consent stored, setup alone leaves the agreement dialog showing; no extra idling
        // is needed.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        assertTrue(((TextView) agreement.findViewById(R.id.content)).getText().toString().contains("隐私政策"));

        agreement.findViewById(R.id.confirm).performClick();

        // The consent flag is already written by the confirm click itself, before any waiting.
        assertEquals(true, SpUtils.get(activity, "is_agree_private", false));
        Intent main = startedMain(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeClosesTheSplash() {
        SplashActivity activity = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();

        assertTrue(activity.isFinishing());
        // Reading the flag with a default of false shows that cancel wrote false or wrote nothing.
        assertEquals(false, SpUtils.get(activity, "is_agree_private", false));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void newerVersionShowsUpdateDialogAndDismissOpensMainPage() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "is_agree_private", true);
        // Sets the server's version object to 9.9 with a remark, which the splash treats as an
        // update to offer.
        backend.server.version.addProperty("version", "9.9");
        backend.server.version.addProperty("remark", "新功能上线");

        SplashActivity activity = launch().get();
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotNull("update dialog not shown", update);
        // While the update dialog is showing, the splash has not moved on to MainActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A plain dismiss, not a button click, is enough to let the splash continue to
        // MainActivity.
        update.dismiss();

        Intent main = startedMain(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void laterRunWithSameVersionGoesStraightToMainPage() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "is_agree_private", true);

        SplashActivity activity = launch().get();
        Intent main = startedMain(activity);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
        // Checks only that the splash was not destroyed after starting MainActivity; whether it is
        // finishing is not checked on this path.
        assertFalse(activity.isDestroyed());
    }

    @Test
    public void leavingTheSplashBeforeItEndsOpensNoMainPage() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "is_agree_private", true);

        ActivityController<SplashActivity> splash = launch();
        // Pauses, stops and destroys the splash right after setup, before it has moved on.
        splash.pause().stop().destroy();
        // Idles the looper for three seconds of real time. Background results posted to it in that
        // time could start MainActivity if the destroyed splash still acted on them.
        long end = System.currentTimeMillis() + 3000;
        Waits.until(() -> System.currentTimeMillis() > end);

        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
