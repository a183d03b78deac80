package app.obrotec.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import app.obrotec.com.ServedAppTest;
import app.obrotec.com.activity.WebViewActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 5: tapping a row opens its article; the share text of the title bar opens the share board,
 * and a platform hands the title, text and link on.
 */
public class ArticleShareTest extends ServedAppTest {

    @Test
    public void rowOpensItsArticleWhichSharesThroughTheBoard() throws Exception {
        final NewsFragment channel = channel(startMain(), 0);
        final ListView list = channel.mylistView.getRefreshableView();
        waitFor("page and banner", () -> channel.mAdapter.getCount() == 10 && list.getHeaderViewsCount() == 2);
        int firstRow = list.getHeaderViewsCount();
        list.performItemClick(null, firstRow, firstRow);

        Intent article = shadowOf(channel.getActivity()).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, article).setup().get();
        String url = shadowOf((android.webkit.WebView) page.findViewById(app.vrku.com.vrku.R.id.webView)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:18080/m/article?id=13", url);
        assertEquals("头条：VR主题乐园开业", page.getTitleTextView().getText().toString());
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>头条：VR主题乐园开业</h1>"));
        }

        page.getTitleBarRight().performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("头条：VR主题乐园开业", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("VR主题乐园开业，详情请看正文。\n" + url, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(" 分享成功啦", ShadowToast.getTextOfLatestToast());
    }
}
