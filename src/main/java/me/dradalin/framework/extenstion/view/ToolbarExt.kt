/*
 * Makes a toolbar's navigation icon act as a back press for the given activity.
 */
package me.dradalin.framework.extenstion.view

import android.app.Activity
import androidx.appcompat.widget.Toolbar

fun Toolbar.setNavigationAsBackButton(activity: Activity) {
    setNavigationOnClickListener { activity.onBackPressed() }
}
