package com.galbevik.jtlive.player.short_video;

import android.content.Context;

import com.galbevik.jtlive.player.common.VideoModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The players of one short-video list, one per video, kept under the list's key so that the
 * full-screen player can take over the one that played last.
 */
public class PlayerManager {

    /**
     * One manager per list key. It is a HashMap, so one null key is allowed and every list without
     * a key shares it.
     */
    private static final Map<String, PlayerManager> sManagers = new HashMap<>();

    public static PlayerManager get(String key) {
        return sManagers.get(key);
    }

    /**
     * A linear search over all keys. It gives null when manager is not in the map, for example
     * after release.
     */
    public static String keyOf(PlayerManager manager) {
        for (Map.Entry<String, PlayerManager> entry : sManagers.entrySet()) {
            if (entry.getValue() == manager) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** The manager under key, made when there is none yet. */
    public static PlayerManager obtain(Context context, String key) {
        PlayerManager manager = sManagers.get(key);
        if (manager == null) {
            // The application context is used because the static map keeps managers beyond any one
            // activity.
            manager = new PlayerManager(context.getApplicationContext());
            sManagers.put(key, manager);
        }
        return manager;
    }

    private final Context mContext;
    /**
     * Keyed by VideoModel's equals and hashCode, so equal beans share one player.
     */
    private final Map<VideoModel, TXVodPlayerWrapper> mPlayers = new HashMap<>();
    private VideoModel mLastPlayedVideoBean;

    private PlayerManager(Context context) {
        mContext = context;
    }

    /** The player of bean, made when it has none yet. */
    public TXVodPlayerWrapper getPlayerInMap(VideoModel bean) {
        if (bean == null) {
            return null;
        }
        TXVodPlayerWrapper wrapper = mPlayers.get(bean);
        if (wrapper == null) {
            wrapper = new TXVodPlayerWrapper(mContext, bean);
            mPlayers.put(bean, wrapper);
        }
        return wrapper;
    }

    public VideoModel getLastPlayedVideoBean() {
        return mLastPlayedVideoBean;
    }

    public void setLastPlayedVideoBean(VideoModel bean) {
        mLastPlayedVideoBean = bean;
    }

    /** Stops every player and drops this manager from the keyed ones. */
    public void release() {
        // The listener is cleared before stopping, so the STOPPED status reaches no view.
        for (TXVodPlayerWrapper wrapper : mPlayers.values()) {
            wrapper.setVodChangeListener(null);
            wrapper.stopPlay();
        }
        mPlayers.clear();
        mLastPlayedVideoBean = null;
        // Removes every key that maps to this manager. A later obtain with that key makes a new
        // one.
        sManagers.values().remove(this);
    }
}
