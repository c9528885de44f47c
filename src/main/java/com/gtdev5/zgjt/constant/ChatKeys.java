/*
 * Holds one string key, for the background of a one-to-one chat.
 */
package com.gtdev5.zgjt.constant;

public class ChatKeys {

    // 单聊背景
    public static String chatWxAloneBgKey = "CHAT_WX_ALONE_BG";

}
