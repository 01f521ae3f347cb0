package unnamed;

import java.util.List;

public class AdMaterialInfo extends BaseAdMaterial {

    public boolean enabled;
    public boolean clickable;
    public boolean hasVideo;
    public boolean isDownloadApp;
    public Long expireTime;
    public String brandName;
    public String adId;
    public String appName;
    public String sourceName;
    public String landingUrl;
    public String materialUrl;
    public List<String> imageUrls;
    public int version;
}
