package com.tencent.liteav.txcvodplayer.playinfo;

import android.text.TextUtils;

import com.tencent.rtmp.TXPlayInfoParams;

import java.util.List;

/**
 * Stand-in for a LiteAV SDK internal (not served), needed only by the in-tree a$1.java: the state
 * of one play-info request (the file to ask for, the host list and the index of the host in use).
 */
public class c {
    /** A fixed host; when set, the host list is not used. */
    static String g;
    /** Hosts tried after the configured ones: Tencent VOD's public play-info host. */
    static String[] a_4 = {"playvideo.qcloud.com"};

    final TXPlayInfoParams b;
    List<String> e;
    int f;
    b d;

    public c(TXPlayInfoParams params) {
        b = params;
    }

    /** Whether another host is left to switch to. */
    boolean a() {
        return TextUtils.isEmpty(g) && e != null && f + 1 < e.size();
    }

    public static final class b {
        public String a;
        public String b;
        public String c;
        public String d;
    }
}
