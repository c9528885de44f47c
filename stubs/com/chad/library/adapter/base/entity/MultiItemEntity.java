/*
 * Stand-in for BRVAH's multi-type item contract (com.chad.library.adapter.base, 2.9.28+ API),
 * which no registry serves.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** Picks the layout registered with BaseMultiItemQuickAdapter.addItemType. */
    int getItemType();
}
