/*
 * Finds the required main_recycler_view in the source and casts it into the target's
 * mRecyclerView. The quoted field name goes into the error raised if that view is missing, and
 * unbind sets the field back to null.
 */
package app.obrotec.com.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.vrku.com.vrku.R;

import butterknife.ButterKnife;

public class VRVideoBaseFragment$$ViewBinder<T extends app.obrotec.com.fragment.VRVideoBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.main_recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
