/*
 * Hosts two fragments in main_content and switches between them from two tab views. Both fragments
 * are created with the activity. showTab adds each one the first time it is shown and after that
 * only hides and shows it, so each fragment keeps its state across tab changes. The tab views'
 * selected flags follow whichever fragment is visible.
 */
package app.obrotec.com.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import app.SupportActivity;
import app.vrku.com.vrku.R;
import app.obrotec.com.fragment.MainFragment;
import app.obrotec.com.fragment.VRVideoFragment;

/**
 * 主界面: news (MainFragment) and discover (VRVideoFragment), switched by the bar at the bottom.
 * The fragments draw their own bars; back twice exits.
 */
public class MainActivity extends SupportActivity implements View.OnClickListener {
    private Fragment mNewsFragment = new MainFragment();
    private Fragment mDiscoverFragment = new VRVideoFragment();
    private View mTabNews;
    private View mTabDiscover;

    @Override
    public void onSupportCreate(Bundle savedInstanceState) {
        setVisiable(View.GONE);
        viewStatusBar.setVisibility(View.GONE);
        getLayoutInflater().inflate(R.layout.activity_main, getFrameLayout());
        mTabNews = findViewById(R.id.tvTabNews);
        mTabDiscover = findViewById(R.id.tvTabDiscover);
        mTabNews.setOnClickListener(this);
        mTabDiscover.setOnClickListener(this);
        // The news tab is the one shown at start.
        showTab(mTabNews);
    }

    @Override
    public void onClick(View v) {
        showTab(v);
    }

    /** Shows the fragment of the tab, adding it on its first use, and hides the other. */
    private void showTab(View tab) {
        boolean news = tab == mTabNews;
        Fragment show = news ? mNewsFragment : mDiscoverFragment;
        Fragment hide = news ? mDiscoverFragment : mNewsFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!show.isAdded()) {
            transaction.add(R.id.main_content, show);
        }
        if (hide.isAdded()) {
            transaction.hide(hide);
        }
        transaction.show(show).commit();
        // Running the transaction now makes isAdded true at once; without it, a quick second tap
        // could still see the fragment as not added and add it twice.
        getSupportFragmentManager().executePendingTransactions();
        // Exactly one tab view is marked selected: the one whose fragment is showing.
        mTabNews.setSelected(news);
        mTabDiscover.setSelected(!news);
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }
}
