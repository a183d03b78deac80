/*
 * Binds AutoScrollFragment's view fields from a view tree. bind finds the view_pager and indicator
 * views by id, fails if either is absent, and casts them into mViewPager and mIndicator. unbind
 * sets both fields back to null.
 */
package app.obrotec.com.fragment;

import android.view.View;

import app.vrku.com.vrku.R;

import butterknife.ButterKnife;

public class AutoScrollFragment$$ViewBinder<T extends AutoScrollFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
