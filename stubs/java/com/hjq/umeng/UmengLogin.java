/** Stand-in for the AndroidProject template umeng module's UmengLogin (library not served): written from the app's calls. */
package com.hjq.umeng;

public final class UmengLogin {

    private UmengLogin() {}

    /** The user data a platform login returns. */
    public static class LoginData {
        private final String id;
        private final String name;
        private final String sex;
        private final String token;

        public LoginData(String id, String name, String sex, String token) {
            this.id = id;
            this.name = name;
            this.sex = sex;
            this.token = token;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getToken() {
            return token;
        }
    }

    public interface OnLoginListener {

        default void onStart(Platform platform) {}

        void onSucceed(Platform platform, LoginData data);

        default void onError(Platform platform, Throwable t) {}

        default void onCancel(Platform platform) {}
    }
}
