package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.obrotec.com.activity.SearchActivity;
import app.obrotec.com.bean.UserDetail;

import exception.SupportCrashHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import util.PreferencesUtils;

/**
 * Jobs 13, 19 and 20: SupportData and AppContext in the running app, the preferences it holds, and
 * the crash handler that the app installs.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportDataTest {

    @Test
    public void tracksAndFinishesActivitiesAndNamesTheProcess() {
        Application app = RuntimeEnvironment.getApplication();
        SupportData data = SupportData.getInstance();
        assertTrue(data.getContext() instanceof Application);
        assertSame(app, AppContext.getInstance().mContext);

        ActivityController<SearchActivity> one = Robolectric.buildActivity(SearchActivity.class).setup();
        ActivityController<SearchActivity> two = Robolectric.buildActivity(SearchActivity.class).setup();
        assertTrue(data.getListActivity().contains(one.get()) && data.getListActivity().contains(two.get()));
        two.pause().stop().destroy();
        assertFalse(data.getListActivity().contains(two.get()));
        data.finishAllActivities();
        assertTrue(one.get().isFinishing());
        assertTrue(data.getListActivity().isEmpty());
        assertEquals(app.getPackageName(), data.getCurProcessName());
    }

    @Test
    public void preferencesKeepValuesAndObjects() {
        PreferencesUtils.setStringPreferences(SupportConstants.UKEY, "k1");
        PreferencesUtils.setLongPreferences("time", 42L);
        PreferencesUtils.setBooleanPreferences(SupportConstants.IS_LOGIN, true);
        assertEquals("k1", PreferencesUtils.getStringPreference(SupportConstants.UKEY, null));
        assertEquals(42L, PreferencesUtils.getLongPreference("time", 0));
        assertTrue(PreferencesUtils.getBooleanPreference(SupportConstants.IS_LOGIN, false));
        assertEquals("none", PreferencesUtils.getStringPreference("missing", "none"));

        assertNull(PreferencesUtils.getObjInfo(SupportConstants.USER_INFO));
        PreferencesUtils.setObjInfo(new UserDetail(), SupportConstants.USER_INFO);
        assertTrue(PreferencesUtils.getObjInfo(SupportConstants.USER_INFO) instanceof UserDetail);
    }

    @Test
    public void crashHandlerLogsAnUncaughtExceptionAndHandsItOn() throws Exception {
        assertSame(SupportCrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        final List<Throwable> handedOn = new ArrayList<Throwable>();
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn.add(ex));
        SupportCrashHandler.getInstance().init();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, "worker");
        worker.start();
        worker.join();
        assertEquals("boom", handedOn.get(0).getMessage());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SupportCrashHandler")) {
            logged |= item.msg.contains("uncaught in worker") && item.msg.contains("boom");
        }
        assertTrue(logged);
    }
}
