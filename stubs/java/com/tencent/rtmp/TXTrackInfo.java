package com.tencent.rtmp;

/** Stand-in for LiteAV's TXTrackInfo (SDK not served, native): the app uses it only as a parameter type. */
public class TXTrackInfo {
}
