/*
 * Stand-in for the share SDK, which no registry serves: only what ShareUtil calls. Its board lists
 * the platforms; share() hands the text and link to Android's share intent and reports to the listener.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
