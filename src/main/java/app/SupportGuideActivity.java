/*
 * Guide screen base that marks first launch as done when it is destroyed and ignores the back key.
 */
package app;

import util.PreferencesUtils;

/**
 * 应用引导页
 */

public abstract class SupportGuideActivity extends SupportActivity {

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag makes later splash launches skip the guide.
        PreferencesUtils.setBooleanPreferences(SupportConstants.IS_FIRST_ENTER,false);
    }

    @Override
    public void onBackPressed() {}
}
