/*
 * Shows a list of banners in an auto-scrolling, wrapping pager with a page indicator. newInstance
 * stores the list in the fragment arguments, and onSupportCreateView reads it back to build the
 * adapter chain. onResume and onPause start and stop the scrolling. newInstance returns null for a
 * null or empty list, so callers must handle a missing fragment.
 */
package app.obrotec.com.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.SupportFragment;
import app.vrku.com.vrku.R;
import app.obrotec.com.adapter.AutoCycleViewPagerAdapter;
import app.obrotec.com.adapter.InfinitePagerAdapter;
import app.obrotec.com.bean.BannerBean;
import app.obrotec.com.view.autoscrollviewpager.AutoScrollViewPager;
import app.obrotec.com.view.autoscrollviewpager.InfiniteImagePageIndicator;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class AutoScrollFragment extends SupportFragment {
    public static AutoScrollFragment newInstance(ArrayList<BannerBean> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        Bundle bundle = new Bundle();  //Bundle是Android在Intent中传递信息用的类，可以将要传递的信息包装进bundle然后再putExtra到Intent中
        bundle.putParcelableArrayList("list", list); //同样需要对model进行序列化，并打入bundle
        AutoScrollFragment fragment = new AutoScrollFragment();
        fragment.setArguments(bundle); //再将bundle传入Fragment
        return fragment;
    }
    @Bind(R.id.view_pager)
    AutoScrollViewPager mViewPager;
    @Bind(R.id.indicator)
    InfiniteImagePageIndicator mIndicator;

    @Override
    public View onSupportCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_banner, null);
        ButterKnife.bind(this, rootView);
        // The key must match the one newInstance writes; a fragment built without newInstance has
        // null arguments here.
        ArrayList<BannerBean> arrayList = getArguments().getParcelableArrayList("list");
        AutoCycleViewPagerAdapter adapter = new AutoCycleViewPagerAdapter(getActivity(), arrayList);
        // The banner adapter is wrapped for endless paging, and the indicator is attached only
        // after the pager has that adapter.
        mViewPager.setAdapter(new InfinitePagerAdapter(adapter));
        //Setting the Infinite indicator to ViewPager
        mIndicator.setViewPager(mViewPager);
        //auto scroll interval of viewpager
        mViewPager.setInterval(3000);
        return rootView;
    }

    /**
     * Stop auto scroll when onPause
     */
    @Override
    public void onPause() {
        // Auto scroll is stopped here, and onResume starts it again.
        super.onPause();
        //
        // Stop auto scroll when onPause
        //
        mViewPager.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopAutoScroll in onPause, so the banners move only while the fragment is
        // resumed.
        mViewPager.startAutoScroll();
    }

}
