/*
 * Wires a three-image news row holder. bind resolves the three image views first, then the title,
 * source and time texts, and unbind nulls the same six fields. Every lookup is required, so the
 * three-image layout must define all six ids.
 */
package app.obrotec.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vrku.com.vrku.R;

import butterknife.ButterKnife;

public class NewsListAdapter$ViewHolder3$$ViewBinder<T extends NewsListAdapter.ViewHolder3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Image ids come first here. The order only decides which missing id is reported, since a
    // failed required lookup ends binding at that point.
    view = finder.findRequiredView(source, R.id.ivNewImg1, "field 'ivNewImg1'");
    target.ivNewImg1 = finder.castView(view, R.id.ivNewImg1, "field 'ivNewImg1'");
    view = finder.findRequiredView(source, R.id.ivNewImg2, "field 'ivNewImg2'");
    target.ivNewImg2 = finder.castView(view, R.id.ivNewImg2, "field 'ivNewImg2'");
    view = finder.findRequiredView(source, R.id.ivNewImg3, "field 'ivNewImg3'");
    target.ivNewImg3 = finder.castView(view, R.id.ivNewImg3, "field 'ivNewImg3'");
    view = finder.findRequiredView(source, R.id.tvNewTitle, "field 'tvNewTitle'");
    target.tvNewTitle = finder.castView(view, R.id.tvNewTitle, "field 'tvNewTitle'");
    view = finder.findRequiredView(source, R.id.tvNewSource, "field 'tvNewSource'");
    target.tvNewSource = finder.castView(view, R.id.tvNewSource, "field 'tvNewSource'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  /**
   * Clearing every field lets the row's views be released while the holder object itself lives on.
   */
  @Override public void unbind(T target) {
    target.ivNewImg1 = null;
    target.ivNewImg2 = null;
    target.ivNewImg3 = null;
    target.tvNewTitle = null;
    target.tvNewSource = null;
    target.tvTime = null;
  }
}
