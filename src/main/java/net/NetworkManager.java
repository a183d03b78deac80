/*
 * Wraps one Volley RequestQueue created from the given context. enqueueRequest builds each
 * ApiRequest's Volley request, tags it and adds it to the queue; cancelAllRequest cancels
 * everything carrying that tag.
 */
package net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class NetworkManager implements INetworkManager {
	private RequestQueue mRequestQueue;
	public static final String REQUEST_TAG = "EDJ_API_REQUEST_TAG";

	public NetworkManager(Context ctx){
		mRequestQueue = Volley.newRequestQueue(ctx);
	}

	public RequestQueue getRequestQueue() {
		return mRequestQueue;
	}

	public void enqueueRequest(ApiRequest request) {
		Request req = request.getRequest();
		// Tagged REQUEST_TAG, which cancelAllRequest matches.
		req.setTag(REQUEST_TAG);
		// 20000 ms timeout, zero retries and no backoff, so a single timeout goes straight to the
		// error listener.
		req.setRetryPolicy(new DefaultRetryPolicy(20000,0,0));
		mRequestQueue.add(req);
	}

	public void cancelAllRequest() {
		mRequestQueue.cancelAll(REQUEST_TAG);
	}
	
}
