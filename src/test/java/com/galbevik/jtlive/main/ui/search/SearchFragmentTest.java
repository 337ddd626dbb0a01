/*
 * Attaches a SearchFragment to a bare FragmentActivity and checks the title it reports and the
 * text of its dashboard text view.
 */
package com.galbevik.jtlive.main.ui.search;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galbevik.jtlive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    @Test
    public void opensWithItsTitleAndText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchFragment fragment = new SearchFragment();
        // commitNow makes sure the view exists before requireView, which would otherwise throw.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        assertEquals("搜索", fragment.initFragmentTitle());
        TextView text = fragment.requireView().findViewById(R.id.text_dashboard);
        assertEquals("This is dashboard Fragment", text.getText().toString());
    }
}
