/*
 * Shows the about screen and opens one of four fixed web pages in WebViewActivity, chosen by which
 * of four registered text rows is tapped.
 */
package com.galbevik.jtlive.main.ui.mine;

import android.view.View;

import com.galbevik.base.app.AppActivity;
import com.galbevik.jtlive.R;
import com.galbevik.jtlive.main.net.WebViewActivity;

public class AboutUsActivity extends AppActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        // This activity is the click listener for these four rows, and onClick must branch on each
        // of their IDs.
        setOnClickListener(R.id.rule_tv, R.id.private_tv, R.id.personal_tv, R.id.personal_share_tv);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Each row ID maps to its own page address; a click from any other view matches no branch
        // and does nothing.
        int id = view.getId();
        if (id == R.id.personal_share_tv) {
            WebViewActivity.start(AboutUsActivity.this, "https://update.appdocs.example/appword/about/sdk.html");
        } else if (id == R.id.personal_tv) {
            WebViewActivity.start(AboutUsActivity.this, "https://update.appdocs.example/appword/about/grxx.html");
        } else if (id == R.id.private_tv) {
            WebViewActivity.start(AboutUsActivity.this, "https://update.appdocs.example/appword/about/ys.html");
        } else if (id == R.id.rule_tv) {
            WebViewActivity.start(AboutUsActivity.this, "https://update.appdocs.example/appword/about/xy.html");
        }
    }
}
