/*
 * Splash screen base that sends a first-time user to the guide screen and otherwise leaves the
 * subclass to call startMainActivity. The first-launch flag defaults to true until the guide
 * screen clears it.
 */
package app;

import android.content.Intent;
import android.os.Bundle;

import util.PreferencesUtils;

/**
 * 应用欢迎页面父类
 */

public abstract class SupportSplashActivity extends SupportActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the subclass hook onSupportCreate has already run even
        // when the guide is shown.
        if (isFirstEnter()){
            startActivity(intentGuideActivity());
            finish();
        }

    }

    /**
     * 是否是第一次进入
     * @return
     */
    public boolean isFirstEnter(){
        // Defaults to true when the key is absent, so a fresh install counts as a first launch.
        return PreferencesUtils.getBooleanPreference(SupportConstants.IS_FIRST_ENTER,true);
    }

    /**
     * 启动主界面
     */
    public void startMainActivity() {
        // Finishing the splash screen keeps it out of the back stack.
        startActivity(intentMainActivity());
        finish();
    }

    /**获得引导页面的Intent*/
    public abstract Intent intentGuideActivity();
    /**获得主界面的Intent*/
    public abstract Intent intentMainActivity();
}
