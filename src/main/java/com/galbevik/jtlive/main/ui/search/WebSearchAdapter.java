/*
 * Renders web search hits in two row layouts, chosen by the type each item was given before it
 * reached the adapter: text only, or text with a picture. convert colours the title's emphasised
 * words, loads the picture for image rows, passes the summary through TextViewUtil with a per-type
 * limit and shows the source site. Implementing LoadMoreModule supplies the paging footer that
 * WebSearchActivity drives.
 */
package com.galbevik.jtlive.main.ui.search;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galbevik.base.util.TextViewUtil;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.service.api.WebSearchApi;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WebSearchAdapter extends BaseMultiItemQuickAdapter<WebSearchApi.SearchItemBean, BaseViewHolder> implements LoadMoreModule {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_TEXT_IMG = 1;

    public WebSearchAdapter(List<WebSearchApi.SearchItemBean> data) {
        super(data);
        addItemType(TYPE_TEXT, R.layout.item_web_search_layout);
        addItemType(TYPE_TEXT_IMG, R.layout.item_web_search_img_layout);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, WebSearchApi.SearchItemBean webSearchBean) {
        // Emphasis tags in the title are rewritten as red font tags, so Html.fromHtml draws the
        // matched words in red.
        helper.setText(R.id.title_tv, Html.fromHtml(webSearchBean.getTitle().replace("<em>", "<font color='#FF0000'>").replace("</em>", "</font>")));

        int lengthLimit;
        if (helper.getItemViewType() == TYPE_TEXT_IMG) {
            // Image rows pass 4 as the summary limit to TextViewUtil, and text-only rows pass 3.
            lengthLimit = 4;
            Glide.with(getContext()).load(webSearchBean.getPicUrl()).into((ImageView) helper.getView(R.id.pic_img));
        } else {
            lengthLimit = 3;
        }

        TextViewUtil.setMoreTextSpaced(getContext(), (TextView) helper.getView(R.id.des_tv), lengthLimit, webSearchBean.getSummary(), "更多", R.color.color_333333);

        // Shows the site name followed by two spaces and a fixed label.
        helper.setText(R.id.url_tv, webSearchBean.getRootSite() + "  " + "全网");
    }
}
