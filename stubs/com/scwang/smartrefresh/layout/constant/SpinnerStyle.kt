// Working replacement for SmartRefreshLayout 1.x's SpinnerStyle: how a header moves while pulled.
package com.scwang.smartrefresh.layout.constant

enum class SpinnerStyle {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
