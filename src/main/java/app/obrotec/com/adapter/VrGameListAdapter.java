/*
 * Binds VR items to recycler rows that show a name and a cover image. setData swaps in a new list
 * and redraws every row. Until setData is called the item count is zero, so onBindViewHolder is
 * only reached once a list is set.
 */
package app.obrotec.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.vrku.com.vrku.R;
import app.obrotec.com.api.ImageLoadUtil;
import app.obrotec.com.bean.VrVideoBean;

import java.util.ArrayList;

/**
 * VR game rows: cover and name; no list (null) shows no rows.
 */
public class VrGameListAdapter extends RecyclerView.Adapter<VrGameListAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<VrVideoBean> mList;

    public VrGameListAdapter(Context context) {
        mContext = context;
    }

    public void setData(ArrayList<VrVideoBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false inflates the row with the parent's layout params but leaves attaching it
        // to RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rowlayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VrVideoBean game = mList.get(position);
        holder.name.setText(game.getVr_video_name());
        // Each bind starts a load for the item's cover, and no_content_images shows until the
        // image arrives.
        ImageLoadUtil.getInstance().displayImage(game.getImage_url(), holder.cover, R.mipmap.no_content_images);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up each child view once per row view, so later binds reuse the found views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView cover;

        ViewHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.video_infotv);
            cover = (ImageView) v.findViewById(R.id.icon);
        }
    }
}
