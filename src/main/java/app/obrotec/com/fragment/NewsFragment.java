/*
 * Base for news category pages: each subclass names a NewsType, and its title is the type sent in
 * news requests and in the cache URL. On first view creation the page shows a waiting indicator
 * and requests the newest items. It then sets up the pull-to-refresh list and, 10 ms later, fills
 * it from the network cache for the same query. A pull down reloads from id 0, and a pull for more
 * sends the last item's id with dir 1. Every response goes through setDataView, which replaces or
 * extends mNewsBeans and hands it to the adapter.
 */
package app.obrotec.com.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.SupportFragment;
import app.vrku.com.vrku.R;
import app.obrotec.com.activity.WebViewActivity;
import app.obrotec.com.adapter.NewsListAdapter;
import app.obrotec.com.api.CustomerAppProxy;
import app.obrotec.com.api.RequestFactory;
import app.obrotec.com.bean.NewsBean;
import app.obrotec.com.enums.NewsType;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.BasePullToRefreshListView;

import exception.ResponseError;

import java.util.ArrayList;

import net.ApiArrayRequest;
import net.ApiRequest;
import net.AppProxyFactory;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.RequestQueue;

public abstract class NewsFragment extends SupportFragment implements BasePullToRefreshListView.OnPullDownListener {
    private View rootView;

    /**
     * The items in the list; a refresh replaces them and a load-more appends to them.
     */
    ArrayList<NewsBean> mNewsBeans = new ArrayList<NewsBean>();
    // 网络请求
    RequestQueue mQueue;
    NewsListAdapter mAdapter;
    @Bind(R.id.mylistView)
    BasePullToRefreshListView mylistView;

    private String mType;
    /**
     * Only the first request shows the waiting indicator; later requests do not.
     */
    private boolean isFirst = true;

    /**
     * Subclasses return their category; it is read once, when the view is first created.
     */
    public abstract NewsType setmNewsType();

    @Override
    public View onSupportCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = getLayoutInflater(savedInstanceState).inflate(R.layout.news_fragment_one, null);
            ButterKnife.bind(this, rootView);
            // Must be set before the request and the cache URL, since both use mType.
            mType = setmNewsType().getTitle();
            // The network request starts before the list gets its adapter, which is posted 10 ms
            // later; the adapter itself is made at once, so an earlier response still has it.
            getIndexData("0", "0", true);
            setListViewAdapter();
            setListOnListener();
        }
        return rootView;
    }

    public void setListViewAdapter() {


        mylistView.setOnPullDownListener(this);
        mylistView.getRefreshableView().setDivider(null);
        mylistView.getRefreshableView().setCacheColorHint(getResources().getColor(android.R.color.transparent));

        mAdapter = new NewsListAdapter(getActivity());
        // The cache read runs in this same delayed step, after the adapter is set, and its
        // setDataView call replaces whatever list is there at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mylistView.setAdapter(mAdapter);
                // 获取网络缓存
                getCache();
            }
        }, 10);

    }

    public void setListOnListener() {
        mylistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The list's header rows (the pull-to-refresh header) come before the news rows.
                WebViewActivity.shareNews(mNewsBeans, getActivity(), pos - mylistView.getRefreshableView().getHeaderViewsCount());
            }
        });
    }

    /**
     * 首页信息列表离线缓存
     */
    public void getCache() {
        // The cache is looked up by this exact URL string (id 0, dir 0), so an entry is found only
        // if a first-page request used the same URL.
        mQueue = CustomerAppProxy.getProxy().getNetworkManager().getRequestQueue();
        String url = AppProxyFactory.getProxy().getAppConfig().getApiHostUrl() + "/findnews?id=" + 0 + "&type=" + mType + "&dir="
                + 0 + "&";
        getFromDiskCache(url);
    }

    /**
     * 获取新闻主页数据
     */
    public void getIndexData(String id, String dir, final boolean isRefresh) {
        if (isFirst) {
            showWaiting();
            isFirst = false;
        }
        ApiArrayRequest<NewsBean> request = RequestFactory.getInstance().getNews(mType, id, dir);
        request.setListener(new ApiRequest.ApiRequestListener<ArrayList<NewsBean>>() {

            @Override
            public void onRequestSuccess(ArrayList<NewsBean> response) {
                // Hides the waiting indicator, then refreshes or extends the list according to
                // isRefresh.
                hideWaiting();
                setDataView(isRefresh, response);
            }

            @Override
            public void onRequestError(ResponseError error) {
                // Ends both pull states so the list stops showing progress; the items already
                // shown stay.
                mylistView.onLoadMoreComplete();
                mylistView.onRefreshComplete();
                hideWaiting();
            }
        });
        AppProxyFactory.getProxy().getNetworkManager().enqueueRequest(request);
    }

    public void setDataView(boolean isRefresh, ArrayList<NewsBean> response) {
        mylistView.onLoadMoreComplete();
        mylistView.onRefreshComplete();
        // Fewer than 10 items counts as the end: 9 results hide auto load-more, and 10 keep it.
        if (response.size() < 10) {
            mylistView.hideAutoLoadMore();
        } else {
            mylistView.showAutoLoadMore();
        }
        if (isRefresh) {
            // On refresh the response list itself becomes mNewsBeans, so later appends go into
            // that list object.
            mNewsBeans = response;
        } else {
            mNewsBeans.addAll(response);
        }
        mAdapter.setData(mNewsBeans);
    }

    /**
     * 从磁盘中获取缓存
     */
    private void getFromDiskCache(String url) {
        // The cached bytes are decoded with the platform default charset, and the data field is
        // parsed as an array of NewsBean.
        if (mQueue.getCache().get(url) != null) {
            String str = new String(mQueue.getCache().get(url).data);
            try {
                JSONObject jsonObject = new JSONObject(str);
                ApiArrayRequest<NewsBean> request = new ApiArrayRequest<NewsBean>(NewsBean.class, ApiRequest.Method.GET);
                ArrayList<NewsBean> list = request.parseJson(jsonObject.opt("data"));

                // A null or empty result leaves the current list as it is.
                if (list != null && list.size() != 0) {
                    setDataView(true, list);
                }

            } catch (JSONException e) {
                // unreadable cache entry is ignored
            }
        }
    }

    @Override
    public void onRefresh() {
        // Both pull handlers wait 100 ms on the list's message queue before they send the request.
        mylistView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getIndexData("0", "0", true);
            }
        }, 100);
    }

    @Override
    public void onMore() {
        mylistView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Needs at least one loaded item: with an empty mNewsBeans, size() - 1 is -1 and
                // get throws.
                getIndexData(mNewsBeans.get(mNewsBeans.size() - 1).getId(), "1", false);
            }
        }, 100);

    }
}
