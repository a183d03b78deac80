/*
 * Shows the guide layout in the base frame and moves on to the main screen when its enter button
 * is tapped.
 */
package app.obrotec.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.SupportGuideActivity;
import app.vrku.com.vrku.R;

/**
 * 引导页: one page whose button opens the main screen.
 */
public class GuideActivity extends SupportGuideActivity {

    @Override
    public void onSupportCreate(Bundle savedInstanceState) {
        setVisiable(View.GONE);
        getLayoutInflater().inflate(R.layout.activity_guide, getFrameLayout());
        findViewById(R.id.btnEnter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // Finishing removes the guide from the back stack, so back on the main screen does
                // not return here.
                finish();
            }
        });
    }
}
