package app.obrotec.com;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import app.obrotec.com.activity.MainActivity;
import app.obrotec.com.fragment.NewsFragment;
import app.obrotec.com.fragment.VRVideoFragment;
import app.vrku.com.vrku.R;

import apiserver.ApiServer;

import java.io.IOException;

import net.AppProxyFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app under Robolectric with the API server's stand-in serving on the host of its setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServedAppTest {
    protected ApiServer mServer;

    @Before
    public void startServer() throws IOException {
        mServer = ApiServer.start(AppProxyFactory.getProxy().getAppConfig().getApiHostUrl());
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The news channel at a tab of the main screen. */
    protected static NewsFragment channel(MainActivity main, int position) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        return (NewsFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** The discover page of the main screen, once its bottom-bar button has added it. */
    protected static VRVideoFragment discover(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VRVideoFragment) {
                return (VRVideoFragment) fragment;
            }
        }
        return null;
    }

    protected static void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        assertTrue(what, Looping.runUntil(condition, 10000));
    }
}
