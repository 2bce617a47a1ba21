// Stand-in for the Umeng share SDK (com.umeng.socialize is not served; a share and sign-in service): the share board's click listener.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform);
}
