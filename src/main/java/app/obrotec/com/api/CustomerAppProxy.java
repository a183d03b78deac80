/*
 * Supplies the app's configuration to the network library through one shared proxy instance. init
 * must run before getAppConfig, which returns null until then. MainData calls init when the data
 * is created and then registers the proxy with AppProxyFactory.
 */
package app.obrotec.com.api;

import android.content.Context;
import android.content.pm.PackageManager;

import app.vrku.com.vrku.R;

import net.AppProxy;
import net.IAppConfig;

/**
 * The app's proxy: the library's network manager, and a config whose hosts are the settings
 * api_host_url and m_host_url.
 */
public class CustomerAppProxy extends AppProxy {
    private static final CustomerAppProxy sProxy = new CustomerAppProxy();
    private IAppConfig mAppConfig;

    public static CustomerAppProxy getProxy() {
        return sProxy;
    }

    @Override
    public void init(Context ctx) {
        super.init(ctx);
        // The config keeps the context passed here and reads resources and package info through it
        // on each call.
        mAppConfig = new AppConfig(ctx);
    }

    @Override
    public IAppConfig getAppConfig() {
        return mAppConfig;
    }

    private static class AppConfig implements IAppConfig {
        private Context mContext;

        AppConfig(Context context) {
            mContext = context;
        }

        /** The app has no key of its own. */
        @Override
        public String getAppKey() {
            return null;
        }

        @Override
        public String getSecureKey() {
            return null;
        }

        @Override
        public String getAppVersion() {
            try {
                // versionName is read from the package manager on every call; if the package
                // cannot be found, null is returned.
                return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        @Override
        public String getApiHostUrl() {
            // The host is read from string resources, so changing it needs only a resource change.
            return mContext.getString(R.string.api_host_url);
        }

        @Override
        public String getMHostUrl() {
            return mContext.getString(R.string.m_host_url);
        }

        @Override
        public int getHttpTimeout() {
            return 20000;
        }
    }
}
