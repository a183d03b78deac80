package app.obrotec.com.bean;

/**
 * One VR video or VR image of the API: its file URL, its name and its cover image.
 */
public class VrVideoBean {
    private String url;
    /**
     * VrGameListAdapter shows vr_video_name as the row text and image_url as the cover.
     */
    private String vr_video_name;
    private String image_url;

    public String getUrl() {
        return url;
    }

    public String getVr_video_name() {
        return vr_video_name;
    }

    public String getImage_url() {
        return image_url;
    }
}
