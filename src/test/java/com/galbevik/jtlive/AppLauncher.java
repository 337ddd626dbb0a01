/*
 * Drives the app through its start-up chain under Robolectric while the backend server rule runs.
 * It resolves the manifest's LAUNCHER activity and builds it. It then follows each activity the
 * current screen starts, for at most five screens. For every screen it prints the visible texts of
 * the window and of a dialog that is still showing, and it renders both into one PNG. The intent
 * variable carries the chain from screen to screen. The chain ends when nextStarted finds no new
 * start within its wait, or when the cap is reached.
 */
package com.galbevik.jtlive;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its host does: the backend stand-in, then the manifest's LAUNCHER activity and
 * each activity the app starts after it. Prints each screen's visible texts and writes a PNG of it
 * (with any dialog on top) to target/screenshots/. Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    /**
     * The rule starts the server and sets the host URL properties before launch runs. It stops the
     * server and clears them after launch returns.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own activities, so a launcher activity from
        // another installed package cannot be picked.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no LAUNCHER activity in the manifest", info);
        System.out.println("LAUNCH " + app.getClass().getName() + " -> " + info.activityInfo.name);
        int screen = 0;
        while (intent != null && screen < 5) {
            // The first intent has no component, because it was built only from an action and a
            // category, so the resolved activity name is used. Intents the app starts later name
            // their target class.
            Class<? extends Activity> cls = Class.forName(intent.getComponent() != null
                    ? intent.getComponent().getClassName() : info.activityInfo.name).asSubclass(Activity.class);
            // setup takes the activity to the resumed and visible state. Idling three seconds of
            // looper time then lets posted and delayed work run before the screen is read.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("SCREEN " + cls.getName());
            dump(activity.getWindow().getDecorView());
            // getLatestDialog can return a dialog from an earlier screen, so it is dumped and
            // drawn only while it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("DIALOG");
                dump(dialog.getWindow().getDecorView());
            }
            // The post-increment names the files 0-<Class>.png, 1-<Class>.png and so on, so they
            // sort in launch order.
            File png = new File("target/screenshots", (screen++) + "-" + cls.getSimpleName() + ".png");
            writePng(activity.getWindow().getDecorView(),
                    dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null, png);
            System.out.println("PNG " + png.getAbsolutePath());
            // A null result ends the loop. The cap of five stops a chain of screens that keep
            // starting one another.
            intent = nextStarted(activity);
        }
    }

    /** The activity the app starts next, given a few seconds of real time for its background work. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // Polls for up to five seconds of wall time. Each pass sleeps 50 ms so background threads
        // can post their results, then idles the looper to deliver them. It returns null if
        // nothing was started by the deadline.
        long end = System.currentTimeMillis() + 5_000;
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private static void writePng(View screen, View dialog, File out) throws Exception {
        // The bitmap takes the decor view's laid-out size. createBitmap rejects a width or height
        // of zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // A dialog that has not been laid out yet (width 0) is left out of the picture.
        if (dialog != null && dialog.getWidth() > 0) {
            // An alpha of 77 out of 255, about 30%, dims the screen under the dialog.
            canvas.drawARGB(77, 0, 0, 0);
            // Centres the dialog on the screen. At w360dp and xhdpi the screen is 720 px wide, so
            // a 600 px wide dialog is shifted by (720-600)/2 = 60 px.
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        // Creates target/screenshots on first use, because the FileOutputStream cannot open a file
        // in a directory that does not exist.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /**
     * Walks the view tree depth-first. A view that is not VISIBLE returns at once, which hides its
     * whole subtree. Only non-empty TextView texts are printed, in tree order.
     */
    private static void dump(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  TEXT \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
