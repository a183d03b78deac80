/*
 * Base fragment that leaves view creation to onSupportCreateView and offers title-bar lookups, a
 * lazily created progress dialog and analytics page tracking. The waiting dialog uses the same
 * delayed-hide scheme as SupportActivity: hiding is posted 500 ms later on the SupportData
 * handler, and a show cancels any pending hide.
 */
package app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.xiaozhu.com.mylibrary.R;

import com.umeng.analytics.MobclickAgent;

import util.LogUtil;

import view.ProgressDialog;

public abstract class SupportFragment extends Fragment {
    private RelativeLayout supportBar;
    private ImageView mIvBack;
    private TextView supportBarTitle;
    private ProgressDialog mProgressDialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The subclass builds the whole view; nothing is added around it.
        return onSupportCreateView(inflater,container,savedInstanceState);
    }

    public abstract  View onSupportCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState);

    /**
     * Must be called with the inflated view before the title getters, which return null until
     * then.
     */
    public void getTitleBar(View view) {
        supportBarTitle = (TextView) view.findViewById(R.id.supportBarTitle);
        supportBar = (RelativeLayout) view.findViewById(R.id.supportBar);
        mIvBack = (ImageView) view.findViewById(R.id.ivBack);
    }

    public ImageView getTitleBarLeft(){
        return mIvBack;
    }

    public TextView getTitleTextView() {
        return supportBarTitle;
    }

    public RelativeLayout getTopBarView(){
        return supportBar;
    }

    public ProgressDialog getProgressDialog(){
        // Created on first use with the host activity, so the fragment has to be attached before
        // the first call.
        if (mProgressDialog == null){
            mProgressDialog = new ProgressDialog(getActivity());
        }
        return mProgressDialog;
    }

    public void showWaiting(String msg){
        if (getProgressDialog() != null){
            // Removing the pending hide keeps a quick hide-then-show sequence from closing the new
            // dialog.
            SupportData.getInstance().getHandler().removeCallbacks(mHideWaiting);
            getProgressDialog().show(msg);
        }
    }
    public void showWaiting() {
        LogUtil.e("---======++++++"+(getProgressDialog()!=null));
        if (getProgressDialog() != null){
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
        if (getProgressDialog() != null){
            // Hiding is posted 500 ms later on the shared handler.
            SupportData.getInstance().getHandler().postDelayed(mHideWaiting,500);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only page names are tracked here; session timing comes from the host SupportActivity.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
