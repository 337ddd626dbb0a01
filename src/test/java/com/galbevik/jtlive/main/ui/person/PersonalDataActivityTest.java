/*
 * Drives the profile-editing screen against the test backend from BackendRule, after signing in a
 * fixed phone number. Helpers tap a row and fill the input dialog it opens, pick rows from the
 * region list, and play the screens the activity starts for a result, then hand their results back
 * so the screen carries on as if a user had returned. The tests read the stored user from the
 * backend by phone and check the saved fields, the Me tab, a region retry after a network failure,
 * and token refresh or refusal. Every test relies on signedIn running first, because screen is
 * created there.
 */
package com.galbevik.jtlive.main.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbevik.base.ui.activity.CameraActivity;
import com.galbevik.base.ui.activity.ImageCropActivity;
import com.galbevik.jtlive.Accounts;
import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.Waits;
import com.galbevik.jtlive.main.MainActivity;
import com.galbevik.jtlive.service.EncryptedMMKVService;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    /**
     * Used to sign in and to look the user up on the backend; the refused-save test also expects
     * it as the nickname that stays unchanged.
     */
    private static final String PHONE = "13912345678";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Built in signedIn only after the account exists, so the activity starts already signed in.
     */
    private PersonalDataActivity screen;

    @Before
    public void signedIn() throws Exception {
        Accounts.signIn(backend, PHONE);
        screen = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
    }

    /**
     * Fetches the backend's current record on each call, so assertions see saves made after the
     * test started.
     */
    private JsonObject user() {
        return backend.server.userByPhone(PHONE);
    }

    /** Taps a row, types into the input dialog it opens and confirms. */
    private void input(int row, String text) {
        // The tap must open its dialog at once, because getLatestDialog returns whichever dialog
        // was shown last.
        screen.findViewById(row).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // editText returns the first EditText in depth-first order; if the dialog has none it
        // returns null and setText throws.
        editText(dialog).setText(text);
        Accounts.withText(dialog, "确定").performClick();
    }

    /**
     * Depth-first search: returns the view itself if it is an EditText, otherwise the first match
     * among its children in order, otherwise null. For a view that is not a ViewGroup the loop
     * condition fails at once.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the region row named name once the list holds it. */
    private static void pickRegion(RecyclerView list, String name) {
        // Waits.until retries the scan because the adapter fills after a network load; the region
        // name is the failure message if the wait times out.
        assertTrue(name, Waits.until(() -> {
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Binds every position into a fresh holder instead of reading on-screen children,
                // so rows outside the visible area are found too; every row is assumed to be view
                // type 0.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
                adapter.bindViewHolder(holder, i);
                TextView title = holder.itemView.findViewById(R.id.item_region_title);
                // Matches only the exact text; contentEquals compares with the CharSequence
                // directly.
                if (name.contentEquals(title.getText())) {
                    title.performClick();
                    return true;
                }
            }
            return false;
        }));
    }

    /** Answers the system screen that activity started for a result: writes an image to its output and returns OK. */
    private static void answerWithImage(Activity activity) throws Exception {
        // Each call takes the next pending start-for-result from the shadow, so the camera and
        // crop steps each read their own intent.
        Intent system = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = system.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is the app's FileProvider Uri: <root name>/<path> under the folder file_paths names.
        List<String> segments = output.getPathSegments();
        // For example, a Uri path cache/a/b.jpg maps to getCacheDir()/a/b.jpg; any other first
        // segment maps to the external files folder.
        File root = "cache".equals(segments.get(0)) ? activity.getCacheDir() : activity.getExternalFilesDir(null);
        // Writes a few bytes where the requester expects its image. The parent folder must already
        // exist, or Files.write throws.
        Files.write(new File(root, String.join("/", segments.subList(1, segments.size()))).toPath(),
                new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4});
        // Returns RESULT_OK with no data intent, because the image has already been written to
        // EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(system, Activity.RESULT_OK, null);
    }

    /** Starts the app's activity that screen started for a result, lets handle run, hands its result back. */
    private <A extends Activity> void runForResult(Class<A> type, ThrowingConsumer<A> handle) throws Exception {
        // The class check makes a wrong start order fail here rather than somewhere inside handle.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // Building from the started intent gives the child activity the extras the screen passed
        // to it.
        A activity = Robolectric.buildActivity(type, started.intent).setup().get();
        handle.accept(activity);
        // The child has to finish itself before its result code and intent are read; if it never
        // finishes, the wait fails the test.
        assertTrue(Waits.until(activity::isFinishing));
        // Replays the child's result on the screen in place of the framework's result delivery.
        shadowOf(screen).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    /**
     * Lets the handle lambdas throw checked exceptions, as answerWithImage does.
     */
    interface ThrowingConsumer<T> {
        void accept(T t) throws Exception;
    }

    @Test
    public void editedProfileIsSavedAndShownOnMeTab() throws Exception {
        input(R.id.sb_person_data_name, "小明");
        input(R.id.sb_person_data_sign, "你好呀");

        // Tapping the address row starts the region picker for a result; runForResult has to come
        // next so it reads that intent.
        screen.findViewById(R.id.sb_person_data_address).performClick();
        runForResult(RegionSelectActivity.class, region -> {
            RecyclerView list = region.findViewById(R.id.rv);
            // Province, city and county are picked in that order; each pick loads the next level,
            // and pickRegion waits for it.
            pickRegion(list, "广东省");
            pickRegion(list, "深圳市");
            pickRegion(list, "南山区");
        });
        assertEquals("广东省深圳市南山区", ((com.hjq.widget.layout.SettingBar) screen.findViewById(R.id.sb_person_data_address))
                .getRightText().toString());

        // Permissions and an external folder are set up before the avatar tap, so no permission
        // request stops the camera path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        screen.findViewById(R.id.iv_person_data_avatar).performClick();
        // camera_tv in the chooser dialog starts CameraActivity; the crop screen is started only
        // after the camera result comes back.
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_tv).performClick();
        // CameraActivity in turn starts a capture screen for a result with EXTRA_OUTPUT, so
        // answerWithImage answers it; ImageCropActivity is handled the same way.
        runForResult(CameraActivity.class, PersonalDataActivityTest::answerWithImage);
        runForResult(ImageCropActivity.class, PersonalDataActivityTest::answerWithImage);
        // Exactly one upload is expected, and the view model's avatar value must equal the
        // recorded upload.
        assertTrue(Waits.until(() -> backend.server.uploads.size() == 1
                && backend.server.uploads.get(0).equals(screen.viewModel.getAvatar().getValue())));

        // The title bar's right view saves the profile. The save is asynchronous, so the other
        // fields are read only after the nickname has changed.
        screen.getTitleBar().getRightView().performClick();
        assertTrue(Waits.until(() -> "小明".equals(user().get("nickname").getAsString())));
        assertEquals("你好呀", user().get("intro").getAsString());
        // Integer ids stored for the three picked region levels.
        assertEquals(440000, user().get("province").getAsInt());
        assertEquals(440300, user().get("city").getAsInt());
        assertEquals(440305, user().get("county").getAsInt());
        assertEquals(backend.server.uploads.get(0), user().get("avatar").getAsString());

        // A fresh MainActivity loads the profile again; its city field is expected to show only
        // the province name.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView nickname = main.findViewById(R.id.frg_my_nickname);
        assertTrue(Waits.until(() -> "小明".contentEquals(nickname.getText())));
        assertEquals("广东省", ((TextView) main.findViewById(R.id.frg_my_city)).getText().toString());
    }

    @Test
    public void aFailedRegionLoadLeavesTheLevelToTapAgain() throws Exception {
        screen.findViewById(R.id.sb_person_data_address).performClick();
        runForResult(RegionSelectActivity.class, region -> {
            RecyclerView list = region.findViewById(R.id.rv);
            // Keeps the host property so it can be restored. Pointing it at port 1 on localhost
            // makes the city load fail with a toast; after the host is restored, the same row is
            // tapped again.
            String host = System.getProperty("jtlive.hostUrl");
            pickRegion(list, "广东省");
            System.setProperty("jtlive.hostUrl", "http://127.0.0.1:1");
            pickRegion(list, "深圳市");
            // String.valueOf turns a missing toast text into "null", so the wait keeps polling
            // instead of throwing.
            assertTrue(Waits.until(() -> "网络请求失败，请检查网络设置".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
            System.setProperty("jtlive.hostUrl", host);
            pickRegion(list, "深圳市");
            pickRegion(list, "南山区");
        });
        assertEquals("广东省深圳市南山区", ((com.hjq.widget.layout.SettingBar) screen.findViewById(R.id.sb_person_data_address))
                .getRightText().toString());
        // After the retry the view model holds the county id of the last pick.
        assertEquals(Integer.valueOf(440305), screen.viewModel.getCounty().getValue());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheSaveGoesThrough() {
        // The stored access token is now rejected, yet the save must still land, which needs the
        // client to refresh with its stored refresh token and retry.
        backend.server.expireTokens();
        input(R.id.sb_person_data_name, "新名字");
        screen.getTitleBar().getRightView().performClick();
        assertTrue(Waits.until(() -> "新名字".equals(user().get("nickname").getAsString())));
    }

    @Test
    public void unknownTokenWithoutRefreshTokenIsRefused() {
        backend.server.expireTokens();
        // With the refresh token emptied there is nothing to refresh with, so the save is refused
        // with a toast and the nickname stays the phone number.
        EncryptedMMKVService.Companion.getInstance().putString("refresh_token", "");
        input(R.id.sb_person_data_name, "新名字");
        screen.getTitleBar().getRightView().performClick();
        assertTrue(Waits.until(() -> "登录已失效，请重新登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(PHONE, user().get("nickname").getAsString());
    }
}
