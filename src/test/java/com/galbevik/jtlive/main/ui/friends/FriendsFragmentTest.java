/*
 * Adds FriendsFragment to a bare FragmentActivity, with no backend rule, and checks its list. The
 * list should hold three friends, with user_name0 and content0 on the first row, the empty image
 * hidden and the SmartRefreshLayout idle. The test then triggers a refresh in code. It checks that
 * the layout leaves the idle state and returns to it with the same three items.
 */
package com.galbevik.jtlive.main.ui.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevik.jtlive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FriendsFragmentTest {

    /**
     * Runs the main looper and moves its clock three seconds, so delayed work posted by the
     * fragment and the refresh layout comes due.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void friendListShowsAndPullRefreshes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FriendsFragment fragment = new FriendsFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        SmartRefreshLayout refresh = root.findViewById(R.id.frg_friend_srl_refresh);
        RecyclerView list = root.findViewById(R.id.frg_friend_rv);

        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("user_name0", ((TextView) list.getChildAt(0).findViewById(R.id.item_friend_tv_title)).getText().toString());
        assertEquals("content0", ((TextView) list.getChildAt(0).findViewById(R.id.item_friend_tv_sub_title)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.frg_friend_iv_empty).getVisibility());
        assertEquals(RefreshState.None, refresh.getState());

        refresh.autoRefresh();
        // 100 ms of looper time lets autoRefresh start but not finish, so the layout is caught
        // mid-refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotEquals(RefreshState.None, refresh.getState());
        settle();
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
