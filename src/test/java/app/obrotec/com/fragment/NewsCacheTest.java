package app.obrotec.com.fragment;

import static org.junit.Assert.assertEquals;

import app.obrotec.com.ServedAppTest;
import app.obrotec.com.bean.NewsBean;

import org.junit.Test;

/**
 * Job 3: on a later start with the server down, the first page shows from Volley's disk cache.
 */
public class NewsCacheTest extends ServedAppTest {

    @Test
    public void laterStartWithServerDownShowsCachedFirstPage() throws Exception {
        final NewsFragment online = channel(startMain(), 0);
        waitFor("first page", () -> online.mAdapter.getCount() == 10);
        mServer.stop();

        final NewsFragment offline = channel(startMain(), 0);
        waitFor("cached page", () -> offline.mAdapter != null && offline.mAdapter.getCount() == 10);
        assertEquals("13", ((NewsBean) offline.mAdapter.getItem(0)).getId());
    }
}
