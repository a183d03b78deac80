package app.obrotec.com.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Out of VR mode the player keeps its title bar and the window is not full screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VRVideoActivityTest {

    @Test
    public void withoutVrModeTheBarStays() {
        Intent play = new Intent(RuntimeEnvironment.getApplication(), VRVideoActivity.class)
                .putExtra("fpath", "http://127.0.0.1/v.mp4").putExtra("isVrModel", false).putExtra("title", "海底");
        VRVideoActivity player = Robolectric.buildActivity(VRVideoActivity.class, play).setup().get();
        assertEquals(View.VISIBLE, player.getTopBar().getVisibility());
        assertEquals("海底", player.getTitleTextView().getText().toString());
        assertEquals(0, player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
