// Stand-in for jwenfeng PullToRefresh's BaseRefreshListener: asked to refresh or to load more.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {

    void refresh();

    void loadMore();
}
