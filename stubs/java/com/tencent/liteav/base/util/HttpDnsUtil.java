package com.tencent.liteav.base.util;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stand-in for a LiteAV SDK internal (not served), needed only by the in-tree playinfo/a$1.java.
 * There is no custom HTTP DNS here: the connection resolves the host the ordinary way.
 */
public final class HttpDnsUtil {
    private HttpDnsUtil() {
    }

    public static URLConnection createConnectionUseCustomHttpDNS(String url, String host) throws IOException {
        return new URL(url).openConnection();
    }
}
