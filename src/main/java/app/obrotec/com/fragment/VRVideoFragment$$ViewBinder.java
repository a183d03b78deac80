/*
 * Looks up three required views by id (the status bar spacer, the tab strip and the pager) and
 * stores each in the target's field, casting the last two to their types. A missing view raises an
 * error naming the quoted field, and unbind sets all three fields to null.
 */
package app.obrotec.com.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import app.vrku.com.vrku.R;
import com.astuetz.PagerSlidingTabStrip;

import butterknife.ButterKnife;

public class VRVideoFragment$$ViewBinder<T extends app.obrotec.com.fragment.VRVideoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.viewStatusBar = view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabs'");
    target.mTabs = (PagerSlidingTabStrip) finder.castView(view, R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (ViewPager) finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override public void unbind(T target) {
    target.viewStatusBar = null;
    target.mTabs = null;
    target.mPager = null;
  }
}
