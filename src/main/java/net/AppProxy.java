/*
 * Holds the context given to init and creates one NetworkManager from it on first use, so init
 * must come first. The push manager and the config are always null.
 */
package net;

import android.content.Context;

public class AppProxy implements IAppProxy {
	private Context mContext;
	private NetworkManager mNetworkManager;
	
    @Override
	public void init(Context ctx) {
		mContext = ctx;
	}

    @Override
	public Context getContext() {
		return mContext;
	}

	@Override
	public NetworkManager getNetworkManager() {
		if(mNetworkManager == null){
			mNetworkManager = new NetworkManager(mContext);
		}
		return mNetworkManager;
	}
	
	@Override
	public IPushMessageManager getPushManager() {
		return null;
	}

	@Override
	public IAppConfig getAppConfig() {
		return null;
	}

}
