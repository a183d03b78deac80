/*
 * Sends each API request type through the app's network manager to a LoopbackServer whose status
 * and body each test sets, then checks what reaches the listener and what the server received.
 * send sets the server URL when none is set, clears the shared results, attaches a recording
 * listener and waits through Looping.runUntil until a result arrives, with a limit of 3000.
 * Successes and errors land in the same list, so tests tell them apart by type. tearDown stops the
 * server and registers NoFilter, undoing any filter a test registered.
 */
package net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.obrotec.com.Looping;
import app.obrotec.com.activity.SearchActivity;

import exception.NetworkError;
import exception.ResponseApiError;
import exception.ResponseError;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 10 and 11: the API requests against a loopback server, in the running app: GET and POST with
 * form parameters, multipart upload, each request type, success only on code 2001, the error path,
 * the error filter and cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
    private LoopbackServer mServer;
    /**
     * Success values and errors alike, in the order they arrive.
     */
    private final List<Object> mResults = new ArrayList<Object>();

    @Before
    public void setUp() throws Exception {
        // A screen of the app, which the library's no-data and error hooks report to.
        Robolectric.buildActivity(SearchActivity.class).setup();
        // Each test gets a new server on its own free port, so status and body set in one test
        // don't reach the next.
        mServer = new LoopbackServer();
    }

    @After
    public void tearDown() {
        mServer.stop();
        // The filter is registered on ApiRequest itself, not on one request, so it must be reset
        // for later tests.
        ApiRequest.registerErrorFilter(NoFilter.class);
    }

    private <T> ApiRequest<T> send(ApiRequest<T> request) throws InterruptedException {
        // Tests that need a query string set their own URL first; every other request gets the
        // bare /api path.
        if (request.getUrl() == null) {
            request.setUrl(mServer.url("/api"));
        }
        // Cleared before enqueueing, so the wait below ends on this request's result and not an
        // old one.
        mResults.clear();
        // this.<T> ties the listener's type parameter to the request's.
        request.setListener(this.<T>record());
        AppProxyFactory.getProxy().getNetworkManager().enqueueRequest(request);
        // Returns when a result arrives or the limit passes; a filtered or cancelled request
        // leaves the list empty.
        Looping.runUntil(() -> !mResults.isEmpty(), 3000);
        return request;
    }

    private <T> ApiRequest.ApiRequestListener<T> record() {
        return new ApiRequest.ApiRequestListener<T>() {
            @Override
            public void onRequestSuccess(T response) {
                mResults.add(response);
            }

            @Override
            public void onRequestError(ResponseError error) {
                mResults.add(error);
            }
        };
    }

    @Test
    public void onlyCode2001IsSuccess() throws Exception {
        // Code 2001 is success, and the data object itself goes to the listener.
        mServer.body = "{\"code\":2001,\"msg\":\"\",\"data\":{\"name\":\"a\"}}";
        send(new ApiJsonRequest(ApiRequest.Method.GET));
        assertEquals("a", ((JSONObject) mResults.get(0)).getString("name"));

        mResults.clear();
        // Any other code becomes a ResponseApiError that carries the code and msg, and the msg is
        // also shown as a toast.
        mServer.body = "{\"code\":2000,\"msg\":\"已过期\",\"data\":{\"name\":\"a\"}}";
        send(new ApiJsonRequest(ApiRequest.Method.GET));
        ResponseApiError error = (ResponseApiError) mResults.get(0);
        assertEquals(2000, error.getErrorCode());
        assertEquals("已过期", error.getErrorMessage());
        assertEquals("已过期", ShadowToast.getTextOfLatestToast());

        mResults.clear();
        mServer.body = "{\"msg\":\"no code\"}";
        send(new ApiJsonRequest(ApiRequest.Method.GET));
        // A body with no code field yields error code -19999.
        assertEquals(-19999, ((ResponseApiError) mResults.get(0)).getErrorCode());
    }

    @Test
    public void httpFailureIsANetworkError() throws Exception {
        // A 500 status comes back as a NetworkError with the fixed message checked below, not as
        // an API error.
        mServer.status = 500;
        send(new ApiJsonRequest(ApiRequest.Method.GET));
        assertTrue(mResults.get(0) instanceof NetworkError);
        assertEquals("请求超时！", ((NetworkError) mResults.get(0)).getErrorMessage());
    }

    @Test
    public void getAndPostWithFormParameters() throws Exception {
        mServer.body = "{\"code\":2001,\"data\":{}}";
        ApiJsonRequest get = new ApiJsonRequest(ApiRequest.Method.GET);
        // A query already in the URL is sent as it is given.
        get.setUrl(mServer.url("/api?id=5"));
        send(get);
        assertEquals("GET", mServer.method);
        assertEquals("id=5", mServer.query);
        ApiJsonRequest getWithParams = new ApiJsonRequest(ApiRequest.Method.GET);
        getWithParams.setParams(Collections.<String, Object>singletonMap("page", 2));
        send(getWithParams);
        // Params on a GET are added as a query, with each pair followed by &; for example, page 2
        // gives page=2&.
        assertEquals("page=2&", mServer.query);

        // LinkedHashMaps keep insertion order, so the order of the encoded body is fixed.
        Map<String, Object> user = new LinkedHashMap<String, Object>();
        user.put("age", 3);
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("name", "张三");
        params.put("tags", Arrays.asList("a", "b"));
        params.put("user", user);
        params.put("list", Collections.singletonList(Collections.singletonMap("x", 1)));
        ApiJsonRequest post = new ApiJsonRequest(ApiRequest.Method.POST);
        post.setParams(params);
        send(post);
        assertEquals("POST", mServer.method);
        assertEquals("application/x-www-form-urlencoded; charset=UTF-8", mServer.contentType);
        // Lists flatten to name[index] and nested maps to name.key, with brackets percent-encoded
        // and the value sent as UTF-8 bytes; for example, tags [a, b] gives
        // tags%5B0%5D=a&tags%5B1%5D=b&.
        assertEquals("name=%E5%BC%A0%E4%B8%89&tags%5B0%5D=a&tags%5B1%5D=b&user.age=3&list%5B0%5D.x=1&",
                new String(mServer.received, StandardCharsets.UTF_8));
    }

    @Test
    public void uploadSendsParamsAndFilesAsMultipart() throws Exception {
        // Both image parts read the same temp file, so its bytes must appear inside each part.
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), "PNGDATA".getBytes(StandardCharsets.UTF_8));
        mServer.body = "{\"code\":2001,\"data\":{}}";
        ApiJsonRequest upload = new ApiJsonRequest(ApiRequest.Method.POST);
        upload.setParams(Collections.<String, Object>singletonMap("uid", "7"));
        // Setting form images switches the body to multipart/form-data.
        upload.setFormImages(Arrays.asList(new FormImage("avatar", "a.png", file), new FormImage("photo", "b.png", file)));
        send(upload);

        // The boundary is read back from the Content-Type header because the request chooses it.
        String boundary = mServer.contentType.substring("multipart/form-data; boundary=".length());
        // The tail that each file part shares: content type, a blank line, the file bytes, then
        // the next boundary.
        String part = "\"\r\nContent-Type: application/octet-stream; charset=utf-8\r\n\r\nPNGDATA\r\n--" + boundary;
        // Text params come first, then files in list order, and the body ends with the boundary
        // followed by --.
        assertEquals("--" + boundary + "\r\nContent-Disposition: form-data; name=\"uid\"\r\n\r\n7\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"avatar\"; filename=\"a.png" + part
                + "\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"b.png" + part + "--\r\n",
                new String(mServer.received, StandardCharsets.UTF_8));
        assertTrue(mResults.get(0) instanceof JSONObject);

        ApiJsonRequest textOnly = new ApiJsonRequest(ApiRequest.Method.POST);
        textOnly.setParams(Collections.<String, Object>singletonMap("uid", "7"));
        // An empty image list still sends multipart, with only the text part and the closing
        // boundary.
        textOnly.setFormImages(Collections.<FormImage>emptyList());
        send(textOnly);
        boundary = mServer.contentType.substring("multipart/form-data; boundary=".length());
        assertEquals("--" + boundary + "\r\nContent-Disposition: form-data; name=\"uid\"\r\n\r\n7\r\n--" + boundary + "--\r\n",
                new String(mServer.received, StandardCharsets.UTF_8));
    }

    @Test
    public void eachRequestTypeReadsTheData() throws Exception {
        // A bare data array is parsed into a list of Item.
        mServer.body = "{\"code\":2001,\"data\":[{\"name\":\"a\"},{\"name\":\"b\"}]}";
        send(new ApiArrayRequest<Item>(Item.class, ApiRequest.Method.GET));
        assertEquals("b", ((List<Item>) mResults.remove(0)).get(1).name);

        mServer.body = "{\"code\":2001,\"data\":{\"items\":[{\"name\":\"c\"}]}}";
        ApiArrayRequest<Item> keyed = new ApiArrayRequest<Item>(Item.class, ApiRequest.Method.GET);
        // With a JSON key, the list is read from that field of the data object.
        keyed.setJsonKey("items");
        send(keyed);
        assertEquals("c", ((List<Item>) mResults.remove(0)).get(0).name);

        mServer.body = "{\"code\":2001,\"data\":{\"name\":\"d\",\"user\":{\"name\":\"e\"}}}";
        send(new ApiObjectRequest<Item>(Item.class, ApiRequest.Method.GET));
        assertEquals("d", ((Item) mResults.remove(0)).name);
        ApiObjectRequest<Item> nested = new ApiObjectRequest<Item>(Item.class, ApiRequest.Method.GET);
        // An object request with a key reads the nested object instead of data itself.
        nested.setJsonKey("user");
        send(nested);
        assertEquals("e", ((Item) mResults.remove(0)).name);

        // Null data gives an empty list to the array request below and null to the object request.
        mServer.body = "{\"code\":2001,\"data\":null}";
        send(new ApiArrayRequest<Item>(Item.class, ApiRequest.Method.GET));
        assertTrue(((List<Item>) mResults.remove(0)).isEmpty());
        send(new ApiObjectRequest<Item>(Item.class, ApiRequest.Method.GET));
        assertNull(mResults.remove(0));

        mServer.body = "{\"code\":2001,\"data\":\"plain\"}";
        // The base object request turns a plain string data value into a String.
        send(new ApiBaseObjectRequest<String>(String.class, ApiRequest.Method.GET));
        assertEquals("plain", mResults.remove(0));
    }

    @Test
    public void filterSwallowsWhatItFiltersAndCancelStopsDelivery() throws Exception {
        // This filter drops only ResponseApiError, so the code 2000 answer reaches no listener
        // while the 500 NetworkError still does.
        ApiRequest.registerErrorFilter(ApiErrorsFiltered.class);
        mServer.body = "{\"code\":2000,\"msg\":\"x\"}";
        send(new ApiJsonRequest(ApiRequest.Method.GET));
        // Empty means send waited its full limit and nothing was delivered.
        assertTrue(mResults.isEmpty());
        mServer.status = 500;
        send(new ApiJsonRequest(ApiRequest.Method.GET));
        assertTrue(mResults.remove(0) instanceof NetworkError);

        mServer.status = 200;
        mServer.body = "{\"code\":2001,\"data\":{}}";
        ApiJsonRequest canceled = new ApiJsonRequest(ApiRequest.Method.GET);
        canceled.setUrl(mServer.url("/api"));
        canceled.setListener(record());
        AppProxyFactory.getProxy().getNetworkManager().enqueueRequest(canceled);
        // Cancelled right after enqueueing, before the looper runs, so no result should be
        // delivered.
        canceled.cancel();
        ApiJsonRequest all = new ApiJsonRequest(ApiRequest.Method.GET);
        all.setUrl(mServer.url("/api"));
        all.setListener(record());
        AppProxyFactory.getProxy().getNetworkManager().enqueueRequest(all);
        // cancelAllRequest must stop the second request in the same way.
        AppProxyFactory.getProxy().getNetworkManager().cancelAllRequest();
        // Runs the looper for a while, so any late delivery would show up in the results.
        Looping.runFor(1000);
        assertTrue(mResults.isEmpty());
    }

    /**
     * Target type for the parsed items; the tests only read name.
     */
    public static class Item {
        String name;
    }

    /**
     * Filters every error that carries an API code and lets network errors through.
     */
    public static class ApiErrorsFiltered implements ApiRequest.ApiRequestErrorFilter {
        @Override
        public boolean shouldFilterError(ResponseError error) {
            return error instanceof ResponseApiError;
        }
    }

    /**
     * Filters nothing; tearDown registers it to restore plain delivery after a test that filters.
     */
    public static class NoFilter implements ApiRequest.ApiRequestErrorFilter {
        @Override
        public boolean shouldFilterError(ResponseError error) {
            return false;
        }
    }
}
