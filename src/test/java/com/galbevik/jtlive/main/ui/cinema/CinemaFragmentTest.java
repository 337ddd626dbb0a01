/*
 * Hosts CinemaFragment in a bare FragmentActivity, with no backend rule. The first test checks its
 * movie cards: ten items, the first card's texts, the related-video group hidden, and a Lottie
 * like animation that starts on tap. The second test puts the fragment on the back stack behind a
 * plain Fragment and pops it back. It then checks that the rebuilt view shows the cards again.
 */
package com.galbevik.jtlive.main.ui.cinema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.Waits;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CinemaFragmentTest {

    /**
     * Looks the id up inside one card, so the same id in other cards is not matched.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsShowTheMoviesAndTheLikeAnimationRunsOnTap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CinemaFragment fragment = CinemaFragment.newInstance("a", "b");
        // commitNow attaches the fragment and creates its view at once, so requireView works on
        // the next line.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.frg_cinema_recycler_view);

        // The list has no children until the looper has run its pending work, so the test waits
        // for the first laid-out card.
        assertTrue(Waits.until(() -> list.getChildCount() > 0));
        assertEquals(10, list.getAdapter().getItemCount());
        View card = list.getChildAt(0);
        assertEquals("爱在年前", text(card, R.id.item_cinema_tv_title));
        assertEquals("剧情/爱情", text(card, R.id.item_cinema_tv_catg));
        assertEquals("语言：普通话", text(card, R.id.item_cinema_tv_language));
        assertEquals("121分钟", text(card, R.id.item_cinema_tv_duration));
        assertTrue(text(card, R.id.item_cinema_tv_director).startsWith("导演："));
        // no related videos: the related group is hidden
        assertEquals(View.GONE, card.findViewById(R.id.item_cinema_rv_more_video).getVisibility());

        LottieAnimationView like = card.findViewById(R.id.item_cinema_lottie_anim_view);
        // Waits for the animation's composition to load, then checks that nothing plays before the
        // tap.
        assertTrue(Waits.until(() -> like.getComposition() != null));
        assertFalse(like.isAnimating());
        like.performClick();
        assertTrue(like.isAnimating());
    }

    @Test
    public void cardsShowAgainWhenTheFragmentComesBackFromTheBackStack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        CinemaFragment fragment = CinemaFragment.newInstance("a", "b");
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView first = fragment.requireView().findViewById(R.id.frg_cinema_recycler_view);
        assertTrue(Waits.until(() -> first.getChildCount() > 0));

        // commit only queues the replace. executePendingTransactions runs it and tears down the
        // fragment's view. popBackStackImmediate brings the fragment back with a new view.
        manager.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        manager.executePendingTransactions();
        manager.popBackStackImmediate();

        RecyclerView again = fragment.requireView().findViewById(R.id.frg_cinema_recycler_view);
        // assertNotSame proves a fresh RecyclerView was inflated, so the check below covers data
        // being bound again rather than the old list.
        assertNotSame(first, again);
        assertTrue(Waits.until(() -> again.getChildCount() > 0));
        assertEquals(10, again.getAdapter().getItemCount());
    }
}
