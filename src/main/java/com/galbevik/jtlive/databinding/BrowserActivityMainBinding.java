/*
 * Holds typed references to the views of the browser_activity_main layout, so callers need no
 * lookups of their own. Both inflate overloads inflate the layout and pass the new view to bind.
 * bind looks up each required child by ID in a fixed order, types it by the local variable it is
 * assigned to, and passes all of them to the private constructor. If any lookup returns null, bind
 * stops at that view and throws a NullPointerException naming its resource, so a binding exists
 * only when every field is filled. The fields are final and hold no other state.
 */
package com.galbevik.jtlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.demo.widget.StatusLayout;
import com.hjq.shape.view.ShapeTextView;
import com.galbevik.base.widget.BrowserView;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.view.FloatingPlayViewParent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BrowserActivityMainBinding implements ViewBinding {
    /**
     * The outermost view of the inflated layout; bind requires it to be a LinearLayout, and
     * getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final ImageView closeImg;

    @NonNull
    public final ShapeTextView collectTv;

    @NonNull
    public final LinearLayoutCompat content;

    @NonNull
    public final LinearLayout episodeLayout;

    @NonNull
    public final TextView episodeNumTv;

    @NonNull
    public final RecyclerView episodeRv;

    @NonNull
    public final TextView episodeTitleTv;

    @NonNull
    public final RelativeLayout filterWebLayout;

    @NonNull
    public final StatusLayout hlBrowserHint;

    @NonNull
    public final TextView modeTv;

    /**
     * The same LinearLayout as rootView, because bind assigns the root itself here rather than
     * searching for a child.
     */
    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final ProgressBar pbBrowserProgress;

    /**
     * The child whose ID is root, found by lookup; despite the name, it is a different view from
     * the outer layout that getRoot returns.
     */
    @NonNull
    public final FloatingPlayViewParent root;

    @NonNull
    public final RelativeLayout searchLayout;

    @NonNull
    public final SmartRefreshLayout slBrowserRefresh;

    @NonNull
    public final View statusBar;

    @NonNull
    public final LinearLayout titleBarLayout;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final BrowserView wvBrowserView;

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
     * constructor only stores them.
     */
    private BrowserActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
            @NonNull ImageView closeImg, @NonNull ShapeTextView collectTv,
            @NonNull LinearLayoutCompat content, @NonNull LinearLayout episodeLayout,
            @NonNull TextView episodeNumTv, @NonNull RecyclerView episodeRv,
            @NonNull TextView episodeTitleTv, @NonNull RelativeLayout filterWebLayout,
            @NonNull StatusLayout hlBrowserHint, @NonNull TextView modeTv,
            @NonNull LinearLayout parentLayout, @NonNull ProgressBar pbBrowserProgress,
            @NonNull FloatingPlayViewParent root, @NonNull RelativeLayout searchLayout,
            @NonNull SmartRefreshLayout slBrowserRefresh, @NonNull View statusBar,
            @NonNull LinearLayout titleBarLayout, @NonNull TextView titleTv,
            @NonNull BrowserView wvBrowserView) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.closeImg = closeImg;
        this.collectTv = collectTv;
        this.content = content;
        this.episodeLayout = episodeLayout;
        this.episodeNumTv = episodeNumTv;
        this.episodeRv = episodeRv;
        this.episodeTitleTv = episodeTitleTv;
        this.filterWebLayout = filterWebLayout;
        this.hlBrowserHint = hlBrowserHint;
        this.modeTv = modeTv;
        this.parentLayout = parentLayout;
        this.pbBrowserProgress = pbBrowserProgress;
        this.root = root;
        this.searchLayout = searchLayout;
        this.slBrowserRefresh = slBrowserRefresh;
        this.statusBar = statusBar;
        this.titleBarLayout = titleBarLayout;
        this.titleTv = titleTv;
        this.wvBrowserView = wvBrowserView;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowserActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root's layout_ attributes from the XML
        // get no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowserActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, and attaching is done by hand below; a parent, when given,
        // still lets the inflater build LayoutParams for the root from its XML attributes.
        View root = inflater.inflate(R.layout.browser_activity_main, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowserActivityMainBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names exactly the
        // first missing view.
        int id;
        // Each lookup breaks out of this labeled block on null, and the block itself ends in a
        // return, so reaching the code after it means a view was missing.
        missingId: {
            id = R.id.back_img;
            // findChildViewById searches beneath rootView and returns null when no view has this
            // ID.
            ImageView backImg = ViewBindings.findChildViewById(rootView, id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.close_img;
            ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.collect_tv;
            ShapeTextView collectTv = ViewBindings.findChildViewById(rootView, id);
            if (collectTv == null) {
                break missingId;
            }

            // The ID name content also appears in other layouts, where it can denote another view
            // type; here it must resolve to a LinearLayoutCompat.
            id = R.id.content;
            LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.episode_layout;
            LinearLayout episodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (episodeLayout == null) {
                break missingId;
            }

            id = R.id.episode_num_tv;
            TextView episodeNumTv = ViewBindings.findChildViewById(rootView, id);
            if (episodeNumTv == null) {
                break missingId;
            }

            id = R.id.episode_rv;
            RecyclerView episodeRv = ViewBindings.findChildViewById(rootView, id);
            if (episodeRv == null) {
                break missingId;
            }

            id = R.id.episode_title_tv;
            TextView episodeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (episodeTitleTv == null) {
                break missingId;
            }

            id = R.id.filter_web_layout;
            RelativeLayout filterWebLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterWebLayout == null) {
                break missingId;
            }

            id = R.id.hl_browser_hint;
            StatusLayout hlBrowserHint = ViewBindings.findChildViewById(rootView, id);
            if (hlBrowserHint == null) {
                break missingId;
            }

            id = R.id.mode_tv;
            TextView modeTv = ViewBindings.findChildViewById(rootView, id);
            if (modeTv == null) {
                break missingId;
            }

            // The root is cast, not searched for; if rootView is not a LinearLayout, this throws
            // ClassCastException before the remaining lookups run.
            LinearLayout parentLayout = (LinearLayout) rootView;

            id = R.id.pb_browser_progress;
            ProgressBar pbBrowserProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbBrowserProgress == null) {
                break missingId;
            }

            // Looks up the FloatingPlayViewParent with ID root, which is separate from
            // parentLayout and rootView above.
            id = R.id.root;
            FloatingPlayViewParent root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.search_layout;
            RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.sl_browser_refresh;
            SmartRefreshLayout slBrowserRefresh = ViewBindings.findChildViewById(rootView, id);
            if (slBrowserRefresh == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.title_bar_layout;
            LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLayout == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.wv_browser_view;
            BrowserView wvBrowserView = ViewBindings.findChildViewById(rootView, id);
            if (wvBrowserView == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the same cast root is passed both as
            // rootView and, through parentLayout, as a second field.
            return new BrowserActivityMainBinding((LinearLayout) rootView, backImg, closeImg,
                    collectTv, content, episodeLayout, episodeNumTv, episodeRv, episodeTitleTv,
                    filterWebLayout, hlBrowserHint, modeTv, parentLayout, pbBrowserProgress, root,
                    searchLayout, slBrowserRefresh, statusBar, titleBarLayout, titleTv,
                    wvBrowserView);
        }
        // Example: if episode_rv is absent, id still holds R.id.episode_rv, getResourceName yields
        // its full package:type/entry name, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
