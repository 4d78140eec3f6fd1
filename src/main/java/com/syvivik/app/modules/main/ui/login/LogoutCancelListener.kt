/*
 * Handles the negative dialog button by doing nothing, leaving dismissal to the dialog.
 */
package com.syvivik.app.modules.main.ui.login

import android.content.DialogInterface

class LogoutCancelListener: DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
        }

}
