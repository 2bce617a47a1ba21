// Stand-in for the Umeng share SDK (com.umeng.socialize is not served; a share and sign-in service): a video to share.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    private final String url;

    public UMVideo(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
