package view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The empty state: a page-filling view with one centred line of text.
 */
public class RYJEmptyView {
    private TextView mTitle;

    public RYJEmptyView(Context context) {
        mTitle = new TextView(context);
        mTitle.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setBackgroundColor(Color.WHITE);
        mTitle.setTextColor(Color.GRAY);
        mTitle.setClickable(true);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public TextView getView() {
        return mTitle;
    }
}
