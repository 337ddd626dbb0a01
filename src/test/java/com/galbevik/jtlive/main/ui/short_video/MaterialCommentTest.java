/*
 * Opens the home feed in MainActivity on a chosen category tab, signed in or out, and works from
 * its first video card: the comment sheet, its reply sheet, posting through the input dialog, and
 * the related-episodes page with its episode picker. Helpers find the resumed ShortVideoFragment's
 * first card, find a showing DialogFragment by class after idling the main looper, and gather the
 * visible texts of a sheet's rows so order can be checked by index. Posts are checked against
 * backend.server.comments, whose last entry is the newest. The last test recreates both activities
 * to check that restored sheets still work.
 */
package com.galbevik.jtlive.main.ui.short_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevik.jtlive.Accounts;
import com.galbevik.jtlive.BackendRule;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.Waits;
import com.galbevik.jtlive.main.MainActivity;
import com.galbevik.jtlive.view.SuperShortVideoView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The comment sheet, its replies and the related episodes, opened from a video of the home feed. */
@RunWith(RobolectricTestRunner.class)
public class MaterialCommentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Kept as a controller so tests can recreate MainActivity; after recreate, activity must be
     * taken again from main.get().
     */
    private ActivityController<MainActivity> main;
    private MainActivity activity;

    /** Opens the home feed on the category tab (1 搞笑: v301, no material, no comments; 3 动漫: v801, material m801). */
    private View openFeed(boolean signedIn, int tab) throws Exception {
        // Sign-in state must be set before the activity is built.
        if (signedIn) {
            Accounts.signIn(backend, "13800000004");
        } else {
            Accounts.startSignedOut();
        }
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        TabLayout tabs = activity.findViewById(R.id.frg_home_tab_layout);
        // Tabs load from the backend, so the index is selected only after all four exist; indexes
        // start at 0.
        assertTrue(Waits.until(() -> tabs.getTabCount() == 4));
        tabs.getTabAt(tab).select();
        // A one-slot array carries the found view out of the lambda, which can capture only
        // effectively final locals.
        View[] item = new View[1];
        assertTrue(Waits.until(() -> (item[0] = firstItem()) != null));
        return item[0];
    }

    private View firstItem() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a resumed ShortVideoFragment is used, and the first one found decides the
            // result. A null holder means row 0 is not laid out yet, so the caller keeps waiting.
            if (fragment instanceof ShortVideoFragment && fragment.isResumed()) {
                RecyclerView list = fragment.requireView().findViewById(R.id.rv_super_short_video);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    private static <T extends DialogFragment> T shown(FragmentActivity host, Class<T> type) {
        // Idling first applies pending show and dismiss transactions. The method returns the first
        // showing instance of the class, or null; the last test relies on null to prove the
        // comment sheet did not return.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private MaterialCommentFragment openComments(View item) {
        item.findViewById(R.id.comment_layout).performClick();
        // Returns null if the sheet did not appear, and callers then fail on first use.
        return shown(activity, MaterialCommentFragment.class);
    }

    /** Opens the replies of the 动漫 video's comment (row 2 of its sheet). */
    private SecondCommentFragment openReplies(MaterialCommentFragment sheet) {
        // Rows fill from a request, so the reply count text must have rendered before the row is
        // tapped.
        assertTrue(Waits.until(() -> texts(sheet).contains("1条回复")));
        RecyclerView rows = sheet.getDialog().findViewById(R.id.rv);
        // Scrolling and idling lay out position 2, so its holder below is not null.
        rows.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.replay_tv).performClick();
        return shown(activity, SecondCommentFragment.class);
    }

    /** The texts of the rows of a sheet's list, in order, each row scrolled into view. */
    private static List<String> texts(DialogFragment sheet) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = sheet.getDialog().findViewById(R.id.rv);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view and laid out; rows still not laid out are
            // skipped, so the result can hold fewer rows than the adapter.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null) {
                collect(row.itemView, texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> into) {
        // Hidden TextViews are skipped, so a placeholder text counts only while visible;
        // ViewGroups are searched in child order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Taps the sheet's input bar, types text and sends it. */
    private static void send(DialogFragment sheet, String text) {
        // The sheet's comment_layout opens a separate input dialog, which is then taken as the
        // latest dialog.
        sheet.getDialog().findViewById(R.id.comment_layout).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        input.findViewById(R.id.iv_confirm).performClick();
        // The input dialog must close on send whether or not the post is accepted; the signed-out
        // test relies on this.
        assertFalse(input.isShowing());
    }

    private JsonObject lastComment() {
        // Throws on an empty list; tests call it only after a post.
        return backend.server.comments.get(backend.server.comments.size() - 1);
    }

    @Test
    public void commentsOfAVideoWithMaterialShowUnderItsCard() throws Exception {
        // Reading comments works signed out.
        MaterialCommentFragment sheet = openComments(openFeed(false, 3));
        assertTrue(Waits.until(() -> texts(sheet).contains("画面太燃了！")));
        List<String> texts = texts(sheet);
        // The material title is the first visible text, so the card sits above the comments; the
        // index checks below put the count header before the comment.
        assertEquals("机甲少年", texts.get(0));
        assertTrue(texts.contains("导演：陈远"));
        assertTrue(texts.contains("1条评论"));
        assertTrue(texts.contains("阿明的厨房"));
        assertTrue(texts.contains("1条回复"));
        assertTrue(texts.indexOf("1条评论") < texts.indexOf("画面太燃了！"));
        // The white rounded sheet that onStart sets stays behind the text after the sheet's layout
        assertTrue(sheet.getDialog().findViewById(R.id.design_bottom_sheet).getBackground() instanceof GradientDrawable);
    }

    @Test
    public void postedCommentIsListedStoredAndThereWhenTheSheetOpensAgain() throws Exception {
        View item = openFeed(true, 3);
        MaterialCommentFragment sheet = openComments(item);
        assertTrue(Waits.until(() -> texts(sheet).contains("1条评论")));
        // Posting needs the signed-in account from openFeed(true, 3).
        send(sheet, "这部番必追");
        assertTrue(Waits.until(() -> texts(sheet).contains("这部番必追")));
        List<String> texts = texts(sheet);
        assertTrue(texts.indexOf("1条评论") < texts.indexOf("这部番必追"));
        // The new comment is listed above the older one.
        assertTrue(texts.indexOf("这部番必追") < texts.indexOf("画面太燃了！"));
        assertEquals("这部番必追", lastComment().get("content").getAsString());
        assertEquals("m801", lastComment().get("subjectId").getAsString());
        assertEquals("material", lastComment().get("subjectType").getAsString());
        // A top-level comment is stored with an empty parentId; a reply stores its parent's id, as
        // the reply test shows.
        assertEquals("", lastComment().get("parentId").getAsString());

        // Reopening from the same card loads again from the backend: the count rises to two and
        // the poster shows as the sign-in phone number.
        sheet.dismiss();
        MaterialCommentFragment again = openComments(item);
        assertTrue(Waits.until(() -> texts(again).contains("2条评论")));
        assertTrue(texts(again).contains("这部番必追"));
        assertTrue(texts(again).contains("13800000004"));
    }

    @Test
    public void videoWithoutCommentsShowsThePlaceholderAndTakesTheFirst() throws Exception {
        // The tab 1 video has no material, so the comment is stored against the video itself with
        // subjectType video.
        MaterialCommentFragment sheet = openComments(openFeed(true, 1));
        assertTrue(Waits.until(() -> texts(sheet).contains("暂无评论，快来抢沙发吧")));
        send(sheet, "沙发！");
        assertTrue(Waits.until(() -> texts(sheet).contains("沙发！")));
        assertFalse(texts(sheet).contains("暂无评论，快来抢沙发吧"));
        assertEquals("v301", lastComment().get("subjectId").getAsString());
        assertEquals("video", lastComment().get("subjectType").getAsString());
    }

    @Test
    public void commentRepliesAreListedAndAReplyIsPostedUnderIt() throws Exception {
        SecondCommentFragment replies = openReplies(openComments(openFeed(true, 3)));
        assertTrue(Waits.until(() -> texts(replies).contains("同感，期待下一集")));
        // The reply sheet's header shows the reply count and the parent comment's text.
        assertEquals("1条回复", ((TextView) replies.getDialog().findViewById(R.id.title_tv)).getText().toString());
        assertEquals("画面太燃了！", ((TextView) replies.getDialog().findViewById(R.id.content_tv)).getText().toString());

        send(replies, "我也在等");
        assertTrue(Waits.until(() -> texts(replies).contains("我也在等")));
        // The reply is stored under parent c1 and the material's id.
        assertEquals("c1", lastComment().get("parentId").getAsString());
        assertEquals("m801", lastComment().get("subjectId").getAsString());
    }

    @Test
    public void signedOutCommentIsRefusedAndNotListed() throws Exception {
        MaterialCommentFragment sheet = openComments(openFeed(false, 1));
        assertTrue(Waits.until(() -> texts(sheet).contains("暂无评论，快来抢沙发吧")));
        int stored = backend.server.comments.size();
        send(sheet, "没登录也想说");
        // This condition never holds, so the wait spends its whole timeout, giving a wrongly
        // accepted post time to appear before the negative checks.
        Waits.until(() -> false);
        assertFalse(texts(sheet).contains("没登录也想说"));
        assertTrue(texts(sheet).contains("暂无评论，快来抢沙发吧"));
        // No comment reached the backend.
        assertEquals(stored, backend.server.comments.size());
    }

    @Test
    public void relatedVideosListTheEpisodesAndAPickedOnePlays() throws Exception {
        View item = openFeed(false, 3);
        assertEquals("机甲少年 全3集", ((TextView) item.findViewById(R.id.about_video_text_tv)).getText().toString());
        item.findViewById(R.id.item_about_video).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric does not launch started activities, so the captured intent is built into
        // AboutVideoActivity by hand.
        AboutVideoActivity about = Robolectric.buildActivity(AboutVideoActivity.class, intent).setup().get();
        SuperShortVideoView videos = about.findViewById(R.id.short_video_view);
        TextView episode = about.findViewById(R.id.back_img);
        // Waits for the first episode label and a player before interacting.
        assertTrue(Waits.until(() -> "第1集".contentEquals(episode.getText()) && videos.getCurrentVodPlayer() != null));
        RecyclerView pages = videos.findViewById(R.id.rv_super_short_video);
        assertEquals(3, pages.getAdapter().getItemCount());

        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        // On the related-episodes page, the card's related-video entry is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.item_about_video).getVisibility());
        page.findViewById(R.id.select_episode_tv).performClick();
        VideoEpisodeFragment picker = shown(about, VideoEpisodeFragment.class);
        assertEquals("共3集", ((TextView) picker.getDialog().findViewById(R.id.episode_num_tv)).getText().toString());
        RecyclerView episodes = picker.getDialog().findViewById(R.id.episode_rv);
        assertEquals(3, episodes.getAdapter().getItemCount());
        // Position 2 is the third episode; picking it must change the label and the current vid,
        // start playback and close the picker.
        episodes.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertTrue(Waits.until(() -> "第3集".contentEquals(episode.getText())));
        assertEquals("m801e3", videos.getCurrentVideoBean().vid);
        assertTrue(Waits.until(() -> videos.getCurrentVodPlayer() != null && videos.getCurrentVodPlayer().isPlaying()));
        // getDialog can be null after dismissal, hence the guard.
        assertFalse(picker.getDialog() != null && picker.getDialog().isShowing());
    }

    @Test
    public void episodePickerAndReplySheetComeBackWhenTheirPageIsRecreated() throws Exception {
        View item = openFeed(true, 3);
        item.findViewById(R.id.item_about_video).performClick();
        ActivityController<AboutVideoActivity> about = Robolectric.buildActivity(AboutVideoActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        SuperShortVideoView videos = about.get().findViewById(R.id.short_video_view);
        assertTrue(Waits.until(() -> videos.getCurrentVodPlayer() != null));
        ((RecyclerView) videos.findViewById(R.id.rv_super_short_video)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.select_episode_tv).performClick();
        // Recreating with the picker open; the picker found afterwards must be a restored instance
        // that still switches episodes.
        about.recreate();
        VideoEpisodeFragment picker = shown(about.get(), VideoEpisodeFragment.class);
        assertEquals("共3集", ((TextView) picker.getDialog().findViewById(R.id.episode_num_tv)).getText().toString());
        ((RecyclerView) picker.getDialog().findViewById(R.id.episode_rv)).findViewHolderForAdapterPosition(2).itemView.performClick();
        TextView episode = about.get().findViewById(R.id.back_img);
        assertTrue(Waits.until(() -> "第3集".contentEquals(episode.getText())));

        // The reply sheet is opened in the current MainActivity, which is then recreated with it
        // showing.
        openReplies(openComments(item));
        main.recreate();
        activity = main.get();
        SecondCommentFragment replies = shown(activity, SecondCommentFragment.class);
        assertTrue(Waits.until(() -> texts(replies).contains("同感，期待下一集")));
        assertEquals("画面太燃了！", ((TextView) replies.getDialog().findViewById(R.id.content_tv)).getText().toString());
        // Only the reply sheet comes back; the comment sheet above it must not be showing.
        assertNull(shown(activity, MaterialCommentFragment.class));
        // A reply from the restored sheet must still go to c1 on m801, so the restored sheet keeps
        // its parent comment and subject.
        send(replies, "换了页面也能回");
        assertTrue(Waits.until(() -> texts(replies).contains("换了页面也能回")));
        assertEquals("c1", lastComment().get("parentId").getAsString());
        assertEquals("m801", lastComment().get("subjectId").getAsString());
    }
}
