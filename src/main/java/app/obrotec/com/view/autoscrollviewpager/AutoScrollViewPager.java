/*
 * Advances its pages by posting a task to its own message queue. The task reschedules itself each
 * time it runs, so paging continues until stopAutoScroll removes it.
 */
package app.obrotec.com.view.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that, once started, pages on by itself every interval until it is stopped.
 */
public class AutoScrollViewPager extends ViewPager {
    private long mInterval = 1500;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            // With one page or none it skips paging but still reposts, so paging starts by itself
            // once the adapter has more pages.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            postDelayed(this, mInterval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }

    public void startAutoScroll() {
        // Removing the task first keeps a second start from running two tasks at double speed.
        removeCallbacks(mScrollTask);
        postDelayed(mScrollTask, mInterval);
    }

    public void stopAutoScroll() {
        removeCallbacks(mScrollTask);
    }
}
