/*
 * Builds the home screen: a status bar spacer, a tab strip over a pager of six news pages, and a
 * search entry. The root view is inflated and set up once and kept in a field; later calls detach
 * it from its old parent and return it again. setViewPager styles the tabs, links them to the
 * pager and records an analytics count on each page change. processLogic marks the first tab as
 * selected shortly after setup. Tab text colours are set by hand, by walking the strip's first
 * child.
 */
package app.obrotec.com.fragment;

import android.content.Intent;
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
import app.obrotec.com.activity.SearchActivity;
import app.obrotec.com.adapter.MyPagerAdapter;
import com.astuetz.PagerSlidingTabStrip;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class MainFragment extends SupportFragment {

    @Bind(R.id.tabs)
    PagerSlidingTabStrip mTabs;
    @Bind(R.id.pager)
    ViewPager mPager;
    @Bind(R.id.viewStatusBar)
    View viewStatusBar;
    private View view;

    /**
     * The array length sets how many tabs setSelectTextColor colours, and positions 0 to 5 line up
     * with the count events in onPageSelected.
     */
    final String[] titles = {"头条", "资讯", "视频", "游戏", "测评", "技术"};

    private NewsFragment_one m1;
    /**
     * The last background built by changeColor; once it is set, the next call fades from it to the
     * new one.
     */
    private Drawable oldBackground = null;

    @Override
    public View onSupportCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across view recreation, so binding, setViewPager and processLogic run
        // once per fragment instance.
        if (view == null) {
            view = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_main, null);
            ButterKnife.bind(this, view);

            // From KitKat on, the spacer is as tall as the activity's mStatusBarHeight; on older
            // versions it has zero height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                viewStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ((SupportActivity) getActivity()).mStatusBarHeight));
            } else {
                viewStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0));
            }
            setViewPager();
            processLogic();
        }
        // The kept view may still sit in the container of an earlier creation, and Android refuses
        // to add a view that already has a parent, so it is removed first.
        ViewGroup vg = (ViewGroup) view.getParent();
        if (vg != null) {
            vg.removeView(view);
        }

        return view;
    }

    public void setViewPager() {
        // Keeps one page on each side of the current page alive.
        mPager.setOffscreenPageLimit(1);
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), titles);
        mPager.setAdapter(adapter);

        // 4 dp in pixels; at density 2.0 that gives an 8 px gap between pages.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mPager.setPageMargin(pageMargin);
        setTabsValue();
        changeColor();
        // The strip becomes the pager's listener and passes page events on, so the listener below
        // goes on the strip; setting one on the pager directly would replace the strip's own.
        mTabs.setViewPager(mPager);

        mTabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The tab text is recoloured first, and then a count event named for the page is
                // recorded; positions outside 0 to 5 record nothing.
                setSelectTextColor(position, titles);
                switch (position) {
                    case 0:
                        MainData.onUmengCountEvent(getActivity(), "main_toutiao");
                        break;
                    case 1:
                        MainData.onUmengCountEvent(getActivity(), "main_mess");
                        break;
                    case 2:
                        MainData.onUmengCountEvent(getActivity(), "main_video");
                        break;
                    case 3:
                        MainData.onUmengCountEvent(getActivity(), "main_game");
                        break;
                    case 4:
                        MainData.onUmengCountEvent(getActivity(), "main_test");
                        break;
                    case 5:
                        MainData.onUmengCountEvent(getActivity(), "main_tech");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    public void processLogic() {
        // A Handler made here posts to this thread's looper; after 200 ms tab 0 is coloured as the
        // selected one.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                if (m1 == null) {
                    m1 = new NewsFragment_one();
                }

                setSelectTextColor(0, titles);
            }
        }, 200);
    }

    private void setTabsValue() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mTabs.setShouldExpand(true);
        mTabs.setDividerColor(Color.TRANSPARENT);
        // The int cast truncates 0.1 dp: at density 3.0 it is 0.3 px, which becomes a 0 px
        // underline.
        mTabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f, dm));
        mTabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        // The strip is given pixels already scaled from 16 sp.
        mTabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));
        // changeColor runs right after this in setViewPager and replaces this indicator colour.
        mTabs.setIndicatorColor(getResources().getColor(R.color.main_tab_selector_text));
        mTabs.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), Typeface.NORMAL);
        mTabs.setTabBackground(0);
    }

    /**
     * Treats the strip's first child as the LinearLayout with one view per tab. Views that are not
     * TextViews are skipped, and getChildAt gives null past the last tab, which also fails the
     * check.
     */
    private void setSelectTextColor(int pos, String[] titles) {
        for (int i = 0; i < titles.length; i++) {
            View v = mTabs.getChildAt(0);
            v = ((LinearLayout) v).getChildAt(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;

                if (pos == i) {
                    tv.setTextColor(getResources().getColor(R.color.main_tab_selector_text));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.black_third));
                }
            }
        }
    }

    private void changeColor() {

        int newColor = getResources().getColor(R.color.main_tab_selector_line);
        mTabs.setIndicatorColor(newColor);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            Drawable colorDrawable = new ColorDrawable(newColor);
            Drawable bottomDrawable = getResources().getDrawable(R.mipmap.actionbar_bottom);
            LayerDrawable ld = new LayerDrawable(new Drawable[] { colorDrawable, bottomDrawable });
            // The first call has no earlier background to fade from; each later call builds a 200
            // ms transition from the previous layer drawable.
            if (oldBackground == null) {
                // Before Jelly Bean MR1 the drawable gets the handler-backed callback so that its
                // scheduled frames run.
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

    private final Handler handler = new Handler();
    /**
     * Runs a drawable's scheduled steps on the fragment's handler; invalidation requests are
     * ignored.
     */
    private Drawable.Callback drawableCallback = new Drawable.Callback() {

        @Override
        public void invalidateDrawable(Drawable who) {

        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            // when is in uptime milliseconds, which is the time base postAtTime expects.
            handler.postAtTime(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            handler.removeCallbacks(what);
        }
    };

    /**
     * Opens the search screen first, then records the main_search count event.
     */
    @OnClick(R.id.relSearch)
    void onSearch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
        //umeng加点
        MainData.onUmengCountEvent(getActivity(), "main_search");
    }
}
