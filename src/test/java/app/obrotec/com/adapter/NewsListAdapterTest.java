package app.obrotec.com.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.FrameLayout;

import app.obrotec.com.bean.NewsBean;
import app.obrotec.com.bean.VrVideoBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The row layout by image count: none, one (also for two), three (also for more); a video row
 * opens the player in the mode its adapter was made with.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListAdapterTest {

    @Test
    public void viewTypeFollowsImageCount() {
        String image = "{\"guid\":\"http://127.0.0.1/img.png\"}";
        StringBuilder json = new StringBuilder("[");
        for (int count = 0; count <= 4; count++) {
            StringBuilder images = new StringBuilder();
            for (int i = 0; i < count; i++) {
                images.append(i == 0 ? "" : ",").append(image);
            }
            json.append(count == 0 ? "" : ",").append("{\"id\":\"").append(count).append("\",\"images\":[").append(images).append("]}");
        }
        ArrayList<NewsBean> news = new Gson().fromJson(json.append("]").toString(), new TypeToken<ArrayList<NewsBean>>() { }.getType());
        NewsListAdapter adapter = new NewsListAdapter(RuntimeEnvironment.getApplication());
        adapter.setData(news);

        int[] expected = {0, 1, 1, 2, 2};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("images: " + i, expected[i], adapter.getItemViewType(i));
        }
        assertEquals(3, adapter.getViewTypeCount());
    }

    @Test
    public void videoRowOpensThePlayerInTheAdaptersMode() {
        Application app = RuntimeEnvironment.getApplication();
        VrVideoListAdapter adapter = new VrVideoListAdapter(app, true);
        adapter.setData(new Gson().<ArrayList<VrVideoBean>>fromJson("[{\"url\":\"http://127.0.0.1/v.mp4\",\"image_url\":\"http://127.0.0.1/v.png\"}]",
                new TypeToken<ArrayList<VrVideoBean>>() { }.getType()));
        VrVideoListAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(row, 0);
        row.ll.performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("isVrModel", false));
    }
}
