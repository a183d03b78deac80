/*
 * News page whose list requests the game category.
 */
package app.obrotec.com.fragment;

import app.obrotec.com.enums.NewsType;

public class NewsFragment_four extends NewsFragment {

    @Override
    public NewsType setmNewsType() {
        return NewsType.game;
    }
}
