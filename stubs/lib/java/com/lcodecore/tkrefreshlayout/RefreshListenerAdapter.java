// Stand-in for the TwinklingRefreshLayout library, which no registry serves (see README.md).
package com.lcodecore.tkrefreshlayout;

/**
 * Stand-in for the TwinklingRefreshLayout library: the listener a TwinklingRefreshLayout calls.
 * Both methods do nothing here; callers override the ones they need (and call super).
 */
public abstract class RefreshListenerAdapter {

    /** A pull-down gesture or startRefresh() began a refresh. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** A pull-up gesture at the end of the content began a load-more. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
