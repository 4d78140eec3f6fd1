/*
 * Typed shortcuts to the add-payment layout's views. Each property calls findViewById on every
 * access, so it works only after setContentView. It returns the view as the declared type, and an
 * id that holds another type fails with ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_add_payment

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.syvivik.app.modules.main.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.btn_trial: View get() = findViewById(R.id.btn_trial)
val Activity.fl_complete: View get() = findViewById(R.id.fl_complete)
val Activity.et_first_name: EditText get() = findViewById(R.id.et_first_name)
val Activity.et_last_name: EditText get() = findViewById(R.id.et_last_name)
val Activity.et_card_number: EditText get() = findViewById(R.id.et_card_number)
val Activity.et_expiry_da: EditText get() = findViewById(R.id.et_expiry_da)
val Activity.et_cvc: EditText get() = findViewById(R.id.et_cvc)
val Activity.btn_instructions: TextView get() = findViewById(R.id.btn_instructions)
val Activity.btn_explain: TextView get() = findViewById(R.id.btn_explain)
