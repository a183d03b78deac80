/*
 * Detects the soft keyboard in an activity by watching layout passes of the content view's first
 * child. On each pass it compares the visible window height with the root view height and calls
 * isUp or isDown on a listener when the visible height changes. The listener is static, so the
 * last one set through onKeyBoardUD serves every assisted activity, and it must be set before the
 * first layout pass.
 */
package exception;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 
 * 类描述：
 * 增强版的虚拟键盘监听
 */
public class AndroidBug5497Workaround {

    private View mChildOfContent;
    int statusBarHeight;
    private static onkeyBoardDownUp mBoardDownUp;

    public interface onkeyBoardDownUp {
        void isDown();

        void isUp();
    }

    /**
     * The new instance is not kept; the registered layout listener holds the reference that keeps
     * it alive.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(final Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                        Rect r = new Rect();
                        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        // Records the top of the decor view's visible frame, which is refreshed on
                        // every layout pass.
                        statusBarHeight = r.top;
                    }
                });

    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        height = usableHeightNow;
        // usableHeightPrevious starts at 0, so the first layout pass always fires a callback.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView()
                    .getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // 高度差超过根视图的四分之一时认为键盘已弹出
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                mBoardDownUp.isUp();
            } else {
                mBoardDownUp.isDown();
            }
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Shared by all instances, so it holds the usable height from the most recent layout pass of
     * any assisted activity.
     */
    public static int height;

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    public int usableHeightPrevious;

    public static void onKeyBoardUD(onkeyBoardDownUp boardDownUp) {
        mBoardDownUp = boardDownUp;
    }

    
}
