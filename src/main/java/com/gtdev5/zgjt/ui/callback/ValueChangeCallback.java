/*
 * Reports a changed value together with its position index; newValue is a boxed Long, so it can
 * carry null.
 */
package com.gtdev5.zgjt.ui.callback;

public interface ValueChangeCallback {
    public void onValueChanged(int valuePosition, Long newValue);
}
