/*
 * Checks that SplashPreViewActivity, started without extras against the backend server, ends up
 * with its SuperShortVideoView playing the video with vid v2501. The wait polls for up to 30 s,
 * because no player exists until the feed has loaded.
 */
package com.galbevik.jtlive.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.Waits;
import com.galbevik.jtlive.view.SuperShortVideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashPreViewActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void previewPlaysTheFeedOfItsCategory() {
        SplashPreViewActivity activity = Robolectric.buildActivity(SplashPreViewActivity.class).setup().get();
        SuperShortVideoView video = activity.findViewById(R.id.frg_short_video_view);

        assertTrue(Waits.until(() -> video.getCurrentVodPlayer() != null && video.getCurrentVodPlayer().isPlaying()));
        assertEquals("v2501", video.getCurrentVideoBean().vid);
    }
}
