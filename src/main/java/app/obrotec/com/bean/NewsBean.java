package app.obrotec.com.bean;

import java.util.ArrayList;

/**
 * One news item of the API; postDate is the time in milliseconds, as a decimal string.
 */
public class NewsBean {
    private String id;
    private String postTitle;
    private String postExcerpt;
    private String source;
    private String postDate;
    /**
     * Starts as an empty list; WebViewActivity.shareNews calls size() on it without a null check.
     */
    private ArrayList<Image> images = new ArrayList<Image>();

    public String getId() {
        return id;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPostExcerpt() {
        return postExcerpt;
    }

    public String getSource() {
        return source;
    }

    public String getPostDate() {
        return postDate;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

    /** An image of the item; guid is its URL. */
    public static class Image {
        private String guid;

        public String getGuid() {
            return guid;
        }
    }
}
