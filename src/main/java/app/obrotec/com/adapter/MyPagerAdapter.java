/*
 * Supplies a tabbed pager with news pages. The titles array fixes how many tabs exist and what
 * each is labelled, and getItem hands out one of six news fragments by position. Each fragment is
 * created on first request and then kept in a field, so a later request for the same position
 * returns the same instance instead of a new one.
 */
package app.obrotec.com.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.obrotec.com.fragment.NewsFragment;
import app.obrotec.com.fragment.NewsFragment_five;
import app.obrotec.com.fragment.NewsFragment_four;
import app.obrotec.com.fragment.NewsFragment_one;
import app.obrotec.com.fragment.NewsFragment_six;
import app.obrotec.com.fragment.NewsFragment_three;
import app.obrotec.com.fragment.NewsFragment_two;

public class MyPagerAdapter extends FragmentPagerAdapter {

    /**
     * Tab labels. The array's length is the page count, so it must not be null, and only positions
     * 0 to 5 have a fragment in getItem.
     */
    private String[] titles;
    /**
     * Cached page instances, one per position from 0 to 5, filled lazily by getItem.
     */
    private NewsFragment_one m1 ;
    private NewsFragment_two m2 ;
    private NewsFragment_three m3 ;
    private NewsFragment_four m4 ;
    private NewsFragment_five m5;
    private NewsFragment_six m6;
    public MyPagerAdapter(FragmentManager fm,String[] title) {
        super(fm);
        this.titles = title;

    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Declared as the common base type so that each case can assign its own subclass. A
        // position outside 0 to 5 matches no case and leaves this null.
        NewsFragment fragment = null;
        switch (position) {
            case 0:
                if (m1 == null) {
                    m1 = new NewsFragment_one();
                }
                fragment = m1;
                break;

            case 1:
                if (m2 == null) {
                    m2 =new NewsFragment_two();
                }
                fragment = m2;
                break;

            case 2:
                if (m3 ==null) {
                    m3 = new NewsFragment_three();
                }
                fragment = m3;
                break;

            case 3:
                if (m4==null) {
                    m4 = new NewsFragment_four();
                }
                fragment = m4;
                break;

            case 4:
                if (m5 == null) {
                    m5 = new NewsFragment_five();
                }
                fragment = m5;
                break;

            case 5:
                if (m6 == null) {
                    m6 = new NewsFragment_six();
                }
                fragment = m6;
                break;
        }

        return fragment;
    }
}
