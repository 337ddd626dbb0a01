/*
 * Serializable data for one short video: where to play it, its size and material fields, and a
 * nested block of author, text and social counts. Most strings start empty instead of null;
 * videoDescription has no default and starts null.
 */
package com.galbevik.jtlive.player.common;

import java.io.Serializable;

/**
 * One short video of a feed, with its author and counts.
 */
public class VideoModel implements Serializable {

    public String videoURL = "";
    public String placeholderImage = "";
    public String title = "";
    public String vid = "";
    public String coverPictureUrl = "";
    public int videoWidth;
    public int videoHeight;
    public String videoDescription;
    public String definition = "";
    public String materialId = "";
    public boolean isHideAboutVideo;
    /**
     * Only stored here; nothing in this class reads it.
     */
    public int materialOff;
    public String materialMemo = "";
    public String cateName = "";
    /**
     * Created with the video, so ugcInfo is not null unless it is assigned null.
     */
    public ShortContentInfo ugcInfo = new ShortContentInfo();

    /**
     * Landscape only when strictly wider than tall. 1920x1080 is landscape; a square 1080x1080 is
     * not.
     */
    public static boolean isVideoLandscape(int width, int height) {
        return width > height;
    }

    public static class ShortContentInfo implements Serializable {
        public String title = "";
        public String cover = "";
        public String author = "";
        public String uid = "";
        public String content = "";
        public String frameCover = "";
        public String jumpTitle = "";
        public String jumpScheme = "";
        public int like_count;
        public int comment_count;
        public int like_state;
        public boolean hasFollow;
        public boolean hasCollected;

        public boolean isLike() {
            // Only a state of 1 counts as liked; 0 or any other value does not.
            return like_state == 1;
        }
    }
}
