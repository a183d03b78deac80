package app.obrotec.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.obrotec.com.ServedAppTest;
import app.obrotec.com.activity.MainActivity;
import app.obrotec.com.api.RequestFactory;
import app.obrotec.com.bean.NewsBean;
import app.vrku.com.vrku.R;

import exception.ResponseApiError;
import exception.ResponseError;

import java.util.ArrayList;

import net.ApiArrayRequest;
import net.ApiRequest;
import net.AppProxyFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8: an empty list adds the empty view, an error code shows its message as a toast, and a
 * network failure ends the refresh.
 */
public class EmptyAndErrorTest extends ServedAppTest {

    @Test
    public void emptyListErrorCodeAndNetworkFailure() throws Exception {
        final MainActivity main = startMain();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(5);
        final FrameLayout frame = main.getFrameLayout();
        waitFor("empty view", () -> frame.getChildCount() == 2);
        assertEquals("暂无数据", ((TextView) frame.getChildAt(1)).getText().toString());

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
        AppProxyFactory.getProxy().getNetworkManager().enqueueRequest(request);
        waitFor("error", () -> error[0] != null);
        assertEquals(4001, ((ResponseApiError) error[0]).getErrorCode());
        assertEquals("未知的新闻类型：weather", ShadowToast.getTextOfLatestToast());

        mServer.stop();
        final NewsFragment channel = channel(main, 0);
        NewsChannelTest.pullDown(channel.mylistView);
        assertTrue(channel.mylistView.isRefreshing());
        waitFor("refresh ended", () -> !channel.mylistView.isRefreshing());
    }
}
