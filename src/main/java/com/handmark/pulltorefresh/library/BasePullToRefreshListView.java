/*
 * Extends the library's pull-to-refresh list with a load-more footer. Every constructor calls
 * initBaseAttr, which sets pull-from-start mode, builds and attaches the footer, and routes
 * pull-down refresh and last-item-visible events to a single OnPullDownListener. Loading more
 * starts automatically when the last row appears and the rows overflow the screen, or when the
 * footer is tapped. Either way isAutoLoadMoreLoading is set and the footer text gives way to a
 * spinner until onLoadMoreComplete resets both. showAutoLoadMore, hideAutoLoadMore and
 * showNoMoreResult switch the automatic path and the footer's visibility.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 封装好常用的PullToRefreshListView, 自带加载更多功能.
 */
public class BasePullToRefreshListView extends PullToRefreshListView {

    private static final String TAG = "BasePullToRefreshListView";

    /**
     * 下拉控件回调的接口
     */
    public interface OnPullDownListener {
        /**
         * 下拉刷新
         */
        void onRefresh();

        /**
         * 点击加载更多
         */
        void onMore();
    }

    /**
     * Holds a single listener that setOnPullDownListener replaces. While it is null, refresh and
     * load-more events still change the footer state but reach no one.
     */
    private OnPullDownListener mOnPullDownListener;
    private Context mContext;
    private LinearLayout mFooterContentView;
    private TextView mFooterTextView;
    private ProgressBar mFooterLoadingView;
    private ImageView mFooterDivider;
    private View mFooterView;

    private boolean isAutoLoadMoreEnabled = false;//是否开启加载更多功能
    /**
     * Blocks a second onMore until onLoadMoreComplete clears it.
     */
    private boolean isAutoLoadMoreLoading = false;//是否加载更多中

    public BasePullToRefreshListView(final Context context) {
        super(context);
        initBaseAttr(context);
    }

    /**
     * This is the only constructor that passes XML attributes on, so the footer background and
     * text color from XML apply only when the list is inflated from a layout.
     */
    public BasePullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBaseAttr(context, attrs);
    }

    public BasePullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
        initBaseAttr(context);
    }

    public BasePullToRefreshListView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
        initBaseAttr(context);
    }

    /**
     * Each of the two footer attributes is applied only when it is present and resolves to a
     * non-null value, so an absent one leaves the footer layout's own look.
     */
    private void initFooterBackground(AttributeSet attrs) {
        TypedArray attrsArray = mContext.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        if (attrsArray.hasValue(R.styleable.PullToRefresh_ptrFooterBackground)) {
            Drawable background = attrsArray.getDrawable(R.styleable.PullToRefresh_ptrFooterBackground);
            if (null != background) {
                mFooterContentView.setBackgroundDrawable(background);
            }
        }
        if (attrsArray.hasValue(R.styleable.PullToRefresh_ptrFooterSubTextColor)) {
            ColorStateList colors = attrsArray.getColorStateList(R.styleable.PullToRefresh_ptrFooterSubTextColor);
            if (null != colors) {
                mFooterTextView.setTextColor(colors);
            }
        }
        attrsArray.recycle();
    }

    /**
     * The same title serves as both the pulling and the refreshing label, and howtorelease becomes
     * the release label.
     */
    public void setTitle(String title, String howtorelease) {
        getHeaderLayout().setRefreshingLabel(title);
        getHeaderLayout().setReleaseLabel(howtorelease);
        getHeaderLayout().setPullLabel(title);
    }

    private void initBaseAttr(Context context) {
        initBaseAttr(context, null);
    }

    private void initBaseAttr(Context context, AttributeSet attrs) {
        mContext = context;
        // Only pulling from the top triggers refresh. setRefreshEnabled switches between this mode
        // and DISABLED.
        setMode(Mode.PULL_FROM_START);
        // Adds the footer during construction, before any adapter is set, which older ListView
        // versions need for addFooterView.
        initLoadMoreFooter(attrs);
        // 下拉监听
        setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (mOnPullDownListener != null) {
                    mOnPullDownListener.onRefresh();
                }
            }
        });
        // footer
        setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // The fill check keeps a short list, whose last row is visible at once, from
                // loading more by itself.
                if (isAutoLoadMoreEnabled //自动加载开启
                        && !isAutoLoadMoreLoading//并且未在加载更多中
                        && isFillScreenItem()//并且已填满一页
                        ) {
                    // start loading more
                    isAutoLoadMoreLoading = true;
                    // INVISIBLE keeps the text's space, so the footer does not change height while
                    // the spinner shows.
                    mFooterTextView.setVisibility(View.INVISIBLE);
                    mFooterLoadingView.setVisibility(View.VISIBLE);
                    if (null != mOnPullDownListener) {
                        mOnPullDownListener.onMore();
                    }
                }
            }
        });
    }

    /**
     * 设置是否关闭下拉刷新功能
     */
    public void setRefreshEnabled(boolean enable) {
        if (enable) {
            setMode(Mode.PULL_FROM_START);
        } else {
            // Re-enabling always restores PULL_FROM_START, whatever mode was set before disabling.
            setMode(Mode.DISABLED);
        }
    }

    /**
     * 显示加载更多功能.
     */
    public void showAutoLoadMore() {
        isAutoLoadMoreEnabled = true;
        // Only the content panel is shown or hidden. The footer view itself stays attached to the
        // list.
        if (null != mFooterContentView && mFooterContentView.getVisibility() != View.VISIBLE) {
            mFooterContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏加载更多功能.
     */
    public void hideAutoLoadMore() {
        isAutoLoadMoreEnabled = false;
        if (null != mFooterContentView && mFooterContentView.getVisibility() == View.VISIBLE) {
            // GONE collapses the content panel so the footer takes no room, while the footer view
            // stays in the list.
            mFooterContentView.setVisibility(View.GONE);
        }
    }

    /**
     * 展示无更多结果的footer,并关闭自动加载更多功能
     */
    public void showNoMoreResult(String text) {
        // Turns off only the automatic path. The footer's click listener does not check
        // isAutoLoadMoreEnabled, so a tap can still call onMore.
        isAutoLoadMoreEnabled = false;
        if (null != mFooterContentView && mFooterContentView.getVisibility() != View.VISIBLE) {
            mFooterContentView.setVisibility(View.VISIBLE);
        }
        // The text is set whether or not the footer was already showing.
        if (!TextUtils.isEmpty(text)) {
            mFooterTextView.setText(text);
        } else {
            // Null or empty text falls back to the built-in message.
            mFooterTextView.setText("没有更多了");
        }
    }

    /**
     * 设置加载更多的底部
     */
    private void initLoadMoreFooter(AttributeSet attrs) {
        // Inflated without a parent, so layout attributes on the footer layout's root are not
        // applied. The ListView gives the footer its own parameters when it is added.
        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.pulldown_footer,null);
        mFooterContentView = (LinearLayout) mFooterView
                .findViewById(R.id.pulldown_footer_content);
        mFooterDivider = (ImageView) mFooterView.findViewById(R.id.pulldown_footer_divider);
        mFooterTextView = (TextView) mFooterView.findViewById(R.id.pulldown_footer_text);
        mFooterLoadingView = (ProgressBar) mFooterView
                .findViewById(R.id.pulldown_footer_loading);
        // 增加点击来加载更多
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAutoLoadMoreLoading) {
                    isAutoLoadMoreLoading = true;
                    mFooterTextView.setVisibility(View.INVISIBLE);
                    mFooterLoadingView.setVisibility(View.VISIBLE);
                    if (null != mOnPullDownListener) {
                        mOnPullDownListener.onMore();
                    }
                }
            }
        });

        // Null when a constructor without XML attributes was used, so the layout's default footer
        // look stays.
        if (attrs != null) {// 从XML中传参
            initFooterBackground(attrs);
        }
        getRefreshableView().addFooterView(mFooterView);
    }

    /**
     * 加载更多结束
     */
    public void onLoadMoreComplete() {
        // Posting runs the reset on the UI thread, so it can be called from a loader's background
        // thread. Clearing the flag in the same runnable keeps a new load from starting before the
        // footer is reset.
        post(new Runnable() {
            @Override
            public void run() {
                isAutoLoadMoreLoading = false;
                mFooterTextView.setVisibility(View.VISIBLE);
                mFooterLoadingView.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void setOnPullDownListener(OnPullDownListener onPullDownListener) {
        mOnPullDownListener = onPullDownListener;
    }

    /**
     * 判断是否填满列表
     */
    private boolean isFillScreenItem() {
        ListView listView = getRefreshableView();
        int firstVisistablePos = listView.getFirstVisiblePosition();
        // Footers are subtracted so the load-more footer is not counted as a data row. Example:
        // first 0, last 8 with one footer, count 21 gives 8 visible of 20, and 8 < 20 is true.
        // With all 5 rows and the footer on screen, last 5 − 1 = 4, so 5 visible of 5 is false.
        int lastVisiblePos = listView.getLastVisiblePosition() - listView.getFooterViewsCount();
        int visibleItemCount = lastVisiblePos - firstVisistablePos + 1;
        int totalItemCount = listView.getCount() - listView.getFooterViewsCount();
        return visibleItemCount < totalItemCount;
    }
    
}
