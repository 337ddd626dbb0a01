/*
 * Shows paged web search results for a term and opens a tapped result in BrowserActivity. The term
 * arrives in the title extra and is searched once on open; the search button starts again at page
 * 1, and the adapter's load-more hook advances pageNum and fetches the next page. goSearch builds
 * the request URL itself and runs it with HttpGet through an OkHttp Callback, so every view update
 * is posted back with runOnUiThread. pageNum is the shared state: page 1 replaces the list and
 * scrolls to the top, later pages append, and a page shorter than 10 items ends paging.
 */
package com.galbevik.jtlive.main.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.common.base.Charsets;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseActivity;
import com.galbevik.base.http.HttpGet;
import com.galbevik.base.other.AppConfig;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.main.ui.web.BrowserActivity;
import com.galbevik.jtlive.service.api.WebSearchApi;
import com.galbevik.jtlive.util.ImageUrlChecker;
import com.galbevik.jtlive.util.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WebSearchActivity extends BaseActivity {

    private EditText searchEt;
    private RecyclerView searchRv;
    private WebSearchAdapter mAdapter;
    private View loadingLayout;

    private int pageNum = 1;

    /**
     * The context must be an Activity, because the slide-in transition is applied through a cast
     * after startActivity.
     */
    public static void start(Context context, String url, String name) {
        Intent starter = new Intent(context, WebSearchActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", name);
        context.startActivity(starter);
        ((Activity) context).overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_search;
    }

    @Override
    protected void initView() {
        View statusBar = findViewById(R.id.status_bar);
        // titleBar hands the status_bar view to ImmersionBar so it is adjusted for the status bar
        // height, with dark status icons.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(statusBar).init();

        String title = getIntent().getStringExtra("title");

        loadingLayout = findViewById(R.id.load_layout);
        searchEt = findViewById(R.id.search_et);
        searchRv = findViewById(R.id.search_rv);

        searchRv.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.back_img).setOnClickListener((view) -> finish());

        findViewById(R.id.cancel_button).setOnClickListener(view -> searchEt.setText(""));

        findViewById(R.id.search_img).setOnClickListener(v -> {
            String key = searchEt.getText().toString();
            ViewUtils.hideSoftInput(searchEt);
            // Resets paging so the typed term starts a fresh list instead of appending to the
            // current one.
            pageNum = 1;
            goSearch(key);
        });

        // The text is set before the watcher is added, so this first text does not trigger the
        // clear button's visibility update.
        searchEt.setText(title);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                View cancelButton = findViewById(R.id.cancel_button);
                // The clear button shows while the field has text.
                cancelButton.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        mAdapter = new WebSearchAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the tapped item's source URL and passes its plain title.
            BrowserActivity.start(this, mAdapter.getItem(position).getSourceUrl(), mAdapter.getItem(position).getPureTitle());
        });

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is bumped before the request; a failed load steps it back, so a retry
                // asks for the same page.
                pageNum++;
                String key = searchEt.getText().toString();
                goSearch(key);
            }
        });

        searchRv.setAdapter(mAdapter);

        // The first search uses the passed term while pageNum is still 1, so the overlay shows and
        // the results replace the empty list.
        goSearch(title);
    }

    @Override
    protected void initData() {


    }

    private void goSearch(String key) {
        // The full loading overlay appears only for a first page; later pages rely on the
        // adapter's load-more footer.
        if (pageNum == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
        }

        // Page size is 10 here and in the URL, and the size check on the response relies on the
        // same number.
        WebSearchApi api = new WebSearchApi(pageNum, 10, key);

        // Only the search key is encoded: for example, page 2 for "cats" appends
        // ?pageNum=2&pageSize=10&searchKey=cats after the host and API path.
        String url = AppConfig.INSTANCE.getSearchHostUrl() + api.getApi() + "?pageNum=" + api.getPageNum() + "&pageSize=10&searchKey=" + Uri.encode(api.getSearchKey());

        new HttpGet(url, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // OkHttp callbacks arrive off the main thread, so view and adapter changes are
                // posted with runOnUiThread.
                runOnUiThread(() -> {
                    loadingLayout.setVisibility(View.GONE);
                    // Only later pages roll back; on page 1 the overlay is hidden and the earlier
                    // list stays as it was.
                    if (pageNum > 1) {
                        pageNum--;
                        mAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Reads the whole body as UTF-8 text before parsing it with Gson.
                String jsonStr = new String(response.body().bytes(), Charsets.UTF_8);

                try {
                    WebSearchApi.SearchResultBean bean = new Gson().fromJson(jsonStr, WebSearchApi.SearchResultBean.class);
                    runOnUiThread(() -> {
                        loadingLayout.setVisibility(View.GONE);

                        // A null bean or null data only hides the overlay, leaving the list and
                        // the load-more state unchanged.
                        if (bean != null && bean.getData() != null) {
                            List<WebSearchApi.SearchItemBean> list = bean.getData().getMovieList();
                            if (list != null && list.size() > 0) {
                                for (WebSearchApi.SearchItemBean item : list) {
                                    // The item type decides the row layout in WebSearchAdapter:
                                    // picture rows for items with an image URL, text-only rows for
                                    // all others.
                                    item.setItemType(ImageUrlChecker.isImageUrl(item.getPicUrl()) ? WebSearchAdapter.TYPE_TEXT_IMG : WebSearchAdapter.TYPE_TEXT);
                                }

                                if (pageNum == 1) {
                                    mAdapter.setNewInstance(list);
                                    // The scroll is posted so that it runs after the new list has
                                    // been laid out.
                                    searchRv.post(() ->
                                            searchRv.scrollToPosition(0)
                                    );
                                } else {
                                    mAdapter.addData(list);
                                    mAdapter.getLoadMoreModule().loadMoreComplete();
                                }

                                // A short page is taken as the last one: for example, 7 hits on
                                // page 3 are appended, the load completes, and load-more then
                                // ends.
                                if (list.size() < 10) {
                                    mAdapter.getLoadMoreModule().loadMoreEnd();
                                }
                            } else {
                                // A new search without hits clears the earlier results.
                                if (pageNum == 1) {
                                    mAdapter.setNewInstance(new ArrayList<>());
                                }
                                mAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    });
                } catch (Exception e) {
                    // A parse failure stops further paging and hides the loading overlay.
                    runOnUiThread(() -> {
                        loadingLayout.setVisibility(View.GONE);
                        mAdapter.getLoadMoreModule().loadMoreEnd();
                    });
                }
            }
        });
    }
}
