/*
 * Plays a video from the URL in the fpath extra in a VideoView, with the title extra as its title.
 */
package app.obrotec.com.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.VideoView;

import app.SupportActivity;
import app.vrku.com.vrku.R;

/**
 * Plays the video fpath under its title; in VR mode (isVrModel) full screen without the bar.
 */
public class VRVideoActivity extends SupportActivity {

    @Override
    public void onSupportCreate(Bundle savedInstanceState) {
        getTitleBar();
        getTitleTextView().setText(getIntent().getStringExtra("title"));
        // The extra defaults to false, so a caller that omits it gets the normal windowed layout
        // with the title bar.
        if (getIntent().getBooleanExtra("isVrModel", false)) {
            setVisiable(View.GONE);
            viewStatusBar.setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getLayoutInflater().inflate(R.layout.activity_vr_video, getFrameLayout());
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("fpath")));
        // start() may be called before the video is prepared; VideoView begins playing once
        // preparation finishes.
        videoView.start();
    }
}
