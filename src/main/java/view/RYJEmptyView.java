package view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The empty state: one line of text centred on the page, see-through: the screen beneath still
 * shows and takes taps.
 */
public class RYJEmptyView {
    private TextView mTitle;

    public RYJEmptyView(Context context) {
        mTitle = new TextView(context);
        mTitle.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(Color.GRAY);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public TextView getView() {
        return mTitle;
    }
}
