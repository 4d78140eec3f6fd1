/*
 * initView is called by the base activity and fragment once their views exist.
 */
package me.dradalin.framework.ui

interface ArchView {
    fun initView()
}
