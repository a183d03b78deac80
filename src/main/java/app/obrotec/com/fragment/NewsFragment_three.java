/*
 * Shows the news list of type NewsType.video; nothing else is overridden.
 */
package app.obrotec.com.fragment;

import app.obrotec.com.enums.NewsType;

public class NewsFragment_three extends NewsFragment {
    @Override
    public  NewsType setmNewsType() {
        return NewsType.video;
    }
}
