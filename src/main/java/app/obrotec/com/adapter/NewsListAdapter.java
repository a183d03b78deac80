/*
 * Feeds a news list with rows in three layouts, chosen by how many images each item has. setData
 * copies items into the adapter's own list and refreshes it. getItemViewType maps the image count
 * to a layout type. getView inflates that layout once per recycled row, keeps a holder in the
 * row's tag and passes it to one of three fill methods. Every fill method writes the title, source
 * and relative time, and the image variants also load pictures through the shared image loader
 * with a placeholder.
 */
package app.obrotec.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.vrku.com.vrku.R;
import app.obrotec.com.api.ImageLoadUtil;
import app.obrotec.com.bean.NewsBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import util.StringUtil;

public class NewsListAdapter extends BaseAdapter{

    /**
     * Adapter-owned copy of the items. setData replaces its contents rather than the reference, so
     * later changes to the caller's list do not show until setData runs again.
     */
    private ArrayList<NewsBean> mList =new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;


    /**
     * Type codes must stay in the range 0 to TYPE_COUNT minus 1, because the list view uses them
     * to index its pools of recycled rows.
     */
    private final int    TYPE_NO_IMAGE   = 0;    //无图新闻
    private final int    TYPE_ONE_IMAGE   = 1;    //1张图新闻
    private final int    TYPE_THREE_IMAGE   = 2;    //三张图新闻
    private final int    TYPE_COUNT			= 3;    //0,1,2


    /**
     * Written on each getView call and read only there. It holds the type of the row being built.
     */
    private int currentType; //当前显示的类型

    public NewsListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }


    /**
     * Clears and refills rather than replacing mList. A null list throws from addAll, and an empty
     * one leaves the list showing no rows.
     */
    public void setData(ArrayList<NewsBean> list)
    {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Maps the image count to a layout. 0 gives the text-only row. 1 or 2 gives the one-image
        // row, so a two-image item shows only its first picture. 3 or more gives the three-image
        // row, which shows the first three.
        int size=mList.get(position).getImages().size();
        if(size==0)
        {
            return  TYPE_NO_IMAGE;
        }
        else if(size>0&&size<3)
        {
            return  TYPE_ONE_IMAGE;
        }
        else if(size>=3)
        {
            return  TYPE_THREE_IMAGE;
        }
        return TYPE_NO_IMAGE;
    }

    /***
     * 新闻条目布局类型
     * @return
     */
    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

            // The list view recycles a row only into a position of the same type, so casting
            // convertView's tag to the matching holder class below holds.
            currentType = getItemViewType(position);
            NewsBean newsBean = mList.get(position);

            ViewHolder1 holder1 = null;
            ViewHolder2 holder2 = null;
            ViewHolder3 holder3 = null;

            switch (currentType) {
                case TYPE_NO_IMAGE:
                    // A fresh row is inflated and given its holder once. Later reuse skips the id
                    // lookups by reading the holder back from the tag.
                    if (convertView == null) {
                        convertView = mInflater.inflate(R.layout.item_news_list01, parent, false);
                        holder1 = new ViewHolder1(convertView);
                        convertView.setTag(holder1);
                    } else {
                        holder1 = (ViewHolder1) convertView.getTag();
                    }
                    setDataToView1(holder1, newsBean);

                    break;
                case TYPE_ONE_IMAGE:
                    if (convertView == null) {
                        convertView = mInflater.inflate(R.layout.item_news_list02, parent, false);
                        holder2 = new ViewHolder2(convertView);
                        convertView.setTag(holder2);
                    } else {
                        holder2 = (ViewHolder2) convertView.getTag();
                    }
                    setDataToView2(holder2, newsBean, position);
                    break;
                case TYPE_THREE_IMAGE:
                    if (convertView == null) {
                        convertView = mInflater.inflate(R.layout.item_news_list03, parent, false);
                        holder3 = new ViewHolder3(convertView);
                        convertView.setTag(holder3);
                    } else {
                        holder3 = (ViewHolder3) convertView.getTag();
                    }
                    setDataToView3(holder3, newsBean);

                    break;
            }
        return convertView;
    }


    //1. 设置无图新闻条目视图
    public void setDataToView1(final ViewHolder1 holder,final NewsBean newsBean) {
        holder.tvNewTitle.setText(newsBean.getPostTitle());
        holder.tvNewSource.setText("来源："+newsBean.getSource());
        // postDate must hold a number as text, or Long.parseLong throws NumberFormatException. The
        // parsed number goes to StringUtil.dayToNow to build the shown time.
        holder.tvTime.setText(StringUtil.dayToNow(Long.parseLong(newsBean.getPostDate())));
    }

    //2. 设置1张图新闻条目视图
    public void setDataToView2(ViewHolder2 holder, final NewsBean newsBean, final int pos) {

        // The first image URL is stored as the view's tag, replacing whatever a recycled row held,
        // before the picture is requested.
        holder.ivNewImg1.setTag(newsBean.getImages().get(0).getGuid());
        ImageLoadUtil.getInstance().displayImage(newsBean.getImages().get(0).getGuid(),
                holder.ivNewImg1,
                R.mipmap.no_content_images);
        holder.tvNewTitle.setText(newsBean.getPostTitle());
        holder.tvNewSource.setText("来源："+newsBean.getSource());
        holder.tvTime.setText(StringUtil.dayToNow(Long.parseLong(newsBean.getPostDate())));
    }



    //3. 设置三张图新闻条目视图
    public void setDataToView3(ViewHolder3 holder, final NewsBean newsBean) {
        holder.tvNewTitle.setText(newsBean.getPostTitle());
        holder.tvNewSource.setText("来源："+newsBean.getSource());
        holder.tvTime.setText(StringUtil.dayToNow(Long.parseLong(newsBean.getPostDate())));

        // Reads indexes 0 to 2. This works because getItemViewType sends only items with three or
        // more images to this method.
        ImageLoadUtil.getInstance().displayImage(newsBean.getImages().get(0).getGuid(),
                holder.ivNewImg1,
                R.mipmap.no_content_images);

        ImageLoadUtil.getInstance().displayImage(newsBean.getImages().get(1).getGuid(),
                holder.ivNewImg2,
                R.mipmap.no_content_images);

        ImageLoadUtil.getInstance().displayImage(newsBean.getImages().get(2).getGuid(),
                holder.ivNewImg3,
                R.mipmap.no_content_images);

    }



    //无图新闻类型
    static class ViewHolder1 {
        @Bind(R.id.tvNewTitle)
        TextView tvNewTitle;
        @Bind(R.id.tvNewSource)
        TextView tvNewSource;
        @Bind(R.id.tvTime)
        TextView tvTime;

        /**
         * ButterKnife fills the annotated fields from the row through the matching ViewBinder
         * class.
         */
        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //一张图新闻类型
    static class ViewHolder2 {
        @Bind(R.id.tvNewTitle)
        TextView tvNewTitle;
        @Bind(R.id.tvNewSource)
        TextView tvNewSource;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.ivNewImg1)
        ImageView ivNewImg1;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }



    //多图新闻类型
    static class ViewHolder3 {

        @Bind(R.id.ivNewImg1)
        ImageView ivNewImg1;
        @Bind(R.id.ivNewImg2)
        ImageView ivNewImg2;
        @Bind(R.id.ivNewImg3)
        ImageView ivNewImg3;
        @Bind(R.id.tvNewTitle)
        TextView tvNewTitle;
        @Bind(R.id.tvNewSource)
        TextView tvNewSource;
        @Bind(R.id.tvTime)
        TextView tvTime;


        ViewHolder3(View view) {
            ButterKnife.bind(this, view);
        }
    }



}
