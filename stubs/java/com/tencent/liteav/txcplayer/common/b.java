package com.tencent.liteav.txcplayer.common;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a LiteAV SDK internal (not served), needed only by the in-tree playinfo/a$1.java: no play-info hosts are configured. */
public final class b {
    private b() {
    }

    public static List<String> c() {
        return new ArrayList<>();
    }
}
