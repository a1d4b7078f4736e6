// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshLayout: the layout handed to listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
