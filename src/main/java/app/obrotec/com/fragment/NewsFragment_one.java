/*
 * Shows the toutiao news list with an auto-scrolling banner above it. Asking for the type also
 * starts a banner request. On success, autoScrollBanner adds a header row and puts an
 * AutoScrollFragment into it. On a network error, the banner is rebuilt from the Volley cache
 * entry for the banner URL, if that entry parses to a non-empty list. Item clicks open the tapped
 * item through WebViewActivity.
 */
package app.obrotec.com.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import app.vrku.com.vrku.R;
import app.obrotec.com.activity.WebViewActivity;
import app.obrotec.com.api.CustomerAppProxy;
import app.obrotec.com.api.RequestFactory;
import app.obrotec.com.bean.BannerBean;
import app.obrotec.com.enums.NewsType;

import exception.ResponseError;

import java.util.ArrayList;

import net.ApiArrayRequest;
import net.ApiRequest;
import net.AppProxyFactory;

import org.json.JSONException;
import org.json.JSONObject;

import util.LogUtil;

import com.android.volley.RequestQueue;

public class NewsFragment_one extends NewsFragment {

    RequestQueue mQueue;

    @Override
    public NewsType setmNewsType() {
        // Each call starts a new asynchronous banner request; the type is returned without waiting
        // for it.
        getBannerData();
        return NewsType.toutiao;
    }

    @Override
    public void setListOnListener() {
        mylistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Minus the header rows: the pull-to-refresh header, and the banner once it is shown.
                WebViewActivity.shareNews(mNewsBeans,getActivity(), position - mylistView.getRefreshableView().getHeaderViewsCount());
            }
        });
    }


    /**
     * Asks for the banner list asynchronously; on error the cached banners are shown, if any.
     */
    public void getBannerData() {
        ApiArrayRequest<BannerBean> request = RequestFactory.getInstance().getBanner();
        request.setListener(new ApiRequest.ApiRequestListener<ArrayList<BannerBean>>() {
            @Override
            public void onRequestSuccess(ArrayList<BannerBean> response) {
                LogUtil.e("-------" + (response==null?"null":response.size()));
              autoScrollBanner(response);
            }

            @Override
            public void onRequestError(ResponseError error) {
                // Falls back to whatever the Volley cache holds for the banner URL.
                getBannerCache();
            }
        });
        AppProxyFactory.getProxy().getNetworkManager().enqueueRequest(request);
    }

    /**
     * Null data is ignored. A non-null list, even an empty one, adds the inflated banner row as a
     * list header and places the AutoScrollFragment in auto_scroll_view. Nothing happens when the
     * fragment has no FragmentManager.
     */
    public void autoScrollBanner(ArrayList<BannerBean> data){

        if(data!=null) {

            AutoScrollFragment autoScrollFragment = AutoScrollFragment.newInstance(data);
            if (autoScrollFragment != null) {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_banner, null);
                    mylistView.getRefreshableView().addHeaderView(view);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.auto_scroll_view, autoScrollFragment);
                    // commit() schedules the replace to run later on the main thread, not at once.
                    fragmentTransaction.commit();
                }
            }
        }

    }

    //for volly cache
    public void getBannerCache(){
        mQueue = CustomerAppProxy.getProxy().getNetworkManager().getRequestQueue();
        // The cache key is the full URL, so this string must match exactly the URL the banner
        // response was stored under, trailing '?' included, or no entry is found.
        String url = AppProxyFactory.getProxy().getAppConfig().getApiHostUrl()+"/findNewsBanner?";
        getFromDiskCache( url);
    }

    private void getFromDiskCache(String url) {
        // A missing entry shows nothing. The entry's bytes are decoded with the platform default
        // charset, and the JSON "data" field is parsed as BannerBean items. Only a non-empty list
        // is shown, and a body that is not valid JSON is dropped without a banner.
        if( mQueue.getCache().get(url)!=null) {
            String str = new String(mQueue.getCache().get(url).data);
            try {
                JSONObject jsonObject = new JSONObject(str);
                ApiArrayRequest request = new ApiArrayRequest(BannerBean.class, ApiRequest.Method.GET);
                ArrayList<BannerBean> list = request.parseJson(jsonObject.opt("data"));
                if (list != null && list.size() != 0) {
                   autoScrollBanner(list);
                }
            }catch (JSONException e){}
        }
    }

}
