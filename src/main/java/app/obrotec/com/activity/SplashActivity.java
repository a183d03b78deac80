package app.obrotec.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.SupportSplashActivity;
import app.vrku.com.vrku.R;

/**
 * 欢迎页: the first run goes on to the guide (the base class does that), later runs to the main
 * screen after a short delay.
 */
public class SplashActivity extends SupportSplashActivity {
    /**
     * In milliseconds: 1500 is a 1.5 s wait.
     */
    private static final long DELAY = 1500;
    /**
     * A single Runnable instance, so removeCallbacks in onDestroy can find the one that was
     * posted.
     */
    private final Runnable mStartMain = new Runnable() {
        @Override
        public void run() {
            startMainActivity();
        }
    };

    @Override
    public void onSupportCreate(Bundle savedInstanceState) {
        setVisiable(View.GONE);
        getLayoutInflater().inflate(R.layout.activity_splash, getFrameLayout());
        // On the first run nothing is posted, because the base class moves on to the guide.
        if (!isFirstEnter()) {
            getFrameLayout().postDelayed(mStartMain, DELAY);
        }
    }

    /** Leaving the splash before the delay is up starts nothing. */
    @Override
    protected void onDestroy() {
        getFrameLayout().removeCallbacks(mStartMain);
        super.onDestroy();
    }

    @Override
    public Intent intentGuideActivity() {
        return new Intent(this, GuideActivity.class);
    }

    @Override
    public Intent intentMainActivity() {
        return new Intent(this, MainActivity.class);
    }
}
