package com.galbevik.jtlive.main.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.main.MainActivity;
import com.galbevik.jtlive.main.ui.short_video.ShortVideoFragment;
import com.galbevik.jtlive.util.ThirdSdkManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private MainActivity activity;

    @Before
    public void setUp() {
        ThirdSdkManager.INSTANCE.initSdk(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper, its clock included, until the condition holds. */
    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private List<String> tabTitles() {
        TabLayout tabs = activity.findViewById(R.id.frg_home_tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.frg_home_tab_tv_title)).getText().toString().trim());
        }
        return titles;
    }

    private RecyclerView shownList() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShortVideoFragment && fragment.isResumed()) {
                return fragment.requireView().findViewById(R.id.rv_super_short_video);
            }
        }
        return null;
    }

    private View item(int position) {
        RecyclerView list = shownList();
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsServerCategoriesAsTabs() {
        until(() -> tabTitles().size() == 4);
        assertEquals(List.of("推荐", "搞笑", "美食", "动漫"), tabTitles());
    }

    @Test
    public void categoryTabShowsItsVideosAndLoadsMoreAtTheEnd() {
        until(() -> tabTitles().size() == 4);
        TabLayout tabs = activity.findViewById(R.id.frg_home_tab_layout);
        tabs.getTabAt(2).select();
        until(() -> item(0) != null && text(item(0), R.id.item_tv_author).startsWith("十分钟家常红烧肉"));
        assertEquals("10", text(item(0), R.id.item_short_tv_like_count));
        assertEquals(3, shownList().getAdapter().getItemCount());

        shownList().smoothScrollToPosition(2);
        until(() -> shownList().getAdapter().getItemCount() == 6);
        until(() -> item(2) != null);
        assertTrue(text(item(2), R.id.item_tv_author).startsWith("自制草莓大福"));
    }
}
