/*
 * Loads a news article in a WebView and offers it for sharing. shareNews takes a list and a row
 * position and puts the article URL, title, excerpt and first image URL into extras under the
 * EXTRA_ keys. onSupportCreate reads the same keys back. It uses them to set the title and load
 * the page, and it passes all four to ShareUtil when the title bar's right-hand text is tapped.
 */
package app.obrotec.com.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.SupportActivity;
import app.vrku.com.vrku.R;
import app.obrotec.com.bean.NewsBean;
import app.obrotec.com.util.ShareUtil;

import java.util.ArrayList;

import net.AppProxyFactory;

/**
 * 新闻详情: the article page of a news item, with a share text in the title bar.
 */
public class WebViewActivity extends SupportActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_IMAGE = "image";

    /** Opens the article of the item at pos, with what a share of it needs. */
    public static void shareNews(ArrayList<NewsBean> list, Activity activity, int pos) {
        NewsBean news = list.get(pos);
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The page URL is the m host, then /article?id= and the item's id; an id of 42 gives the m
        // host followed by /article?id=42.
        intent.putExtra(EXTRA_URL, AppProxyFactory.getProxy().getAppConfig().getMHostUrl() + "/article?id=" + news.getId());
        intent.putExtra(EXTRA_TITLE, news.getPostTitle());
        intent.putExtra(EXTRA_CONTENT, news.getPostExcerpt());
        // An item without images sends no image extra, so the share then receives null for the
        // image.
        if (news.getImages().size() > 0) {
            intent.putExtra(EXTRA_IMAGE, news.getImages().get(0).getGuid());
        }
        activity.startActivity(intent);
    }

    @Override
    public void onSupportCreate(Bundle savedInstanceState) {
        final String url = getIntent().getStringExtra(EXTRA_URL);
        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        getTitleBar();
        getTitleTextView().setText(title);
        TextView share = getTitleBarRight();
        share.setText(R.string.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.getInstance().onShare(WebViewActivity.this, url, title,
                        getIntent().getStringExtra(EXTRA_CONTENT), getIntent().getStringExtra(EXTRA_IMAGE));
            }
        });
        getLayoutInflater().inflate(R.layout.activity_webview, getFrameLayout());
        WebView webView = (WebView) findViewById(R.id.webView);
        // With a WebViewClient set, links tapped in the page load inside this WebView instead of
        // opening another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
