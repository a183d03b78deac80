/*
 * Waits for the banner pager to appear as a header of the first channel's list. It then moves the
 * main looper clock forward in 3 s steps and checks that the pager page and the selected dot
 * advance together. After three banners the dot wraps back to the first.
 */
package app.obrotec.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.obrotec.com.ServedAppTest;
import app.obrotec.com.activity.MainActivity;
import app.obrotec.com.view.autoscrollviewpager.AutoScrollViewPager;
import app.obrotec.com.view.autoscrollviewpager.InfiniteImagePageIndicator;
import app.vrku.com.vrku.R;

import java.time.Duration;

import org.junit.Test;

/**
 * Job 4: the headline banner shows above the list and pages by itself every 3 s, with its dots.
 */
public class HeadlineBannerTest extends ServedAppTest {

    @Test
    public void bannerShowsAboveTheListAndPagesEveryThreeSeconds() throws Exception {
        final MainActivity main = startMain();
        final NewsFragment channel = channel(main, 0);
        waitFor("banner", () -> main.findViewById(R.id.view_pager) != null);
        // There are two header views, the banner and one other header; the empty-banner case in
        // another test keeps only one.
        assertEquals(2, channel.mylistView.getRefreshableView().getHeaderViewsCount());
        AutoScrollViewPager pager = (AutoScrollViewPager) main.findViewById(R.id.view_pager);
        InfiniteImagePageIndicator dots = (InfiniteImagePageIndicator) main.findViewById(R.id.indicator);
        assertEquals(3, dots.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(dots.getChildAt(0).isSelected());

        // Each page 3 s on; after the last banner the first shows again.
        for (int page = 1; page <= 3; page++) {
            // idleFor moves the paused main looper's clock forward and runs the tasks that fall
            // due, so the auto-scroll fires once per step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(page, pager.getCurrentItem());
            // Pages rise 1, 2, 3 while the dots wrap: page 3 maps to dot 3 % 3 = 0.
            assertTrue(dots.getChildAt(page % 3).isSelected());
        }
    }
}
