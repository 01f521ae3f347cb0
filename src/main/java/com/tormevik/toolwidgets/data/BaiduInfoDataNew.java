package com.tormevik.toolwidgets.data;

/**
 * One hot-news item of the widgets' news list (a JSON array of these).
 */
public class BaiduInfoDataNew {

    /**
     * Starts as "", so an item with no title still reads as empty text. hotImage stays null and
     * hotCount stays 0 when they are absent.
     */
    private String hotTitle = "";
    private String hotImage;
    private long hotCount;

    public String getHotTitle() {
        return hotTitle;
    }

    public void setHotTitle(String hotTitle) {
        this.hotTitle = hotTitle;
    }

    public String getHotImage() {
        return hotImage;
    }

    public void setHotImage(String hotImage) {
        this.hotImage = hotImage;
    }

    public long getHotCount() {
        return hotCount;
    }

    public void setHotCount(long hotCount) {
        this.hotCount = hotCount;
    }
}
