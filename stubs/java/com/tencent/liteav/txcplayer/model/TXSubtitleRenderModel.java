package com.tencent.liteav.txcplayer.model;

/** Stand-in for LiteAV's TXSubtitleRenderModel (SDK not served, native): the app uses it only as a parameter type. */
public class TXSubtitleRenderModel {
}
