/*
 * Stand-in for the share SDK, which no registry serves: only what ShareUtil calls. Its board lists
 * the platforms; share() hands the text and link to Android's share intent and reports to the listener.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
