/*
 * Wires the video row holder. bind finds the name text, the picture and the clickable row
 * container by id and stores them in the holder, and unbind clears all three. The picture comes
 * from the id icon but lands in the field iv, as the quoted name records.
 */
package app.obrotec.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vrku.com.vrku.R;

import butterknife.ButterKnife;

public class VrVideoListAdapter$ViewHolder$$ViewBinder<T extends VrVideoListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_infotv, "field 'video_infotv'");
    target.video_infotv = finder.castView(view, R.id.video_infotv, "field 'video_infotv'");
    view = finder.findRequiredView(source, R.id.icon, "field 'iv'");
    target.iv = finder.castView(view, R.id.icon, "field 'iv'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  @Override public void unbind(T target) {
    target.video_infotv = null;
    target.iv = null;
    target.ll = null;
  }
}
