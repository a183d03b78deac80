/*
 * Supplies a three-tab pager. The titles array sets the tab count and labels, and getItem returns
 * a video, image or game fragment for positions 0, 1 and 2. Each fragment is created on first
 * request and the cached instance is reused after that.
 */
package app.obrotec.com.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.SupportFragment;
import app.obrotec.com.fragment.VRImageFragment_Three;
import app.obrotec.com.fragment.VRVideoFragment_one;
import app.obrotec.com.fragment.VrGameFragment;

public class VrVideoPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    /**
     * The cache names skip m2. Positions 0, 1 and 2 map to m1, m3 and m4.
     */
    private VRVideoFragment_one m1;
    private VRImageFragment_Three m3;
    private VrGameFragment m4;

    public VrVideoPagerAdapter(FragmentManager fm,String[] title) {
        super(fm);
        this.titles =title;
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
        // Typed as the shared base of the three fragments. Any position other than 0 to 2 returns
        // null, so titles must hold three entries.
        SupportFragment fragment = null;
        switch (position) {
            case 0:
                if (m1 == null) {
                    m1 = new VRVideoFragment_one();
                }
                fragment = m1;
                break;

            case 1:
                if (m3 ==null) {
                    m3 = new VRImageFragment_Three();
                }
                fragment = m3;
                    break;

                case 2:
                    if (m4==null) {
                        m4 = new VrGameFragment();
                    }
                    fragment = m4;
                    break;
                }

                return fragment;
            }
    }
