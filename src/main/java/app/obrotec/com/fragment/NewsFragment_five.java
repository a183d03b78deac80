/*
 * News page whose list requests the test category.
 */
package app.obrotec.com.fragment;

import app.obrotec.com.enums.NewsType;

public class NewsFragment_five extends NewsFragment {
    @Override
    public NewsType setmNewsType() {
        return NewsType.test;
    }
}
