package app.obrotec.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import app.SupportConstants;
import app.obrotec.com.activity.GuideActivity;
import app.obrotec.com.activity.MainActivity;
import app.obrotec.com.activity.SplashActivity;
import app.vrku.com.vrku.R;

import com.astuetz.PagerSlidingTabStrip;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import util.PreferencesUtils;

/**
 * Jobs 1 and 2: the launcher activity leads through the guide on a first run, and straight to the
 * main screen with its six news tabs on a later one, unless the splash is left first; the bottom
 * bar switches news and discover, a first back press only warns, and a screen made again gives back
 * its kept view detached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunGoesThroughTheGuideAndLaterRunsStraightToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class, next).setup();
        guide.get().findViewById(R.id.btnEnter).performClick();
        Intent main = shadowOf(guide.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(guide.get().isFinishing());
        guide.pause().stop().destroy();
        assertFalse(PreferencesUtils.getBooleanPreference(SupportConstants.IS_FIRST_ENTER, true));

        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        assertTrue(left.get().isFinishing());
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(left.get()).getNextStartedActivity());

        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(later.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent started = shadowOf(later).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) activity.findViewById(R.id.tabs);
        assertEquals(6, ((LinearLayout) tabs.getChildAt(0)).getChildCount());
        assertEquals(6, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void bottomBarSwitchesNewsAndDiscoverAndBackWarnsFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View news = main.findViewById(R.id.tabs);
        main.findViewById(R.id.tvTabDiscover).performClick();
        assertFalse(news.isShown());
        assertTrue(main.findViewById(R.id.tvTabDiscover).isSelected());
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
        main.findViewById(R.id.tvTabNews).performClick();
        assertTrue(news.isShown());

        // The second press within 2 s ends the process, so it is not taken here.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void screensGiveBackTheirKeptViewDetached() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvTabDiscover).performClick();
        for (Fragment screen : main.getSupportFragmentManager().getFragments()) {
            assertNotNull(screen.getView().getParent());
            assertNull(screen.onCreateView(main.getLayoutInflater(), null, null).getParent());
        }
    }
}
