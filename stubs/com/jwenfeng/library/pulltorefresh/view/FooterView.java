/*
 * Stand-in for the pull-to-refresh library's footer contract (com.jwenfeng.library.pulltorefresh),
 * which no registry serves. PullToRefreshLayout drives the footer through these states.
 */
package com.jwenfeng.library.pulltorefresh.view;

import android.view.View;

public interface FooterView {

    /** The pull-up starts. */
    void begin();

    /** The pull-up moved: progress out of all, the distance that starts loading. */
    void progress(float progress, float all);

    /** The finger left; the footer animates back. */
    void finishing(float progress, float all);

    /** Loading runs. */
    void loading();

    /** Back to rest. */
    void normal();

    View getView();
}
