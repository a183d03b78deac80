/*
 * Displays a full-screen image whose URL arrives in the fpath extra, loaded through ImageLoadUtil
 * with no_content_images as the fill while loading.
 */
package app.obrotec.com.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import app.SupportActivity;
import app.vrku.com.vrku.R;
import app.obrotec.com.api.ImageLoadUtil;

/**
 * Shows the image fpath full screen, with the back arrow.
 */
public class VRImageActivity extends SupportActivity {

    @Override
    public void onSupportCreate(Bundle savedInstanceState) {
        // The flag is set before the layout is inflated and hides the system status bar for this
        // window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getTitleBar();
        getLayoutInflater().inflate(R.layout.activity_vr_image, getFrameLayout());
        ImageLoadUtil.getInstance().displayImage(getIntent().getStringExtra("fpath"),
                (ImageView) findViewById(R.id.ivVrImage), R.mipmap.no_content_images);
    }
}
