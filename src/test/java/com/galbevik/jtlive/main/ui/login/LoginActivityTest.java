/*
 * Checks SMS-code login in LoginActivity against the BackendRule server: a full login started from
 * the me tab, the message for each rejected input, and a code that stays valid after the screen is
 * recreated. Each test starts signed out. The code the server issues is read back with
 * backend.server.smsCode and typed in. type sets the text of an EditText found by id. Success is
 * shown through UserService and through the server's user record for the phone.
 */
package com.galbevik.jtlive.main.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galbevik.jtlive.Accounts;
import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.Waits;
import com.galbevik.jtlive.main.MainActivity;
import com.galbevik.jtlive.service.UserService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * An 11-digit number; the invalid case uses the same number without its last digit, and the me
     * tab shows it masked as 138****5678, keeping the first three and last four digits.
     */
    private static final String PHONE = "13812345678";

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signedOut() {
        // Runs before each test so that no saved login leaks in from an earlier one.
        Accounts.startSignedOut();
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginWithIssuedCodeShowsUserOnMeTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The no-login layout is visible while signed out.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.frg_my_no_login_layout).getVisibility());

        main.get().findViewById(R.id.frg_my_btn_login).performClick();
        // The login button only queues an intent, and that same intent is used to build
        // LoginActivity.
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ((CheckBox) login.findViewById(R.id.private_check)).setChecked(true);
        // The phone goes into et_login_phone and the received code into et_register_phone.
        type(login, R.id.et_login_phone, PHONE);
        // The countdown view asks for a code; the server records one for the phone once the
        // request arrives.
        login.findViewById(R.id.cv_register_countdown).performClick();
        assertTrue(Waits.until(() -> backend.server.smsCode(PHONE) != null));
        type(login, R.id.et_register_phone, backend.server.smsCode(PHONE));
        login.findViewById(R.id.btn_login_commit).performClick();

        assertTrue(Waits.until(() -> UserService.Companion.getInstance().getUserInfo() != null));
        // Runs main-looper work posted up to one second ahead, so that isFinishing is checked
        // after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(login.isFinishing());
        assertNotNull(backend.server.userByPhone(PHONE));

        // The pause and resume cycle gives the me tab a chance to refresh, and the assertions
        // below depend on it.
        main.pause().resume();
        assertEquals("138****5678", ((TextView) main.get().findViewById(R.id.frg_my_nickname)).getText().toString());
        assertEquals(View.GONE, main.get().findViewById(R.id.frg_my_no_login_layout).getVisibility());
    }

    @Test
    public void uncheckedBoxInvalidPhoneAndWrongCodeEachShowTheirMessage() {
        // The privacy box is left unchecked, so requesting a code only shows the agree toast and
        // the server records nothing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, PHONE);
        login.findViewById(R.id.cv_register_countdown).performClick();
        assertEquals(login.getString(R.string.common_agree_private), ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.smsCode(PHONE));

        ((CheckBox) login.findViewById(R.id.private_check)).setChecked(true);
        // Ten digits: rejected with the input-error toast before any request is made.
        type(login, R.id.et_login_phone, "1381234567");
        login.findViewById(R.id.cv_register_countdown).performClick();
        assertEquals(login.getString(R.string.common_phone_input_error), ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.smsCode("1381234567"));

        type(login, R.id.et_login_phone, PHONE);
        login.findViewById(R.id.cv_register_countdown).performClick();
        assertTrue(Waits.until(() -> backend.server.smsCode(PHONE) != null));
        // Always types a code that differs from the one issued: 111111 if the server sent 000000,
        // and 000000 otherwise.
        type(login, R.id.et_register_phone, "000000".equals(backend.server.smsCode(PHONE)) ? "111111" : "000000");
        login.findViewById(R.id.btn_login_commit).performClick();

        // String.valueOf turns a null toast text into text, so the comparison also works before
        // any toast has been shown.
        assertTrue(Waits.until(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(UserService.Companion.getInstance().isLogin());
        assertNull(backend.server.userByPhone(PHONE));
        // A failed code leaves the screen open for another try.
        assertFalse(login.isFinishing());
    }

    @Test
    public void codeAskedForBeforeTheScreenIsRecreatedStillLogsIn() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        ((CheckBox) screen.get().findViewById(R.id.private_check)).setChecked(true);
        type(screen.get(), R.id.et_login_phone, PHONE);
        screen.get().findViewById(R.id.cv_register_countdown).performClick();
        String sent = screen.get().getString(R.string.common_code_send_hint);
        // Waits for the sent hint toast, so the code exists on the server before the screen is
        // recreated.
        assertTrue(Waits.until(() -> sent.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        screen.recreate();
        LoginActivity login = screen.get();
        // The phone field keeps its text across recreate, and the code issued before it is still
        // accepted.
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.et_login_phone)).getText().toString());
        type(login, R.id.et_register_phone, backend.server.smsCode(PHONE));
        login.findViewById(R.id.btn_login_commit).performClick();

        assertTrue(Waits.until(() -> UserService.Companion.getInstance().getUserInfo() != null));
        assertNotNull(backend.server.userByPhone(PHONE));
    }
}
