/*
 * Shows a comment bottom sheet built with a count of 31 and idles the main looper so the dialog
 * appears. It then checks the row count, the first row's name, text, like count and date, and that
 * the close icon dismisses the sheet. No backend is involved; the expected values are the
 * fragment's own generated rows.
 */
package com.galbevik.jtlive.main.ui.short_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevik.jtlive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentListDialogFragmentTest {

    /**
     * Throws if id is missing from the row or is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void sheetListsTheCommentsAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The argument sets the number of rows, hence the 31 checked below.
        CommentListDialogFragment sheet = CommentListDialogFragment.Companion.newInstance(31);
        sheet.show(activity.getSupportFragmentManager(), "comments");
        // show() commits asynchronously, so the looper must be idled before getDialog returns the
        // showing dialog.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = sheet.getDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.list);
        assertEquals(31, list.getAdapter().getItemCount());
        // Child 0 is position 0 only because the list has not been scrolled.
        View first = list.getChildAt(0);
        assertEquals("假用户 0", text(first, R.id.item_comment_tv_name));
        assertEquals("哈哈哈这个视频很好笑啊", text(first, R.id.item_comment_tv_content));
        assertEquals("10", text(first, R.id.item_comment_tv_like));
        assertEquals("今天 19时02分", text(first, R.id.item_comment_tv_date));

        dialog.findViewById(R.id.dialog_comment_iv_close).performClick();
        // The dismissal is also posted; idling again lets it finish before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
