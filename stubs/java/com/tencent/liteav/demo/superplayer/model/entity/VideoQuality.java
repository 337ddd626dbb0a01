package com.tencent.liteav.demo.superplayer.model.entity;

/** Stand-in for the SuperPlayer demo module's VideoQuality (module source not served): the app uses it only as a parameter type. */
public class VideoQuality {
}
