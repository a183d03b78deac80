package app.obrotec.com.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import app.obrotec.com.ServedAppTest;
import app.vrku.com.vrku.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6: the search bar opens the search; an empty keyword is refused with a toast, a keyword lists
 * the matching news, and a result opens its article.
 */
public class SearchActivityTest extends ServedAppTest {

    @Test
    public void searchFindsNewsByKeywordAndRefusesAnEmptyOne() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.relSearch).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        final SearchActivity search = (SearchActivity) Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        final ListView result = (ListView) search.findViewById(R.id.lvResult);

        search.findViewById(R.id.btnSearch).performClick();
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.etKeyword)).setText("发布");
        search.findViewById(R.id.btnSearch).performClick();
        waitFor("results", () -> result.getCount() == 1);
        result.performItemClick(null, 0, 0);
        Intent article = shadowOf(search).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18080/m/article?id=2", article.getStringExtra("url"));
    }
}
