/*
 * Wires a one-image news row holder. bind finds the title, source, time and first image views by
 * id and assigns them to the holder. unbind sets all four back to null, so the holder no longer
 * points at the row's views.
 */
package app.obrotec.com.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vrku.com.vrku.R;

import butterknife.ButterKnife;

public class NewsListAdapter$ViewHolder2$$ViewBinder<T extends NewsListAdapter.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvNewTitle, "field 'tvNewTitle'");
    target.tvNewTitle = finder.castView(view, R.id.tvNewTitle, "field 'tvNewTitle'");
    view = finder.findRequiredView(source, R.id.tvNewSource, "field 'tvNewSource'");
    target.tvNewSource = finder.castView(view, R.id.tvNewSource, "field 'tvNewSource'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // The image view is required too, so the one-image layout must contain ivNewImg1 or binding
    // fails.
    view = finder.findRequiredView(source, R.id.ivNewImg1, "field 'ivNewImg1'");
    target.ivNewImg1 = finder.castView(view, R.id.ivNewImg1, "field 'ivNewImg1'");
  }

  @Override public void unbind(T target) {
    target.tvNewTitle = null;
    target.tvNewSource = null;
    target.tvTime = null;
    target.ivNewImg1 = null;
  }
}
