/*
 * Base screen that wraps every subclass layout in a shared frame with a title bar, a status-bar
 * spacer, a progress dialog and analytics paging. onCreate registers the screen with the
 * SupportData singleton, sets a translucent status bar, inflates the shell layout, and only then
 * calls the subclass hook onSupportCreate. The subclass is expected to place its own views into
 * getFrameLayout. Waiting dialogs and the press-twice exit rely on the shared SupportData handler
 * and activity list, so SupportData must already be initialised.
 */
package app;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.xiaozhu.com.mylibrary.R;

import com.umeng.analytics.MobclickAgent;

import util.LogUtil;
import util.ToastUtil;

import view.ProgressDialog;
import view.RYJEmptyView;

public abstract class SupportActivity extends FragmentActivity {
    private RelativeLayout supportBar;
    private TextView supportBarTitle;
    private ProgressDialog mProgressDialog;
    /**
     * Time of the last back press counted by exitApp; starting at 0 means the first press always
     * counts as a first press.
     */
    private Long mExitTime = 0L;
    /**
     * Height in pixels read from the platform dimension; 0 when the resource is not found.
     */
    public int mStatusBarHeight;
    public View viewStatusBar;
    private TextView mTvBarRight;
    private FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering here and removing in onDestroy keeps the shared activity list matching the
        // live screens that finishAllActivities closes.
        super.onCreate(savedInstanceState);
        SupportData.getInstance().addActivity(this);
        // Created before the subclass hook so showWaiting works from onSupportCreate.
        initProgressDialog();
        mStatusBarHeight = getStatusBarHeight();
        // The window flag is set before setContentView so the layout is drawn under the status bar
        // from the start.
        initWindow();
        setContentView(R.layout.activity_support);
        mFrameLayout = (FrameLayout) findViewById(R.id.frame_content);
        supportBarTitle = (TextView) findViewById(R.id.supportBarTitle);
        supportBar = (RelativeLayout) findViewById(R.id.supportBar);
        mTvBarRight = (TextView) findViewById(R.id.tvBarRight);
        viewStatusBar = findViewById(R.id.viewStatusBar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//只有4.4以上设置
            // On 4.4 and newer the content runs under the translucent bar, so this spacer pushes
            // the title bar down by exactly the bar height.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mStatusBarHeight);
            viewStatusBar.setLayoutParams(lp);
        } else {
            // Older versions get no translucent bar, so the spacer collapses to zero height.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            viewStatusBar.setLayoutParams(lp);
        }
        // Runs after all shell views are bound, so subclasses may use the title bar getters and
        // the frame here.
        onSupportCreate(savedInstanceState);

        // Set after the subclass hook, so listener callbacks can reach views the subclass has
        // added.
        loadEmptyView();
    }

    public void initWindow() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Looks up the platform dimension by name; if the id is 0 the method returns 0, and on 4.4+
     * the spacer is then given no height.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public void loadEmptyView() {

        // The listener is stored on the shared singleton; each screen sets it again when it
        // resumes, so only the screen in front reacts and none that is gone.
        SupportData.getInstance().getOnNetItemListener(new SupportData.OnNetItemListener() {
            @Override
            public void noNet() {
                 LogUtil.i("OnNetItemListener==noNet");
            }

            @Override
            public void netError() {
                LogUtil.i("OnNetItemListener==netError");
            }

            @Override
            public void noData() {
                LogUtil.i("OnNetItemListener==noData");
                // Each noData call adds another empty view on top of the frame's existing
                // children.
                RYJEmptyView ryjEmptyView = new RYJEmptyView(SupportActivity.this);
                ryjEmptyView.setTitle("暂无数据");
                getFrameLayout().addView(ryjEmptyView.getView());
            }

        });
    }

    public FrameLayout getFrameLayout() {
        return mFrameLayout;
    }

    /**
     * Only wires the back arrow to finish; nothing is returned, and the title views are already
     * bound in onCreate.
     */
    public void getTitleBar() {
        ImageView mIvBack = (ImageView) findViewById(R.id.ivBack);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public TextView getTitleBarRight() {
        // Asking for the right-hand text always makes it visible, so call this only on screens
        // that use it.
        mTvBarRight.setVisibility(View.VISIBLE);
        return mTvBarRight;
    }

    public TextView getTitleTextView() {
        return supportBarTitle;
    }

    public RelativeLayout getTopBar() {
        return supportBar;
    }

    public void setVisiable(int visiable) {
        supportBar.setVisibility(visiable);
    }

    private void initProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
    }

    public ProgressDialog getProgressDialog() {
        return mProgressDialog;
    }


    public void showWaiting(String msg) {
        if (getProgressDialog() != null) {
            // Cancels any pending delayed hide, so a show soon after hideWaiting keeps the dialog
            // on screen instead of closing it.
            SupportData.getInstance().getHandler().removeCallbacks(mHideWaiting);
            getProgressDialog().show(msg);
        }
    }

    public void showWaiting() {
        // Logs whether a dialog exists before trying to show it.
        LogUtil.e("---======++++++" + (getProgressDialog() != null));
        if (getProgressDialog() != null) {
            SupportData.getInstance().getHandler().removeCallbacks(mHideWaiting);
            getProgressDialog().show();
        }
    }

    /** The delayed hide; a show within its 500 ms cancels it. */
    private Runnable mHideWaiting = new Runnable() {
        @Override
        public void run() {
            getProgressDialog().hide();
        }
    };

    public void hideWaiting() {
            //延迟500毫秒隐藏进度条
        if (getProgressDialog() != null) {
            // Hiding is delayed 500 ms on the shared handler.
            SupportData.getInstance().getHandler().postDelayed(mHideWaiting, 500);
        }
    }


    /**
     * Subclass setup hook, called from onCreate after the shell layout is bound and before
     * loadEmptyView.
     */
    public abstract void onSupportCreate(Bundle savedInstanceState);

    public void exitApp() {
        // Press-twice exit: a first press at t=10000 ms stores that time; a second at 11500 ms is
        // 1500 ms later, which is not over 2000, so the app exits; at 12500 ms the toast is shown
        // again instead.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtil.showLong("再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            // Finishes every registered screen and kills the process.
            SupportData.getInstance().exit();
            super.onBackPressed();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses the concrete subclass name, so each screen is reported separately.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);          //统计时长
        // Takes back the shared listener from whichever screen set it last.
        loadEmptyView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);//统计时长
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SupportData.getInstance().removeActivity(this);
    }
}
