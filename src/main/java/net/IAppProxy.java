/*
 * Application-wide access to the context, network manager, push manager and configuration.
 */
package net;

import android.content.Context;

public interface IAppProxy {
	
	void init(Context ctx);
	
	Context getContext();
	
	INetworkManager getNetworkManager();
	
	IPushMessageManager getPushManager();
	
	IAppConfig getAppConfig();
}
