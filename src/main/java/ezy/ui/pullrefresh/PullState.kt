/*
 * The states an indicator receives through IPullIndicator.onState.
 */
package ezy.ui.pullrefresh

enum class PullState {
    NORMAL, PULLING, READY, LOADING, FAILURE
}
