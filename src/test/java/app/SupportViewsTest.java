package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.obrotec.com.Looping;
import app.obrotec.com.activity.SearchActivity;
import app.obrotec.com.dialog.SelectDialog;
import app.obrotec.com.view.MyItem;
import app.vrku.com.vrku.R;

import com.handmark.pulltorefresh.library.BasePullToRefreshListView;

import exception.AndroidBug5497Workaround;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

import util.TimerUtil;
import util.ToastUtil;

/**
 * Jobs 15, 16 and 18 on a screen of the app: toasts, the select dialog, MyItem from XML
 * attributes, the waiting indicator, the empty view, the list's footer, the countdown and the
 * keyboard callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportViewsTest {
    private ActivityController<SearchActivity> mScreen;
    private SearchActivity mActivity;

    @Before
    public void setUp() {
        mScreen = Robolectric.buildActivity(SearchActivity.class).setup();
        mActivity = mScreen.get();
    }

    @Test
    public void toastsDialogAndItem() {
        ToastUtil.showShort("已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        ToastUtil.showLong(R.string.share);
        assertEquals("分享", ShadowToast.getTextOfLatestToast());

        final List<String> clicked = new ArrayList<String>();
        SelectDialog dialog = new SelectDialog(mActivity);
        dialog.setTitleAndMessage("提示", "第一行；第二行");
        dialog.setNegativeButton("取消", v -> clicked.add("cancel"));
        dialog.setPositiveButton("确定", v -> clicked.add("ok"));
        assertTrue(dialog.ad.isShowing());
        assertEquals("提示", ((TextView) dialog.ad.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("第一行\n第二行", ((TextView) dialog.ad.findViewById(R.id.tvContent)).getText().toString());
        ((Button) dialog.ad.findViewById(R.id.btnCancel)).performClick();
        ((Button) dialog.ad.findViewById(R.id.btnSubmit)).performClick();
        assertEquals("[cancel, ok]", clicked.toString());

        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.itemBottomLine, "false")
                .addAttribute(R.attr.itemText, "设置")
                .addAttribute(R.attr.itemTextIcon, "@mipmap/no_content_images")
                .build();
        MyItem item = new MyItem(mActivity, attrs);
        assertEquals("设置", ((TextView) item.findViewById(R.id.tv_)).getText().toString());
        assertEquals(View.INVISIBLE, item.findViewById(R.id.viewLine).getVisibility());
        assertNotNull(((ImageView) item.findViewById(R.id.ivImage)).getDrawable());
    }

    @Test
    public void waitingIndicatorAndEmptyView() throws Exception {
        mActivity.showWaiting("请稍候");
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        mActivity.hideWaiting();
        assertTrue(waiting.isShowing());
        Looping.runFor(600);
        assertFalse(waiting.isShowing());

        // A screen opened over this one and closed again leaves the empty view to this one.
        mScreen.pause();
        Robolectric.buildActivity(SearchActivity.class).setup().pause().stop().destroy();
        mScreen.resume();
        FrameLayout frame = mActivity.getFrameLayout();
        int children = frame.getChildCount();
        SupportData.getInstance().mOnNetItemListener.noData();
        assertEquals(children + 1, frame.getChildCount());
        assertEquals("暂无数据", ((TextView) frame.getChildAt(children)).getText().toString());
    }

    @Test
    public void noMoreResultTellsItOnAFooterAlreadyShown() throws Exception {
        BasePullToRefreshListView list = new BasePullToRefreshListView(mActivity);
        list.getRefreshableView().setAdapter(new ArrayAdapter<String>(mActivity, 0));
        mActivity.setContentView(list);
        list.showAutoLoadMore();
        list.showNoMoreResult("到底了");
        Looping.runFor(100);
        assertEquals("到底了", ((TextView) list.findViewById(R.id.pulldown_footer_text)).getText().toString());
    }

    @Test
    public void countdownDisablesTheButtonAndGivesItBack() throws Exception {
        final Button button = new Button(mActivity);
        new TimerUtil(mActivity, 2, button);
        assertFalse(button.isClickable());
        assertTrue(Looping.runUntil(() -> "1后重新获得验证码".equals(button.getText().toString()), 3000));
        assertTrue(Looping.runUntil(() -> "重新获得验证码".equals(button.getText().toString()), 3000));
        assertTrue(button.isClickable());
    }

    @Test
    public void keyboardUpAndDown() {
        final List<String> events = new ArrayList<String>();
        AndroidBug5497Workaround.onKeyBoardUD(new AndroidBug5497Workaround.onkeyBoardDownUp() {
            @Override
            public void isDown() {
                events.add("down");
            }

            @Override
            public void isUp() {
                events.add("up");
            }
        });
        AndroidBug5497Workaround.assistActivity(mActivity);
        View content = ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        // The keyboard covers half the screen: the window's visible frame shrinks, its views stay.
        ShadowDisplay display = Shadow.extract(ShadowDisplay.getDefaultDisplay());
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        display.setHeight(height / 2);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        display.setHeight(height);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("[down, up, down]", events.toString());
    }
}
