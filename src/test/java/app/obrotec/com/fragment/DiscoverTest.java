/*
 * Drives the discover tab end to end: clicking the tab shows the VR fragment, whose pager holds a
 * video list and an image list that load while a waiting dialog shows. The first video row is
 * clicked, and the intent it starts is fed into a real VRVideoActivity to check the title, the
 * video URI, the hidden top bar and the full-screen window. The second image row is then clicked
 * the same way into VRImageActivity. Each started intent is popped from the application's shadow
 * queue, so each read must follow its own click.
 */
package app.obrotec.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import app.obrotec.com.ServedAppTest;
import app.obrotec.com.activity.MainActivity;
import app.obrotec.com.activity.VRImageActivity;
import app.obrotec.com.activity.VRVideoActivity;
import app.obrotec.com.adapter.VrVideoListAdapter;
import app.vrku.com.vrku.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 7: the discover button shows the VR video and VR image tabs with their lists; a video opens
 * the player in VR mode, an image opens the viewer.
 */
public class DiscoverTest extends ServedAppTest {

    @Test
    public void discoverListsVideosAndImagesAndOpensThem() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.tvTabDiscover).performClick();
        VRVideoFragment discover = discover(main);
        assertTrue(discover.isVisible());
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) discover.mPager.getAdapter();
        assertEquals("VR视频", tabs.getPageTitle(0));
        assertEquals("VR图片", tabs.getPageTitle(1));
        final VRVideoBaseFragment videos = (VRVideoBaseFragment) tabs.getItem(0);
        final VRVideoBaseFragment images = (VRVideoBaseFragment) tabs.getItem(1);
        // The latest dialog is taken right after the tab opens, so it is the waiting dialog that
        // shows while the lists load; the wait below needs it to close.
        final Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        // The video list must also have laid out at least one child, because
        // findViewHolderForAdapterPosition below returns null for rows that have no view yet.
        waitFor("lists", () -> videos.mAdapter.getItemCount() == 3 && images.mAdapter.getItemCount() == 3
                && videos.mRecyclerView.getChildCount() > 0 && !waiting.isShowing());

        VrVideoListAdapter.ViewHolder row = (VrVideoListAdapter.ViewHolder) videos.mRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("VR过山车", row.video_infotv.getText().toString());
        assertTrue(row.video_infotv.isSelected());
        row.ll.performClick();
        // getNextStartedActivity pops the oldest recorded start, so this read must come after the
        // row click and before the image click.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18080/video/coaster.mp4", play.getStringExtra("fpath"));
        // The default passed here is false, so the check only passes if the extra was set to true.
        assertTrue(play.getBooleanExtra("isVrModel", false));
        // Robolectric only records the start, so the intent is replayed into a fresh activity;
        // setup runs it through create, start and resume.
        VRVideoActivity player = Robolectric.buildActivity(VRVideoActivity.class, play).setup().get();
        assertEquals("VR过山车", player.getTitleTextView().getText().toString());
        assertEquals("http://127.0.0.1:18080/video/coaster.mp4",
                shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        // In VR mode the top bar is expected to be gone, not just invisible.
        assertEquals(View.GONE, player.getTopBar().getVisibility());
        assertFullScreen(player.getWindow().getAttributes().flags);

        ((VrVideoListAdapter.ViewHolder) images.mRecyclerView.findViewHolderForAdapterPosition(1)).ll.performClick();
        // This is the start that the image row click records, read after the video start has
        // already been taken.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VRImageActivity.class.getName(), view.getComponent().getClassName());
        VRImageActivity viewer = Robolectric.buildActivity(VRImageActivity.class, view).setup().get();
        assertFullScreen(viewer.getWindow().getAttributes().flags);
        assertTrue(viewer.findViewById(R.id.ivBack).isShown());
        // A length of zero means the viewer's title bar shows no text.
        assertFalse(((TextView) viewer.findViewById(R.id.supportBarTitle)).length() > 0);
        assertTrue(((ImageView) viewer.findViewById(R.id.ivVrImage)).getDrawable() != null);
    }

    /**
     * Masks out the one flag so that other window flags don't affect the check; for example, flags
     * 0x480 & 0x400 gives 0x400, which equals FLAG_FULLSCREEN.
     */
    private static void assertFullScreen(int flags) {
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
