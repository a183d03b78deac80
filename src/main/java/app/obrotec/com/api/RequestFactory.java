package app.obrotec.com.api;

import app.obrotec.com.bean.BannerBean;
import app.obrotec.com.bean.NewsBean;
import app.obrotec.com.bean.VrVideoBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.ApiArrayRequest;
import net.ApiRequest;
import net.AppProxyFactory;

/**
 * Builds the app's API requests. A URL is the API host, the path, "?" and each parameter as
 * "name=value&": NewsFragment reads Volley's cache under exactly these URLs.
 */
public class RequestFactory {
    private static final RequestFactory sInstance = new RequestFactory();

    public static RequestFactory getInstance() {
        return sInstance;
    }

    /** dir "0": news newer than id (id "0": the newest); dir "1": news older than id. */
    public ApiArrayRequest<NewsBean> getNews(String type, String id, String dir) {
        return get(NewsBean.class, "/findnews", "id", id, "type", type, "dir", dir);
    }

    public ApiArrayRequest<BannerBean> getBanner() {
        return get(BannerBean.class, "/findNewsBanner");
    }

    /** type "vrvideo" or "vrimage". */
    public ApiArrayRequest<VrVideoBean> getVrVideo(String type, String id) {
        return get(VrVideoBean.class, "/findvr", "type", type, "id", id);
    }

    public ApiArrayRequest<NewsBean> searchNews(String keyword) {
        return get(NewsBean.class, "/searchnews", "keyword", keyword);
    }

    private <T> ApiArrayRequest<T> get(Class<T> cls, String path, String... nameValues) {
        StringBuilder url = new StringBuilder(AppProxyFactory.getProxy().getAppConfig().getApiHostUrl())
                .append(path).append('?');
        try {
            // nameValues alternates name, value and must hold an even number of entries, or the
            // value lookup runs past the end.
            for (int i = 0; i < nameValues.length; i += 2) {
                // Values are encoded as UTF-8; names are not. Example: searchNews("vr a") gives
                // host + "/searchnews?keyword=vr+a&". With no parameters the URL ends in "?".
                url.append(nameValues[i]).append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8")).append('&');
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not reached.
            throw new IllegalStateException(e);
        }
        ApiArrayRequest<T> request = new ApiArrayRequest<T>(cls, ApiRequest.Method.GET);
        request.setUrl(url.toString());
        return request;
    }
}
