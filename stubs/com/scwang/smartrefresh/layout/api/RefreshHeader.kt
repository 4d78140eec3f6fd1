// Working replacement for SmartRefreshLayout 1.x's RefreshHeader marker interface.
package com.scwang.smartrefresh.layout.api

interface RefreshHeader : RefreshInternal
