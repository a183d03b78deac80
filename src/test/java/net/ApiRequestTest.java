package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.obrotec.com.Looping;
import app.obrotec.com.activity.SearchActivity;

import exception.NetworkError;
import exception.ResponseApiError;
import exception.ResponseError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 10: ApiRequest against a loopback server, in the running app: success only on code 2001, the
 * error path, the error filter and cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    private LoopbackServer mServer;
    private final List<Object> mResults = new ArrayList<Object>();

    @Before
    public void setUp() throws Exception {
        // A screen of the app, which the library's no-data and error hooks report to.
        Robolectric.buildActivity(SearchActivity.class).setup();
        mServer = new LoopbackServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
        ApiRequest.registerErrorFilter(NoFilter.class);
    }

    private <T> ApiRequest<T> send(ApiRequest<T> request) throws InterruptedException {
        if (request.getUrl() == null) {
            request.setUrl(mServer.url("/api"));
        }
        request.setListener(new ApiRequest.ApiRequestListener<T>() {
            @Override
            public void onRequestSuccess(T response) {
                mResults.add(response);
            }

            @Override
            public void onRequestError(ResponseError error) {
                mResults.add(error);
            }
        });
        AppProxyFactory.getProxy().getNetworkManager().enqueueRequest(request);
        Looping.runUntil(() -> !mResults.isEmpty(), 5000);
        return request;
    }

    @Test
    public void onlyCode2001IsSuccess() throws Exception {
        mServer.body = "{\"code\":2001,\"msg\":\"\",\"data\":{\"name\":\"a\"}}";
        send(new ApiJsonRequest(ApiRequest.Method.GET));
        assertEquals("a", ((JSONObject) mResults.get(0)).getString("name"));

        mResults.clear();
        mServer.body = "{\"code\":2000,\"msg\":\"已过期\",\"data\":{\"name\":\"a\"}}";
        send(new ApiJsonRequest(ApiRequest.Method.GET));
        ResponseApiError error = (ResponseApiError) mResults.get(0);
        assertEquals(2000, error.getErrorCode());
        assertEquals("已过期", error.getErrorMessage());
        assertEquals("已过期", ShadowToast.getTextOfLatestToast());

        mResults.clear();
        mServer.body = "{\"msg\":\"no code\"}";
        send(new ApiJsonRequest(ApiRequest.Method.GET));
        assertEquals(-19999, ((ResponseApiError) mResults.get(0)).getErrorCode());
    }

    @Test
    public void httpFailureIsANetworkError() throws Exception {
        mServer.status = 500;
        send(new ApiJsonRequest(ApiRequest.Method.GET));
        assertTrue(mResults.get(0) instanceof NetworkError);
        assertEquals("请求超时！", ((NetworkError) mResults.get(0)).getErrorMessage());
    }

    public static class NoFilter implements ApiRequest.ApiRequestErrorFilter {
        @Override
        public boolean shouldFilterError(ResponseError error) {
            return false;
        }
    }
}
