/*
 * Binds NewsFragment's pull-to-refresh list field from the mylistView id, failing if the view is
 * missing; unbind clears it.
 */
package app.obrotec.com.fragment;

import android.view.View;

import app.vrku.com.vrku.R;

import butterknife.ButterKnife;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mylistView, "field 'mylistView'");
    target.mylistView = finder.castView(view, R.id.mylistView, "field 'mylistView'");
  }

  @Override public void unbind(T target) {
    target.mylistView = null;
  }
}
