package com.galbevik.jtlive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbevik.jtlive.service.UserService;
import com.galbevik.jtlive.service.bean.LoginApi;
import com.galbevik.jtlive.util.ThirdSdkManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Set-up for the account screens: the app after consent, signed out or signed in with a phone number. */
public final class Accounts {
    private Accounts() {
    }

    /** What the app does after the privacy consent; leaves no user signed in. */
    public static void startSignedOut() {
        ThirdSdkManager.INSTANCE.initSdk(RuntimeEnvironment.getApplication());
        UserService.Companion.getInstance().logout();
    }

    /** Signs phone in: the server issues an SMS code, the login answer is saved and the profile fetched. */
    public static void signIn(BackendRule backend, String phone) throws Exception {
        // Begins signed out, so the login saved below replaces whatever session an earlier step
        // left.
        startSignedOut();
        // This request comes first because the server issues the SMS code here, and smsCode(phone)
        // below reads that code back.
        post(backend, "/sms/login", new FormBody.Builder().add("phone", phone).build());
        JsonObject data = post(backend, "/user/auth/smslogin", new FormBody.Builder().add("phone", phone)
                .add("smscode", backend.server.smsCode(phone)).build()).getAsJsonObject("data");
        UserService user = UserService.Companion.getInstance();
        user.saveConfig(new LoginApi.Result(data.get("refreshToken").getAsString(), data.get("token").getAsString(),
                data.get("username").getAsString(), data.get("uuid").getAsString()), phone);
        // The profile is fetched off the main thread. until returns false after 30 s instead of
        // throwing, and its result is not checked here.
        user.refreshUserInfo(null, null);
        Waits.until(() -> user.getUserInfo() != null);
    }

    private static JsonObject post(BackendRule backend, String path, FormBody body) throws Exception {
        Request request = new Request.Builder().url(backend.server.baseUrl() + path).post(body).build();
        // The body is read to a string inside the try, before the response is closed.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The first view under root showing exactly text, or null. */
    public static TextView withText(View root, String text) {
        // This is an exact match by characters, not a substring match; contentEquals also accepts
        // styled text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // The search is depth-first in child order, so the match found first wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
