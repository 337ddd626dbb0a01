/*
 * Search entry screen: shows stored search history and server-provided hot words as tag clouds and
 * passes any chosen term to WebSearchActivity. A term can come from the typed field, a history tag
 * or a hot tag, and each path writes it to history through SpUtils before opening results.
 * initView wires views and listeners, then initData fills the history cloud from storage and
 * requests hot words. initHisData runs again after history changes so that it rebuilds the history
 * adapter.
 */
package com.galbevik.jtlive.main.ui.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.galbevik.base.http.model.HttpData;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.service.api.HotWordApi;
import com.galbevik.base.util.ResolutionUtil;
import com.galbevik.jtlive.util.SpUtils;
import com.galbevik.jtlive.util.ViewUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchActivity extends BaseActivity {

    private EditText searchEt;
    private TagAdapter hisAdapter;
    private TagAdapter hotAdapter;
    private TagFlowLayout hisTag;
    private TagFlowLayout hotTag;

    private View hisTopLayout;

    public static void start(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // Sets dark status bar text and a white navigation bar with dark icons before the status
        // bar spacer is sized.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // Gives the status_bar view the system status bar height so that the content below starts
        // under the bar.
        setStatusHeight();
        searchEt = findViewById(R.id.search_et);
        hisTag = findViewById(R.id.his_tag);
        hotTag = findViewById(R.id.hot_tab);
        hisTopLayout = findViewById(R.id.his_top_layout);


        findViewById(R.id.back_img).setOnClickListener(v -> finish());

        findViewById(R.id.cancel_button).setOnClickListener(v -> searchEt.setText(""));

        findViewById(R.id.search_tv).setOnClickListener(v -> {
            String key = searchEt.getText().toString();
            // Saves the term, hides the keyboard and rebuilds the history cloud before opening
            // results, so the cloud is current when the user returns.
            SpUtils.setSearchHistory(this, key);
            ViewUtils.hideSoftInput(searchEt);
            initHisData();
            goSearch(key);
        });

        findViewById(R.id.search_history_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears stored history and hides the tags and their header; the old adapter stays
                // set until initHisData builds a new one after the next save.
                SpUtils.clearSearchHistory(SearchActivity.this);

                hisTag.setVisibility(View.GONE);
                hisTopLayout.setVisibility(View.GONE);
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // GONE while the field is empty, so the clear control is shown only when there is
                // text to clear.
                findViewById(R.id.cancel_button).setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        // Focus combined with SOFT_INPUT_STATE_VISIBLE asks the window to show the keyboard as the
        // screen opens.
        searchEt.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void initData() {

        initHisData();

        getHotWords();
    }

    /**
     * Reads the stored list on every call; an empty list hides the cloud and its header, otherwise
     * a new adapter is built over the list as read at that moment.
     */
    private void initHisData() {
        List<String> hisList = SpUtils.getSearchHistoryList(this);
        if (hisList.size() == 0) {
            hisTag.setVisibility(View.GONE);
            hisTopLayout.setVisibility(View.GONE);

        } else {
            hisTag.setVisibility(View.VISIBLE);
            hisTopLayout.setVisibility(View.VISIBLE);
            hisAdapter = new TagAdapter<String>(hisList) {

                @Override
                public View getView(FlowLayout parent, int position, String bean) {
                    RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_search_tag_layout, hisTag, false);
                    TextView textView = view.findViewById(R.id.tag_name_tv);
                    textView.setText(bean);
                    return view;
                }
            };
            hisTag.setAdapter(hisAdapter);
            hisTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // position indexes the hisList captured when this adapter was built, which is
                    // the same list the tags were drawn from.
                    String value = hisList.get(position);

                    searchEt.setText(value);
                    searchEt.setSelection(value.length());
                    // Re-saves the picked term without rebuilding the cloud, so the shown tags
                    // stay unchanged until initHisData runs again.
                    SpUtils.setSearchHistory(SearchActivity.this, value);

                    goSearch(value);
                    return false;
                }
            });
        }
    }

    private void getHotWords() {
        // Requested once per initData; only a response marked as succeeded with at least one entry
        // builds the hot cloud, and any other outcome leaves it untouched.
        EasyHttp.get(this)
                .api(HotWordApi.class)
                .request(new HttpCallback<HttpData<List<HotWordApi.Result>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<HotWordApi.Result>> result) {
                        super.onSucceed(result);
                        if (result.isRequestSucceed()) {
                            if (result.getData().size() > 0) {
                                initHotWords(result.getData());
                            }
                        }
                    }
                });

    }

    private void initHotWords(List<HotWordApi.Result> list) {
        // Each tag shows the result's dictValue, and tapping it searches that same value.
        hotAdapter = new TagAdapter<HotWordApi.Result>(list) {

            @Override
            public View getView(FlowLayout parent, int position, HotWordApi.Result bean) {
                RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.item_search_tag_layout, hotTag, false);
                TextView textView = view.findViewById(R.id.tag_name_tv);
                textView.setText(bean.getDictValue());
                return view;
            }
        };

        hotTag.setAdapter(hotAdapter);
        hotTag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String value = list.get(position).getDictValue();

                searchEt.setText(value);
                searchEt.setSelection(value.length());
                SpUtils.setSearchHistory(SearchActivity.this, value);

                // Unlike a history tap, a hot tag tap rebuilds the history cloud, because the term
                // may not be in it yet.
                initHisData();

                goSearch(value);
                return false;
            }
        });

    }

    private void goSearch(String key) {
        // The key is URL-encoded into the query. WebSearchActivity pulls the search term from the
        // "title" extra; this URL travels in "url".
        WebSearchActivity.start(SearchActivity.this, "https://cn.bing.com/search?q=" + Uri.encode(key), key);
    }

    /**
     * Edits the existing layout params object in place, forcing the width to MATCH_PARENT and the
     * height to the status bar height reported by ResolutionUtil.
     */
    private void setStatusHeight() {
        int height = ResolutionUtil.getStatusBarHeight(this);
        View bar = findViewById(R.id.status_bar);
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        params.height = height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
