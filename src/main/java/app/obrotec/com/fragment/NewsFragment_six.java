/*
 * Shows the news list of type NewsType.tech; nothing else is overridden.
 */
package app.obrotec.com.fragment;

import app.obrotec.com.enums.NewsType;

public class NewsFragment_six extends NewsFragment {
    @Override
    public NewsType setmNewsType() {
        return NewsType.tech;
    }
}
