/*
 * Attaches a person video fragment, made by its companion factory with a title, to a bare
 * Robolectric FragmentActivity, and checks that it reports that title and shows its empty-list
 * view.
 */
package com.galbevik.jtlive.main.ui.person;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galbevik.jtlive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonVideoFragmentTest {

    @Test
    public void opensEmptyWithTheTitleItWasGiven() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonVideoFragment fragment = PersonVideoFragment.Companion.newInstance("作品");
        // commitNow runs the transaction at once, so the layout is inflated before requireView()
        // below; a plain commit would leave the view unset and requireView() would throw.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        assertEquals("作品", fragment.initFragmentTitle());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.frg_personal_video_list_empty).getVisibility());
    }
}
