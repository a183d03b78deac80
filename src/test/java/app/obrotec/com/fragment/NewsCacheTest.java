/*
 * Loads the first news page and the banner once with the server up, then stops the server. A
 * second MainActivity is started and must show the same ten items and the banner from the cache,
 * with id 13 first.
 */
package app.obrotec.com.fragment;

import static org.junit.Assert.assertEquals;

import app.obrotec.com.ServedAppTest;
import app.obrotec.com.activity.MainActivity;
import app.obrotec.com.bean.NewsBean;
import app.vrku.com.vrku.R;

import org.junit.Test;

/**
 * Jobs 3 and 4: on a later start with the server down, the first page and the banner show from
 * Volley's disk cache.
 */
public class NewsCacheTest extends ServedAppTest {

    @Test
    public void laterStartWithServerDownShowsCachedFirstPageAndBanner() throws Exception {
        final MainActivity first = startMain();
        final NewsFragment online = channel(first, 0);
        waitFor("first page and banner", () -> online.mAdapter.getCount() == 10 && first.findViewById(R.id.view_pager) != null);
        // From here every request fails, so anything the second start shows must come from the
        // responses cached in the first run.
        mServer.stop();

        final MainActivity later = startMain();
        final NewsFragment offline = channel(later, 0);
        // mAdapter can still be null before the cached answer arrives, hence the null check before
        // the count.
        waitFor("cached page", () -> offline.mAdapter != null && offline.mAdapter.getCount() == 10);
        waitFor("cached banner", () -> later.findViewById(R.id.view_pager) != null);
        assertEquals("13", ((NewsBean) offline.mAdapter.getItem(0)).getId());
    }
}
