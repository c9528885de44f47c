/*
 * Stand-in for the pull-to-refresh library's listener (com.jwenfeng.library.pulltorefresh), which
 * no registry serves.
 */
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {

    /** Pulled down far enough: reload. */
    void refresh();

    /** Pulled up at the bottom far enough: load more. */
    void loadMore();
}
