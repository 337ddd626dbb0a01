package com.tencent.liteav.demo.superplayer;

/** Stand-in for the SuperPlayer demo module's SuperPlayerDef (module source not served): its state, mode and orientation enums. */
public class SuperPlayerDef {
    public enum PlayerMode {
        WINDOW,
        FULLSCREEN,
        FLOAT
    }

    public enum PlayerState {
        INIT,
        PLAYING,
        PAUSE,
        LOADING,
        END
    }

    public enum Orientation {
        LANDSCAPE,
        PORTRAIT
    }
}
