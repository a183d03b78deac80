/*
 * Sends the trimmed keyword to the search API and lists the news it returns. The result list is
 * stored in mNewsBeans and handed to the adapter together, so a tapped row's position indexes the
 * same item that row shows, and shareNews opens that item. A wait indicator is shown while a
 * request runs and is hidden on success and on error alike.
 */
package app.obrotec.com.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import app.SupportActivity;
import app.vrku.com.vrku.R;
import app.obrotec.com.adapter.NewsListAdapter;
import app.obrotec.com.api.RequestFactory;
import app.obrotec.com.bean.NewsBean;

import exception.ResponseError;

import java.util.ArrayList;

import net.ApiArrayRequest;
import net.ApiRequest;
import net.AppProxyFactory;

import util.ToastUtil;

/**
 * 搜索: lists the news whose title holds the keyword; a row opens its article.
 */
public class SearchActivity extends SupportActivity {
    private EditText mKeyword;
    private NewsListAdapter mAdapter;
    private ArrayList<NewsBean> mNewsBeans = new ArrayList<NewsBean>();

    @Override
    public void onSupportCreate(Bundle savedInstanceState) {
        getTitleBar();
        getTitleTextView().setText(R.string.search);
        getLayoutInflater().inflate(R.layout.activity_search, getFrameLayout());
        mKeyword = (EditText) findViewById(R.id.etKeyword);
        ListView result = (ListView) findViewById(R.id.lvResult);
        mAdapter = new NewsListAdapter(this);
        result.setAdapter(mAdapter);
        result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WebViewActivity.shareNews(mNewsBeans, SearchActivity.this, position);
            }
        });
        findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leading and trailing spaces are dropped, so "  vr " searches for "vr" and a
                // field of only spaces counts as empty.
                search(mKeyword.getText().toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // An empty keyword only shows the hint as a toast; no request is sent.
        if (keyword.length() == 0) {
            ToastUtil.showShort(getString(R.string.search_hint));
            return;
        }
        showWaiting();
        ApiArrayRequest<NewsBean> request = RequestFactory.getInstance().searchNews(keyword);
        request.setListener(new ApiRequest.ApiRequestListener<ArrayList<NewsBean>>() {
            @Override
            public void onRequestSuccess(ArrayList<NewsBean> response) {
                hideWaiting();
                // The list is replaced rather than appended to, so each search shows only its own
                // results.
                mNewsBeans = response;
                mAdapter.setData(response);
            }

            @Override
            public void onRequestError(ResponseError error) {
                // On failure the previous results stay on screen, because neither the list nor the
                // adapter is touched.
                hideWaiting();
            }
        });
        // RequestFactory URL-encodes the keyword, so spaces and symbols in it reach the query
        // intact.
        AppProxyFactory.getProxy().getNetworkManager().enqueueRequest(request);
    }
}
