/*
 * LiveData that ignores any set or post whose value equals the current one.
 */
package me.dradalin.framework.util

import androidx.lifecycle.LiveData

/**
 * 值改变时才通知观察者的LiveData
 *
 */

class ChangedLiveData<T> : LiveData<T> {

    constructor(v: T) : this() {
        setValue(v)
    }

    constructor()

    public override fun postValue(v: T) {
        // Compared when called, so null is ignored until a value exists.
        if (v != value) {
            super.postValue(v)
        }
    }

    public override fun setValue(v: T) {
        if (v != value) {
            super.setValue(v)
        }
    }

}
