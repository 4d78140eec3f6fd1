/*
 * Gives each Class its own shared BusLiveData, created on demand, so senders and receivers meet by
 * passing the same class. BusLiveData counts every set or post in a version number. Each observer
 * is wrapped in a guard that only passes values newer than the version seen when it registered. As
 * a result, a new observer never receives the value that was current when it subscribed.
 */
package me.dradalin.framework

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.DisposableHandle
import java.util.concurrent.ConcurrentHashMap

object LiveBus {
    /**
     * The map is created on the first lookup and lives for the rest of the process.
     */
    private val lazyMap by lazy { ConcurrentHashMap<Class<*>, BusLiveData<*>>() }

    @Suppress("UNCHECKED_CAST")
    fun <T> liveDataFor(clazz: Class<T>): BusLiveData<T> {
        val map = getMap()
        var liveData = map[clazz] as BusLiveData<T>?
        if (liveData == null) {
            val newLd = BusLiveData<T>()
            // If two threads miss at the same time, putIfAbsent keeps the first instance stored.
            // The losing thread discards its own instance and returns the stored one.
            liveData = map.putIfAbsent(clazz, newLd) as BusLiveData<T>? ?: newLd
        }
        return liveData
    }

    private fun getMap(): ConcurrentHashMap<Class<*>, BusLiveData<*>> {
        return lazyMap
    }

    class BusLiveData<T> : MutableLiveData<T>() {
        /**
         * Starts at -1, so the first set or post makes it 0.
         */
        private var version = -1
        private var latestValue: T? = null
        /** The wrapper each observeForever caller's observer is registered under. */
        private val foreverWrappers = HashMap<Observer<*>, Observer<in T>>()
        /**
         * The caller's observer is wrapped; the lifecycle removes the wrapper when the owner is
         * destroyed.
         */
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, VersionGuardObserver<T>(
                    observer,
                    this,
                    false))
        }

        override fun observeForever(observer: Observer<in T>) {
            super.observeForever(VersionGuardObserver<T>(
                    observer,
                    this,
                    false).also { foreverWrappers[observer] = it })
        }

        /** A caller's own observer removes the wrapper that observeForever registered for it. */
        override fun removeObserver(observer: Observer<in T>) {
            // Without this lookup, a caller passing its own observer would miss the wrapper
            // actually registered by observeForever. Observers registered through observe, or
            // wrappers that are not in the map, are removed as they were given.
            val registered: Observer<in T> = foreverWrappers.remove(observer) ?: observer
            super.removeObserver(registered)
        }

        override fun postValue(value: T) {
            // The version rises on the caller's thread before dispatch. If two posts are merged
            // into one dispatch, the version rises by 2, and the last value still passes the
            // guard.
            version++
            super.postValue(value)
        }

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        /**
         * The returned handle removes the guard directly. removeObserver finds no map entry for it
         * and falls back to removing the guard itself.
         */
        fun observeDisposable(observer: Observer<in T>): DisposableHandle {
            val dataObserver = VersionGuardObserver<T>(
                    observer,
                    this,
                    false)
            super.observeForever(dataObserver)
            return object : DisposableHandle {
                override fun dispose() {
                    removeObserver(dataObserver)
                }
            }
        }

        private class VersionGuardObserver<T> constructor(
                private val observer: Observer<in T>,
                private val liveData: BusLiveData<*>,
                private val sticky: Boolean) : Observer<T> {
            /**
             * For example, an observer registered at version 3 has lastVersion 3. LiveData's
             * initial dispatch of the current value is dropped because 3 >= 3. The next set makes
             * the version 4, which is delivered.
             */
            private var lastVersion: Int = liveData.version
            override fun onChanged(o: T) {
                // Every construction shown passes sticky as false, so this branch only drops stale
                // values.
                if (lastVersion >= liveData.version) {
                    if (sticky && liveData.latestValue != null) {
                        observer.onChanged(liveData.latestValue as T)
                    }
                    return
                }
                lastVersion = liveData.version
                observer.onChanged(o)
            }
        }
    }

    /**
     * Each of these three adapters forwards onChanged to a plain Kotlin lambda.
     */
    class ObserveForeverCallbackAdapter<T>(private val callback: (T) -> Unit) : Observer<T> {
        override fun onChanged(t: T) {
            callback(t)
        }
    }

    class ObserveDisposableCallbackAdapter<T>(private val callback: (T) -> Unit) : Observer<T> {
        override fun onChanged(t: T) {
            callback(t)
        }
    }

    class ObserveCallbackAdapter<T>(private val callback: (T) -> Unit) : Observer<T> {
        override fun onChanged(t: T) {
            callback(t)
        }
    }
}
