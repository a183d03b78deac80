/*
 * Wires a no-image news row holder to its views. bind looks up the title, source and time views in
 * the row by id and stores them in the holder, and unbind clears those same three fields.
 */
package app.obrotec.com.adapter;

import android.view.View;
import android.widget.TextView;

import app.vrku.com.vrku.R;

import butterknife.ButterKnife;

public class NewsListAdapter$ViewHolder1$$ViewBinder<T extends NewsListAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required lookup fails, naming the quoted field, if the row has no view with this id.
    // castView then converts the view to the type of the field.
    view = finder.findRequiredView(source, R.id.tvNewTitle, "field 'tvNewTitle'");
    target.tvNewTitle = finder.castView(view, R.id.tvNewTitle, "field 'tvNewTitle'");
    view = finder.findRequiredView(source, R.id.tvNewSource, "field 'tvNewSource'");
    target.tvNewSource = finder.castView(view, R.id.tvNewSource, "field 'tvNewSource'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.tvNewTitle = null;
    target.tvNewSource = null;
    target.tvTime = null;
  }
}
