package app.obrotec.com.adapter;

import static org.junit.Assert.assertEquals;

import app.obrotec.com.bean.NewsBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The row layout by image count: none, one (also for two), three (also for more).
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
}
