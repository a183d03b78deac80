package app.obrotec.com;

import android.content.Context;

import app.SupportData;
import app.obrotec.com.api.CustomerAppProxy;

import com.umeng.analytics.MobclickAgent;

import net.AppProxyFactory;

/**
 * The app's SupportData: registers the API proxy once the data is created, and sends analytics events.
 */
public class MainData extends SupportData {

    @Override
    public void onSupportCreate() {
        // The proxy is initialised before it is registered, so a caller that reaches it through
        // AppProxyFactory finds its config already set.
        CustomerAppProxy.getProxy().init(getContext());
        AppProxyFactory.setProxy(CustomerAppProxy.getProxy());
    }

    /**
     * 友盟自定义事件统计
     */
    public static void onUmengCountEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
