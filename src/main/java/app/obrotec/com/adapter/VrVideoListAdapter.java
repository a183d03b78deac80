/*
 * Shows VR items as rows with a picture and a scrolling name, and opens a viewer when a row is
 * tapped. setData swaps in the item list. onBindViewHolder loads the picture, starts the name's
 * marquee and attaches a click handler. That handler reads flag and mIsVrModel at tap time, so it
 * picks between the image viewer and the video player using their values at that moment.
 */
package app.obrotec.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vrku.com.vrku.R;
import app.obrotec.com.activity.VRImageActivity;
import app.obrotec.com.activity.VRVideoActivity;
import app.obrotec.com.api.ImageLoadUtil;
import app.obrotec.com.bean.VrVideoBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class VrVideoListAdapter extends RecyclerView.Adapter<VrVideoListAdapter.ViewHolder>{

	private ArrayList<VrVideoBean> mLists=new ArrayList<>();
	private  Context context;
	/**
	 * -1 means taps open the video player. setIntentAct sets it to 0, after which taps open the
	 * image viewer, and nothing here sets it back.
	 */
	private  int flag=-1;
	public boolean mIsVrModel;

	/**
	 * isVrModel is the mode a tapped video opens in, until a caller sets the public field.
	 */
	public VrVideoListAdapter(Context ctx,boolean isVrModel) {
		context = ctx;
		mIsVrModel = isVrModel;
	}

	public void setIntentAct() {
		flag = 0;
	}

	/**
	 * 设置视频数据
	 * @param list
     */
	public void setData(ArrayList<VrVideoBean> list) {
		// Keeps the caller's list itself, so changes the caller makes later must be followed by a
		// notify call before they show.
		this.mLists=list;
		notifyDataSetChanged();
	}

	//创建RecyclerView需要的ViewHolder
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout, parent, false);
		return new ViewHolder(v);
	}

	//绑定数据
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		holder.ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The stored context may not be an activity, and starting an activity from a
				// non-activity context needs FLAG_ACTIVITY_NEW_TASK, so both branches set it.
				if (flag!=-1) {
					Intent i = new Intent(context, VRImageActivity.class);
					i.putExtra("fpath", mLists.get(position).getUrl());
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
				}else
				{
					Intent i = new Intent(context, VRVideoActivity.class);
					i.putExtra("fpath", mLists.get(position).getUrl());
					i.putExtra("isVrModel", mIsVrModel);
					i.putExtra("title",mLists.get(position).getVr_video_name());
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
				}
			}
		});
		ImageLoadUtil.getInstance().displayImage(mLists.get(position).
				getImage_url(), holder.iv, R.mipmap.no_content_images);
		// Marquee scrolling runs only on a selected TextView, so the name is marked selected along
		// with the marquee ellipsize mode.
		holder.video_infotv.setSelected(true);
		holder.video_infotv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		holder.video_infotv.setText(mLists.get(position).getVr_video_name());
	}

	//获取数据的数量
	@Override
	public int getItemCount() {
		return mLists.size();
	}

	//自定义的ViewHolder，持有每个Item的的所有界面元素
	public class ViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.video_infotv)
		public
         TextView video_infotv;
		@Bind(R.id.icon)
		public
         ImageView iv;
		@Bind(R.id.ll)
		public
        LinearLayout ll;

		public ViewHolder(View v) {
			super(v);
			ButterKnife.bind(this,v);
		}
	}
}
