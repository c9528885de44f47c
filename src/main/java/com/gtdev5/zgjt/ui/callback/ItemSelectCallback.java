/*
 * Receives the position and row id of a chosen list item; ListDialog.bindList forwards its
 * ListView clicks here.
 */
package com.gtdev5.zgjt.ui.callback;

/**
 * 列表选择接口
 */
public interface ItemSelectCallback {
    public void onItemSelected(int position, long id);
}
