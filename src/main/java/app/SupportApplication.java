/*
 * Application entry point that builds the SupportData singleton and the AppContext holder, then
 * installs the crash handler. SupportData is set up first, so the crash handler and all screens
 * can use it.
 */
package app;

import android.app.Application;

import exception.SupportCrashHandler;

import util.LogUtil;

/**
 * Application初始化入口
 *
 */

public class SupportApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    //1. 初始化SupportData
        initSupportData();
    //2. 初始化Crash崩溃捕获类
        initSupportCrashHandler();
    }

    /***
     * 初始化SupportData数据,new 了单例
     */
    protected void initSupportData(){
        // Passes the application Context because SupportData.init rejects any Context that is not
        // an Application.
        SupportData.init(getApplicationContext(),SupportData.class.getName());
        AppContext.init(this);
    }

    /**初始化Crash捕获类*/
    public void initSupportCrashHandler(){
        SupportCrashHandler.getInstance().init();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Logs when the application is told it is terminating.
        LogUtil.e("---------22");
    }

}
