package com.tencent.liteav.txcvodplayer.hlsencoder;

import java.security.SecureRandom;

/**
 * Stand-in for a LiteAV SDK internal (not served, native), needed only by the in-tree
 * playinfo/a$1.java. a() makes a random 16-byte key as hex; a(String) would cipher it with the
 * SDK's key, which the stand-in does not have, so it gives "" and the request then carries no
 * overlay key.
 */
public final class TXCHLSEncoder {
    private static final SecureRandom RANDOM = new SecureRandom();

    private TXCHLSEncoder() {
    }

    public static String a() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String a(String key) {
        return "";
    }
}
