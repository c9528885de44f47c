/*
 * Wraps a WxAloneChatActivity, set once in the constructor, behind the Marker interface.
 */
package com.gtdev5.zgjt.ui.activity.wxpreview;

import com.gtdev5.zgjt.ui.callback.Marker;

final class WxAloneChatListener implements Marker{
    private final WxAloneChatActivity activity;

    WxAloneChatListener(WxAloneChatActivity activity) {
        this.activity = activity;
    }
}
