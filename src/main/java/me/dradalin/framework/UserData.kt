/*
 * Process-wide session state, held as LiveData so screens can observe it. A session counts as
 * present while token has a value, and clear empties all five fields together.
 */
package me.dradalin.framework

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import me.dradalin.framework.data.UserDetail

/**
 * The signed-in user's session: the server token, the Firebase id token handed to the agreement
 * screen, the email, the user detail and the points.
 */
object UserData {
    val token = MutableLiveData<String?>()
    val id_token = MutableLiveData<String?>()
    val email = MutableLiveData<String?>()
    val userDetail = MutableLiveData<UserDetail?>()
    val score = MutableLiveData<Int?>()

    /**
     * True while a token is held.
     */
    val isLoggedIn: Boolean
        get() = token.value != null

    /**
     * Clears the whole session. Off the main thread (e.g. from OkHttp) the values are posted.
     */
    fun clear() {
        // Looper.myLooper() is null on a thread without a looper, which also counts as off the
        // main thread.
        val onMain = Looper.myLooper() == Looper.getMainLooper()
        // postValue applies the null on the main thread later, so right after an off-main clear,
        // isLoggedIn may still read true.
        listOf(token, id_token, email, userDetail, score).forEach {
            @Suppress("UNCHECKED_CAST")
            (it as MutableLiveData<Any?>).apply { if (onMain) value = null else postValue(null) }
        }
    }
}
