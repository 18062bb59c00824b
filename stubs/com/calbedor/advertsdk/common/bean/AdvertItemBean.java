// Stand-in for the ad SDK's ad item: its picture, landing link and report links.
package com.calbedor.advertsdk.common.bean;

import java.util.List;

public class AdvertItemBean {
    public AdData addata;
    public String land;
    public List<String> rdrqurls;
    public List<String> rdpvurls;

    public static class AdData {
        public Img img;
    }

    public static class Img {
        public String src;
    }
}
