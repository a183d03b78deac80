/*
 * Draws one round dot per real page of a pager that uses an InfinitePagerAdapter, and highlights
 * the dot for the current page. setViewPager builds the dots and registers a page listener. The
 * listener reduces each pager position by the real count before selecting a dot.
 */
package app.obrotec.com.view.autoscrollviewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.obrotec.com.adapter.InfinitePagerAdapter;

/**
 * A dot a banner under an InfinitePagerAdapter's pager; the dot of the current page is selected.
 */
public class InfiniteImagePageIndicator extends LinearLayout {
    private static final int SELECTED = Color.WHITE;
    private static final int NORMAL = 0x80FFFFFF;

    public InfiniteImagePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER_VERTICAL);
    }

    public void setViewPager(final ViewPager viewPager) {
        // The pager's adapter must already be set and must be an InfinitePagerAdapter, or this
        // cast fails.
        final int count = ((InfinitePagerAdapter) viewPager.getAdapter()).getRealCount();
        // Dots are 8 dp square with 4 dp of margin on each side; at density 2 that is 16 px with 8
        // px margins.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackgroundDrawable(shape);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        // Pager position 7 with three banners selects dot 1.
        select(viewPager.getCurrentItem() % count);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position % count);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            // Only the dot at position is selected and painted white; the others get the
            // translucent NORMAL color, through the GradientDrawable each dot was given.
            dot.setSelected(i == position);
            ((GradientDrawable) dot.getBackground()).setColor(i == position ? SELECTED : NORMAL);
        }
    }
}
