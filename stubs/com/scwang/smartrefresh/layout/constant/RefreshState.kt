// Working replacement for SmartRefreshLayout 1.x's RefreshState (the header states).
package com.scwang.smartrefresh.layout.constant

enum class RefreshState {
    None, PullDownToRefresh, PullDownCanceled, ReleaseToRefresh, RefreshReleased, Refreshing, RefreshFinish
}
