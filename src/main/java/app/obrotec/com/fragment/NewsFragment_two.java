/*
 * Shows the news list of type NewsType.news; nothing else is overridden.
 */
package app.obrotec.com.fragment;

import app.obrotec.com.enums.NewsType;

public class NewsFragment_two extends NewsFragment {
    @Override
    public NewsType setmNewsType() {
        return NewsType.news;
    }
}
