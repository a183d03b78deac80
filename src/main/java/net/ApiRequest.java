/*
 * Base for API calls sent through Volley. A caller sets the method, URL, headers, params and
 * optional form images and adds listeners; NetworkManager.enqueueRequest then queues the Volley
 * request that getRequest builds once. Volley's success callback goes through handleJsonResponse,
 * which compares the envelope's "code" with the success value, passes "data" to the subclass's
 * processJsonResponse and notifies listeners. Volley failures and other codes go through
 * notifyError. One static error filter, shared by all requests, can swallow errors before
 * listeners see them.
 */
package net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.SupportData;

import exception.NetworkError;
import exception.ResponseApiError;
import exception.ResponseError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import util.LogUtil;
import util.ToastUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

public abstract class ApiRequest<T> {

    public static final String TAG = "ApiRequest";
    /**
     * Created on the first getRequest call and reused after that, so setters called later no
     * longer change what is sent.
     */
    Request mRequest;
    /**
     * Envelope code that marks success. Any other value is reported as a ResponseApiError,
     * including the -19999 used when "code" is absent.
     */
    private final int successCode = 2001;

    /**
     * Creates cls through its no-arg constructor and stores it as the one filter for every
     * request; a later call replaces it. If the class cannot be instantiated, the stack trace is
     * printed and the previous filter stays.
     */
    public static void registerErrorFilter(Class cls) {

        try {
            sErrorFilter = (ApiRequestErrorFilter) cls.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    public enum Method {
        GET, POST
    }

    public interface ApiRequestListener<T> {

        void onRequestSuccess(T response);

        void onRequestError(ResponseError error);

    }

    /**
     * Returning true ends notifyError before any listener is called and before the toast.
     */
    public interface ApiRequestErrorFilter{
        boolean shouldFilterError(ResponseError error);
    }

    private static ApiRequestErrorFilter sErrorFilter;

    private Method mMethod;
    private String mUrl;
    /**
     * Passed to the Volley request unchanged; null means Volley's default headers.
     */
    private Map<String,String> mHeader;
    /**
     * May nest Lists and Maps. The form-encoded request flattens them, while the multipart request
     * writes each top-level value as its text.
     */
    private Map<String, Object> mParams;
    /**
     * When non-null, even if empty, getRequest builds a multipart PostUploadRequest instead of a
     * form-encoded request.
     */
    private List<FormImage> mFormImages;
    /**
     * Called in insertion order. setmListeners may set it to null; the notify methods then treat
     * the request as having no listeners, and setListener creates a new list.
     */
    private List<ApiRequestListener<T>> mListeners = new ArrayList<ApiRequestListener<T>>();


    public ApiRequest(Method method) {
        mMethod = method;
    }

    public Method getMethod() {
        return mMethod;
    }

    public void setMethod(Method method) {
        mMethod = method;
    }

    public String getUrl() {
        return mUrl;
    }
    public void setUrl(String url){
        mUrl = url;
    }

    public void setHeader(Map<String,String> header){
        mHeader = header;
    }
    public Map<String,String> getHeader(){
        return mHeader;
    }


    public Map<String, Object> getParams() {
        return mParams;
    }

    public void setParams(Map<String, Object> params) {
        mParams = params;
    }

    public List<FormImage> getFormImages() {
        return mFormImages;
    }

    public void setFormImages(List<FormImage> mFormImages) {
        this.mFormImages = mFormImages;
    }

    /**
     * Builds the Volley request on the first call from the current settings. Both Volley callbacks
     * lead back into this object.
     */
    Request getRequest() {
        if (mRequest == null) {
            Response.Listener<JSONObject> listener = new VolleyListenerImpl();
            Response.ErrorListener errorListener = new VolleyErrorListenerImpl();
            // Any method other than GET is sent as POST.
            int methodCode = getMethod() == Method.GET ? Request.Method.GET : Request.Method.POST;
            if (mFormImages != null) {
                mRequest = new PostUploadRequest(methodCode,getUrl(),getHeader(),getFormImages(), getParams(), listener,
                        errorListener);
            } else {
                mRequest = new VolleyJsonObjectRequest(methodCode,getUrl(),getHeader(), getParams(), listener,
                        errorListener);
            }
            LogUtil.d(TAG, "make request:" + getMethod() + "," + mRequest.getOriginUrl());
        }
        return mRequest;
    }


    /**
     * Converts the envelope's "data" value into the listeners' result type. The value arrives as
     * null when the key is absent or holds JSON null.
     */
    abstract protected T processJsonResponse(Object response);


    public List<ApiRequestListener<T>> getListeners() {
        return mListeners;
    }

    public void setmListeners(List<ApiRequestListener<T>> listeners) {
        mListeners = listeners;
    }
    /**
     * Appends to the list rather than replacing it, so the same listener added twice is notified
     * twice.
     */
    public void setListener(ApiRequestListener<T> listener) {
        if(mListeners == null){
            mListeners = new ArrayList<ApiRequestListener<T>>();
        }
        mListeners.add(listener);

    }

    private boolean mCanceled;

    /**
     * The request must already be built by getRequest. The flag is set first, so both notify
     * methods skip listeners from then on, even if a response is still delivered.
     */
    public void cancel() {
        mCanceled = true;
        mRequest.cancel();
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    /**
     * Does nothing once canceled or when there are no listeners. Otherwise it reports to the
     * global net-item listener first, even for errors the filter then swallows. Next each listener
     * gets the error, and last a ResponseApiError's message is shown as a long toast.
     */
    protected void notifyError(ResponseError error) {
        if (!isCanceled() && getListeners() != null && getListeners().size()>0) {
            //网络请求错误回调
            SupportData.getInstance().mOnNetItemListener.netError();
            if (sErrorFilter != null) {
                if (sErrorFilter.shouldFilterError(error)) {
                    return;
                }
            }

            for (ApiRequestListener<T> apiRequestListener : getListeners()) {
                apiRequestListener.onRequestError(error);
            }
            try {
                if (error != null && error instanceof ResponseApiError) {
                   ToastUtil.showLong(((ResponseApiError) error).getErrorMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same guards as notifyError, but with no filter and no toast; a null result is still
     * delivered.
     */
    protected void notifySuccess(T response) {
        if (!isCanceled() && getListeners() != null && getListeners().size()>0) {

            for (ApiRequestListener<T> apiRequestListener : getListeners()) {
                apiRequestListener.onRequestSuccess(response);
            }
        }
    }

    /**
     * Logs the error body, decoded as UTF-8, when there is one. Every kind of VolleyError then
     * reaches listeners as the same fixed NetworkError message.
     */
    private class VolleyErrorListenerImpl implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            StringBuffer sb = new StringBuffer();
            if (error.networkResponse != null && error.networkResponse.data != null) {
                try {
                    sb.append(new String(error.networkResponse.data, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            LogUtil.d(TAG, "error:" + error + ",response:" + sb.toString());
            ResponseError choiceError = new NetworkError("请求超时！");
            notifyError(choiceError);
        }
    }

    /**
     * A null response is dropped without notifying anyone. The code is read as text and then
     * parsed, so {"code":4001,"msg":"x"} becomes a ResponseApiError with code 4001 and message
     * "x", while {"code":"2001","data":[]} succeeds with an empty result.
     */
    private void handleJsonResponse(JSONObject response) {
        if (response != null) {
            int code = Integer.valueOf(response.optString("code", "-19999"));
            if (code != successCode) {
                LogUtil.e("http error:", "errorCode-" + code + "msg-" + response.optString("msg"));
            }
            if (code == successCode) {
                // Listeners are notified before the no-data hook runs.
                // A JSON null payload is handed on as null.
                T data = processJsonResponse(response.isNull("data") ? null : response.opt("data"));
                notifySuccess(data);

                // The no-data hook runs only when the key "data" exists: for a List result when it
                // is empty, for any other result when it is null. A response without the key calls
                // no hook, even though its result is null.
                if(response.has("data")) {

                    if (data instanceof List) {
                        if (data == null || ((List)data).size() == 0) {
                            SupportData.getInstance().mOnNetItemListener.noData();
                        }
                    } else {
                        if (data == null) {
                            SupportData.getInstance().mOnNetItemListener.noData();
                        }
                    }
                }
                LogUtil.i("jsonObject------------------"+response);
                LogUtil.i("toString================="+this.toString());
            } else {
                String errorMessage = response.optString("msg");

                ResponseApiError apiError = new ResponseApiError(code, errorMessage);
                notifyError(apiError);
            }
        }
    }


    /**
     * Logs each parsed response and passes it to handleJsonResponse.
     */
    private class VolleyListenerImpl implements Response.Listener<JSONObject> {
        @Override
        public void onResponse(JSONObject response) {
            LogUtil.d(TAG, "json response:" + response);



            handleJsonResponse(response);
        }
    }

    /**
     * Volley request that sends params form-encoded, not as a JSON body, and still parses the
     * response as a JSONObject.
     */
    public class VolleyJsonObjectRequest extends JsonObjectRequest {

        private Map<String, Object> mParams;
        private Map<String,String> mHeaders;
        public VolleyJsonObjectRequest(int method,String url,Map<String,String> header, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

            super(method, url, (JSONObject)null, listener, errorListener);


            mParams = params;
            mHeaders = header;
        }

        /**
         * Uses Volley's default method, which is GET for a null JSON body. Headers stay null, so
         * getHeaders falls back to Volley's defaults.
         */
        public VolleyJsonObjectRequest(String url, Map<String, Object> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            super(url, (JSONObject)null, listener, errorListener);
            mParams = params;
        }

        /** Cached under the URL alone, the key that callers read Volley's cache with. */
        @Override
        public String getCacheKey() {
            return getUrl();
        }

        /** A GET sends no body, so its params go in the query. */
        @Override
        public String getUrl() {
            String url = super.getUrl();
            if (getMethod() == Request.Method.GET && mParams != null && mParams.size() > 0) {
                // With "/a?x=1" and params {p=1}, this gives "/a?x=1&p=1&", because the encoder
                // ends every pair with '&'.
                return url + (url.contains("?") ? "&" : "?") + new String(encodeParameters(mParams, getParamsEncoding()));
            }
            return url;
        }

        public Map<String, String> getHeaders() throws AuthFailureError {
            // Volley adds these to a map, so a request without headers gets the default empty ones.
            return mHeaders != null ? mHeaders : super.getHeaders();
        }

        @Override
        public byte[] getBody() {
            // A null or empty params map sends no body.
            if(mParams != null && mParams.size() > 0){
                return encodeParameters(mParams, getParamsEncoding());
            }
            return null;
        }

        @Override
        public String getBodyContentType() {
            return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
        }

        /**
         * Flattens params through parse into one string, then converts it to bytes in the given
         * encoding. An unsupported encoding becomes a RuntimeException.
         */
        private byte[] encodeParameters(Map<String, Object> params,
                                        String paramsEncoding) {
            StringBuilder encodedParams = new StringBuilder();
            try {
                parse(encodedParams,"",params,paramsEncoding);
                return encodedParams.toString().getBytes(paramsEncoding);
            } catch (UnsupportedEncodingException uee) {
                throw new RuntimeException("Encoding not supported: "
                        + paramsEncoding, uee);
            }
        }

        // Flattens nested lists and maps into form keys such as "a[0].b"
        private String parse(StringBuilder encodedParams,String prefix, Object object, String paramsEncoding) {
            // Recursive calls always pass a prefix; only the top-level call may pass an empty one.
            if (prefix == null) {
                prefix = "";
            }
            // List items take their index as the key suffix, so {"a":[{"b":1}]} encodes as
            // "a%5B0%5D.b=1&", since URLEncoder escapes the brackets but not the dot.
            if (object instanceof List) {

                for(int i=0; i<((List)object).size(); i++){
                    parse(encodedParams,prefix+"["+i+"]",((List)object).get(i), paramsEncoding);
                }
            }else if(object instanceof Map){
                Map dataMap = (Map)object;

                for (Object o : dataMap.entrySet()) {
                    Map.Entry<String, Object> entry = (Map.Entry)o;
                    // At the top level a map key is used alone; deeper keys are joined to their
                    // prefix with a dot.
                    if (prefix == null || prefix.length() == 0) {
                        parse(encodedParams, entry.getKey(),entry.getValue(),paramsEncoding);
                        continue;
                    }else{
                        parse(encodedParams, prefix+"."+entry.getKey(),entry.getValue(),paramsEncoding);
                        continue;
                    }
                }

            }else{
                // Leaf values are written through String.valueOf, so a null value is sent as
                // "null".
                try {
                    encodedParams.append(URLEncoder.encode(prefix, paramsEncoding));
                    encodedParams.append('=');
                    encodedParams.append(URLEncoder.encode(String.valueOf(object), paramsEncoding));
                    encodedParams.append('&');
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            return encodedParams.toString();
        }
    }

    /**
     * Shows only the method and URL; handleJsonResponse logs this text on success.
     */
    @Override
    public String toString() {
        return "ApiRequest{" +
                ", mMethod=" + mMethod +
                ", mUrl='" + mUrl + "''}";
    }




    /**
     * True when the system reports an active network that is available; the network's type name is
     * logged in that case.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = cm.getActiveNetworkInfo();

        //如果有网络连接上
        if (info != null && info.isAvailable()) {
            String name = info.getTypeName();
            LogUtil.e("mark", "当前网络名称：" + name);
            return true;
        } else {
            LogUtil.e("mark", "没有可用网络");
            return false;
        }
    }
}
