package com.gtdev5.zgjt.base;

import android.content.Context;

import java.util.List;

/**
 * Base of the list caches in data/: each subclass keeps a context and fills items from the
 * database in loadData.
 */
public abstract class LazyListBase<T> {
    protected Context context;
    /**
     * Every shown subclass sets this in loadData and never leaves it null.
     */
    protected List<T> items;

    /**
     * Called from each subclass constructor, before any other method reads items.
     */
    protected abstract void loadData();
}
