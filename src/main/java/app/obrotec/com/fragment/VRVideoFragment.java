/*
 * Hosts a two-tab pager of VR videos and VR images under a styled tab strip. The layout is built
 * once: a spacer is sized to the status bar, the pager gets a VrVideoPagerAdapter over titles, and
 * the tab strip is styled, coloured and linked to the pager. setSelectTextColor marks the selected
 * tab, first after a 200 ms delay and then on each page change. Each page change also records a
 * count event for the page shown.
 */
package app.obrotec.com.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.SupportActivity;
import app.SupportFragment;
import app.vrku.com.vrku.R;
import app.obrotec.com.MainData;
import app.obrotec.com.adapter.VrVideoPagerAdapter;
import com.astuetz.PagerSlidingTabStrip;

import butterknife.Bind;
import butterknife.ButterKnife;

public class VRVideoFragment extends SupportFragment {
    private View view;
    /**
     * The order fixes the tab positions: indexes 0 and 1 are the ones onPageSelected counts, and
     * setSelectTextColor loops over this array's length.
     */
    final String[] titles = {"VR视频","VR图片"};
    @Bind(R.id.viewStatusBar)
    View viewStatusBar;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @Bind(R.id.pager)
    ViewPager mPager;

    private VRVideoFragment_one m1;

    /**
     * The last layered drawable built by changeColor; when set, the next call cross-fades from it.
     */
    private Drawable oldBackground = null;
    private final Handler handler = new Handler();
    /**
     * Runs drawable animation steps on handler; it is attached only below API 17.
     */
    private Drawable.Callback drawableCallback = new Drawable.Callback() {

        @Override
        public void invalidateDrawable(Drawable who) {

        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            handler.postAtTime(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            handler.removeCallbacks(what);
        }
    };

    @Override
    public View onSupportCreateView ( LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState){
        // Built once and kept, so a re-created view keeps its pager and tabs.
        if (view == null) {
            view = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_vrvideo, null);
            ButterKnife.bind(this, view);

         // On API 19 and up the spacer takes the activity's mStatusBarHeight; below that it
         // collapses to zero height.
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            viewStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ((SupportActivity)getActivity()).mStatusBarHeight));
         }else{
            viewStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0));
        }
            // setViewPager must run first, because it fills the tab strip whose children
            // processLogic recolours.
            setViewPager();
            processLogic();

        }
        // A reused view may still have a parent; it is removed before the view is reattached.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        return view;
    }

    public void setViewPager()
    {
        // With two pages, a limit of one keeps both pages alive.
        mPager.setOffscreenPageLimit(1);
        VrVideoPagerAdapter p = new VrVideoPagerAdapter(getChildFragmentManager(),titles);
        mPager.setAdapter(p);

        // Converts 4 dp to pixels, for example 8 px at density 2.0.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mPager.setPageMargin(pageMargin);

        // Styling comes before changeColor, so the indicator colour set there replaces the one
        // from setTabsValue.
        setTabsValue();
        changeColor();
        mTabs.setViewPager(mPager);

        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Recolours the tab texts, then records a count event named after the page shown.
                setSelectTextColor(position, titles);
                if (position == 0) {
                    MainData.onUmengCountEvent(getActivity(),"find_vrvideo");
                } else if (position == 1) {
                    MainData.onUmengCountEvent(getActivity(), "find_image");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }


    public void processLogic(){
        // The handler belongs to the calling thread's looper. After 200 ms, tab 0 gets the
        // selected colour, matching the pager's first page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(m1==null) {
                    m1 = new VRVideoFragment_one();
                }
                   setSelectTextColor(0,titles);
            }
        }, 200);
    }

    private void setTabsValue(){
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mTabs.setShouldExpand(true);
        mTabs.setDividerColor(Color.TRANSPARENT);
        // Sizes are converted from dp or sp to pixels and truncated. For example, the 0.1 dp
        // underline is 0.3 px at density 3 and becomes 0, while the 2 dp indicator becomes 6 px.
        mTabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f, dm));//0.1
        mTabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));//2
        mTabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));//16
        mTabs.setIndicatorColor(getResources().getColor(R.color.main_tab_selector_text));
        mTabs.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), Typeface.NORMAL);
        mTabs.setTabBackground(0);
    }

    /**
     * Assumes the strip's first child is a LinearLayout holding one TextView per title, in order.
     * The tab at position gets main_tab_selector_text and every other tab gets black_third.
     */
    private void setSelectTextColor(int position,String[] tablist){
        for (int i = 0; i < tablist.length; i++) {
            View view = mTabs.getChildAt(0);
            View viewText = ((LinearLayout)view).getChildAt(i);
            TextView tabTextView = (TextView) viewText;
            if (tabTextView instanceof TextView) {
                if (position == i) {
                    tabTextView.setTextColor(getResources().getColor(R.color.main_tab_selector_text));
                } else {
                    tabTextView.setTextColor(getResources().getColor(R.color.black_third));
                }
            }
        }
    }

    /**
     * Sets the indicator to main_tab_selector_line. On API 11 and up it also layers that colour
     * under actionbar_bottom and keeps the layer in oldBackground. The first call only attaches
     * the callback; later calls cross-fade from the previous layer over 200 ms.
     */
    private void changeColor() {
        int newColor = getResources().getColor(R.color.main_tab_selector_line);
        mTabs.setIndicatorColor(newColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Drawable colorDrawable = new ColorDrawable(newColor);
            Drawable bottomDrawable = getResources().getDrawable(R.mipmap.actionbar_bottom);
            LayerDrawable ld = new LayerDrawable(new Drawable[] { colorDrawable, bottomDrawable });
            if (oldBackground == null) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    ld.setCallback(drawableCallback);
                }
            } else {
                TransitionDrawable td = new TransitionDrawable(new Drawable[] { oldBackground, ld });
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    td.setCallback(drawableCallback);
                }
                td.startTransition(200);

            }
            oldBackground = ld;
        }
    }


}
