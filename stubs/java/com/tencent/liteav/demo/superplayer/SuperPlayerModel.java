package com.tencent.liteav.demo.superplayer;

/** Stand-in for the SuperPlayer demo module's SuperPlayerModel (module source not served): the source to play. */
public class SuperPlayerModel {
    public int playAction;
    public String url = "";
    public String title = "";
}
