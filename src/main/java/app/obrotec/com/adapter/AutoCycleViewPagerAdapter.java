/*
 * Turns each banner in a list into a pager page. Each page is a new ImageView added to the
 * container, and that same view is the page's key, so isViewFromObject compares identity and
 * destroyItem removes the view again.
 */
package app.obrotec.com.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.vrku.com.vrku.R;
import app.obrotec.com.api.ImageLoadUtil;
import app.obrotec.com.bean.BannerBean;

import java.util.ArrayList;

/**
 * One page a banner: its image, with its title as the description.
 */
public class AutoCycleViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * The list is stored as given, not copied, so getCount reflects the list's size at each call.
     */
    private ArrayList<BannerBean> mList;

    public AutoCycleViewPagerAdapter(Context context, ArrayList<BannerBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerBean banner = mList.get(position);
        ImageView imageView = new ImageView(mContext);
        // CENTER_CROP fills the whole page and crops whatever part of the image falls outside it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setContentDescription(banner.getTitle());
        ImageLoadUtil.getInstance().displayImage(banner.getImageUrl(), imageView, R.mipmap.no_content_images);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
