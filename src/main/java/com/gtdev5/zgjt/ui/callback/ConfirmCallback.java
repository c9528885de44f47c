/*
 * Callback with one method for the confirm outcome and one for the cancel outcome.
 */
package com.gtdev5.zgjt.ui.callback;

/**
 * 确认接口
 */
public interface ConfirmCallback {
    public void onConfirm();

    public void onCancel();

}
