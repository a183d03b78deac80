/*
 * Binds MainFragment's status bar spacer, tab strip and pager fields by id, and sends clicks on
 * relSearch to onSearch through a debouncing listener. unbind clears the three fields but leaves
 * the click listener on the search view.
 */
package app.obrotec.com.fragment;

import android.view.View;

import app.vrku.com.vrku.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.viewStatusBar = view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.relSearch, "method 'onSearch'");
    // The debouncing listener drops a second click that comes before it resets, so a quick double
    // tap calls onSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSearch();
      }
    });
  }

  @Override public void unbind(T target) {
    target.viewStatusBar = null;
    target.mTabs = null;
    target.mPager = null;
  }
}
