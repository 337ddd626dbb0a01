package com.tencent.liteav.txcvodplayer.c;

import com.tencent.liteav.txcvodplayer.playinfo.c;

/**
 * Stand-in for a LiteAV SDK internal (not served), needed only by the in-tree playinfo/a$1.java:
 * it knows no extra play-info host and keeps no cached key pairs, so a$1 makes fresh ones.
 */
public final class a {
    private static final a INSTANCE = new a();

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }

    public String c() {
        return null;
    }

    public c.b a(int appId, String fileId) {
        return null;
    }
}
