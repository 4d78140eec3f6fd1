// Plain stand-in for SmartRefreshLayout 1.x's RefreshLayout (no caller uses its members).
package com.scwang.smartrefresh.layout.api

interface RefreshLayout
