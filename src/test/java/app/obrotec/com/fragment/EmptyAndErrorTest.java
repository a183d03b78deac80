/*
 * Covers failure paths against the served app, then restarts the server with data that has no
 * banners and no VR images. The first test expects page index 5 to add a second child to the main
 * frame, the empty text view. It then expects a news request with an unknown type to reach
 * onRequestError with code 4001 and show its message as a toast. Last, with the server stopped, a
 * pull-down refresh must still end. The second test serves trimmed JSON and taps tabs through the
 * window, so the empty views laid over the frame must let touches reach the tab bar.
 */
package app.obrotec.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.obrotec.com.ServedAppTest;
import app.obrotec.com.activity.MainActivity;
import app.obrotec.com.api.RequestFactory;
import app.obrotec.com.bean.NewsBean;
import app.vrku.com.vrku.R;

import apiserver.ApiServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import exception.ResponseApiError;
import exception.ResponseError;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import net.ApiArrayRequest;
import net.ApiRequest;
import net.AppProxyFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8: an empty list adds the empty view, an error code shows its message as a toast, and a
 * network failure ends the refresh. An empty banner or VR list leaves the app running, and the
 * empty view lets taps through to the screen beneath.
 */
public class EmptyAndErrorTest extends ServedAppTest {

    @Test
    public void emptyListErrorCodeAndNetworkFailure() throws Exception {
        final MainActivity main = startMain();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(5);
        final FrameLayout frame = main.getFrameLayout();
        // Selecting that page loads its list; the empty answer makes the frame gain a second
        // child, the empty view, at index 1.
        waitFor("empty view", () -> frame.getChildCount() == 2);
        assertEquals("暂无数据", ((TextView) frame.getChildAt(1)).getText().toString());

        // A one-slot array lets the anonymous listener store the error where the lambda below can
        // read it.
        final ResponseError[] error = new ResponseError[1];
        ApiArrayRequest<NewsBean> request = RequestFactory.getInstance().getNews("weather", "0", "0");
        request.setListener(new ApiRequest.ApiRequestListener<ArrayList<NewsBean>>() {
            @Override
            public void onRequestSuccess(ArrayList<NewsBean> response) {
            }

            @Override
            public void onRequestError(ResponseError e) {
                error[0] = e;
            }
        });
        // The request is enqueued directly rather than through a screen, so the listener above is
        // the one that receives the outcome.
        AppProxyFactory.getProxy().getNetworkManager().enqueueRequest(request);
        waitFor("error", () -> error[0] != null);
        // The cast only holds if the server answered with an API error code rather than failing at
        // the network level.
        assertEquals(4001, ((ResponseApiError) error[0]).getErrorCode());
        assertEquals("未知的新闻类型：weather", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the refresh request fails; the wait proves that the failure
        // path still clears the refreshing state.
        mServer.stop();
        final NewsFragment channel = channel(main, 0);
        NewsChannelTest.pullDown(channel.mylistView);
        assertTrue(channel.mylistView.isRefreshing());
        waitFor("refresh ended", () -> !channel.mylistView.isRefreshing());
    }

    @Test
    public void emptyBannersAndVrImagesLeaveTheAppRunningAndTappable() throws Exception {
        // Starts from the server's normal data file and rewrites only the banners and the VR list.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ApiServer.DATA_FILE)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.add("banners", new JsonArray());
        JsonArray videos = new JsonArray();
        // Keeps only entries whose type is vrvideo, so the image tab gets none while the video tab
        // still expects its three.
        for (JsonElement vr : data.getAsJsonArray("vr")) {
            if ("vrvideo".equals(vr.getAsJsonObject().get("type").getAsString())) {
                videos.add(vr);
            }
        }
        data.add("vr", videos);
        // The changed data goes to a separate file, so the data file other tests use stays as it
        // is.
        Path file = Paths.get("target/tmp/empty-banners-and-images.json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        mServer.stop();
        // A new server on the same API host URL the app is set up with, serving the trimmed file.
        mServer = ApiServer.start(AppProxyFactory.getProxy().getAppConfig().getApiHostUrl(), file.toString());

        final MainActivity main = startMain();
        final FrameLayout frame = main.getFrameLayout();
        final NewsFragment channel = channel(main, 0);
        // A second frame child means the empty banner answer added its overlay view, while the
        // list still gets its ten items.
        waitFor("news and the empty banner answer", () -> channel.mAdapter.getCount() == 10 && frame.getChildCount() == 2);
        // Only one header is left, against two when banners exist, and no banner pager is found.
        assertEquals(1, channel.mylistView.getRefreshableView().getHeaderViewsCount());
        assertNull(main.findViewById(R.id.view_pager));

        // A real tap through the root view, not performClick, so the check fails if an overlaid
        // empty view takes the touch.
        tap(main.findViewById(R.id.tvTabDiscover));
        assertTrue(main.findViewById(R.id.tvTabDiscover).isSelected());
        VRVideoFragment discover = discover(main);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) discover.mPager.getAdapter();
        final VRVideoBaseFragment video = (VRVideoBaseFragment) tabs.getItem(0);
        final VRVideoBaseFragment images = (VRVideoBaseFragment) tabs.getItem(1);
        final Dialog waiting = ShadowDialog.getLatestDialog();
        // The empty image list adds a third frame child, and the dialog must close before the
        // image count is read.
        waitFor("the VR lists", () -> video.mAdapter.getItemCount() == 3 && frame.getChildCount() == 3 && !waiting.isShowing());
        assertEquals(0, images.mAdapter.getItemCount());

        // Tapping back to news must still reach the tab bar through both overlays.
        tap(main.findViewById(R.id.tvTabNews));
        assertTrue(main.findViewById(R.id.tvTabNews).isSelected());
        assertTrue(main.findViewById(R.id.tabs).isShown());
    }

    /** A finger's tap at the middle of the view, through the window as a person gives it. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates; for example, a view at (40, 900) sized 100×60
        // gives (90, 930).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching from the root view lets the normal hit test choose the target, so whatever
        // lies on top gets the touch first.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event, which keeps the gesture a tap rather than
        // a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click and anything it posts before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
