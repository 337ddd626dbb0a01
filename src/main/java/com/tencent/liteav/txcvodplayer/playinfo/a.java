/*
 * Holds a lazily created single instance, the callback interface for the request runnable, and a
 * helper that turns header fields into one value per name.
 */
package com.tencent.liteav.txcvodplayer.playinfo;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class a {

    a(byte marker) {
        this();
    }

    private a() {
    }

    /**
     * Keeps the first value of every named header field.
     */
    static Map access$21700(Map headerFields) {
        // Every value list must be non-empty, otherwise get(0) throws.
        Map headers = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) headerFields.entrySet()) {
            if (!TextUtils.isEmpty((CharSequence) entry.getKey())) {
                headers.put(entry.getKey(), ((List) entry.getValue()).get(0));
            }
        }
        return headers;
    }

    /**
     * a() signals failure. a(String, Map) delivers the body and the headers.
     */
    public interface b {
        void a();

        void a(String response, Map<String, String> headers);
    }

    static final class a_2 {
        /**
         * Created the first time the holder class a_2 is initialized.
         */
        public static final a a = new a((byte) 0);
    }
}
