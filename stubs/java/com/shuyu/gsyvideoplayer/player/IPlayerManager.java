package com.shuyu.gsyvideoplayer.player;

/** Stand-in for GSYVideoPlayer's IPlayerManager (library not served, native decoders): the type of a selectable play engine. */
public interface IPlayerManager {
}
