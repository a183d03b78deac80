/*
 * Waits for the first page of ten in channel 0 and checks the row layouts by building views
 * straight from the adapter. It then pulls down to refresh and clicks the load-more footer. A
 * refresh counts as done when the fragment's bean list is a different object and refreshing has
 * stopped. Load more adds three items to reach thirteen, and because that page is short the footer
 * is hidden. pullDown is also used by EmptyAndErrorTest.
 */
package app.obrotec.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.obrotec.com.ServedAppTest;
import app.obrotec.com.activity.MainActivity;
import app.obrotec.com.bean.NewsBean;
import app.vrku.com.vrku.R;

import java.util.ArrayList;

import org.junit.Test;

/**
 * Job 3: a news channel shows its first page, pull to refresh reloads it, load more appends the
 * next page and is hidden after a short one.
 */
public class NewsChannelTest extends ServedAppTest {

    @Test
    public void showsFirstPageRefreshesAndLoadsMore() throws Exception {
        MainActivity main = startMain();
        final NewsFragment channel = channel(main, 0);
        waitFor("first page", () -> channel.mylistView.getRefreshableView().getAdapter() != null && channel.mAdapter.getCount() == 10);
        ListView list = channel.mylistView.getRefreshableView();
        assertEquals("13", ((NewsBean) channel.mAdapter.getItem(0)).getId());

        // Newest first: one image, no image, three images, each in its own row layout.
        View oneImage = channel.mAdapter.getView(0, null, list);
        assertEquals("来源：VR日报", ((TextView) oneImage.findViewById(R.id.tvNewSource)).getText().toString());
        assertEquals("45分钟前", ((TextView) oneImage.findViewById(R.id.tvTime)).getText().toString());
        // Row 0 has the first image view but no third one; row 1 below has no image, and row 2 has
        // all three.
        assertNotNull(oneImage.findViewById(R.id.ivNewImg1));
        assertNull(oneImage.findViewById(R.id.ivNewImg3));
        assertNull(channel.mAdapter.getView(1, null, list).findViewById(R.id.ivNewImg1));
        assertNotNull(channel.mAdapter.getView(2, null, list).findViewById(R.id.ivNewImg3));

        // Keeps the old list reference; the refresh counts as done once the fragment holds a
        // different list object.
        ArrayList<NewsBean> before = channel.mNewsBeans;
        pullDown(channel.mylistView);
        waitFor("refreshed", () -> channel.mNewsBeans != before && !channel.mylistView.isRefreshing());
        assertEquals(10, channel.mAdapter.getCount());

        View footerContent = list.findViewById(R.id.pulldown_footer_content);
        assertEquals(View.VISIBLE, footerContent.getVisibility());
        ((View) footerContent.getParent()).performClick();
        // The load-more click appends three items, 10 + 3 = 13, and the oldest, id 1, comes last.
        waitFor("next page", () -> channel.mAdapter.getCount() == 13);
        assertEquals("1", ((NewsBean) channel.mAdapter.getItem(12)).getId());
        // Three items is fewer than the first page's ten, and after that short page the footer
        // content is gone.
        assertEquals(View.GONE, footerContent.getVisibility());
    }

    /** A finger pulls the list down from its top and lets go. */
    static void pullDown(View view) {
        // All events share one down time, as the events of a single gesture do.
        long down = SystemClock.uptimeMillis();
        float y = 10;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, y, 0));
        // Moves in 50 px steps from y 10 up to 1010, twenty moves in all, each stamped y ms after
        // the down event.
        while (y < 1000) {
            y += 50;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + (long) y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // Letting go at the last y ends the pull, which starts the refresh the callers wait on.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 100, y, 0));
    }
}
