/*
 * Opens a share board for five platforms through the Umeng social SDK and shares one link with a
 * title, text and image to the platform the user taps. onShare stores the link, title, text, image
 * URL and activity in fields of the shared instance and then opens the board. The board listener
 * reads those fields when a platform is tapped, and the result listener shows a toast for success,
 * failure or cancel.
 */
package app.obrotec.com.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import util.ToastUtil;

public class ShareUtil {
    private String mUrl;
    private String mTitle;
    private String mContent;
    private String mImageUrl;
    private ShareAction mShareAction;
    private Context mContext;
    /**
     * One instance serves every caller, so each onShare replaces the stored fields and the board
     * listener reads whatever was stored last.
     */
    static ShareUtil shareUtil=new ShareUtil();
    public static ShareUtil getInstance(){
        return  shareUtil;
    }
    public void onShare(Activity activity, String url,String title, String content, String imageUrl) {
        mShareAction = new ShareAction(activity).setDisplayList( SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setShareboardclickCallback(shareBoardlistener);
        Config.isloadUrl = true;
        mUrl = url;
        mTitle = title ;
        mContent = content;
        mImageUrl = imageUrl;
        mContext = activity;
        // The board opens only after the fields are set, because the click listener reads them.
        mShareAction.open();
    }


    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {

        @Override
        public void onclick(SnsPlatform snsPlatform,SHARE_MEDIA share_media) {
            // SINA gets a new ShareAction with the content passed as title and the title as text.
            // Every other platform reuses the board's own action with title and text in their
            // usual places.
            if (share_media == SHARE_MEDIA.SINA){
                new ShareAction((Activity) mContext).setPlatform(share_media).setCallback(umShareListener)
                        .withTitle(mContent) .withText(mTitle).withMedia(new UMImage(mContext,mImageUrl)).withTargetUrl(mUrl).share();
            }else {
                mShareAction.setPlatform(share_media).setCallback(umShareListener).withTitle(mTitle) .withText(mContent).withMedia(new UMImage(mContext,mImageUrl)).withTargetUrl(mUrl).share();

            }

        }
    };

    /**
     * Shows one toast for each outcome and ignores which platform it came from.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.showLong(" 分享成功啦" );

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showLong(" 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showLong(" 分享取消了");
        }
    };


}
