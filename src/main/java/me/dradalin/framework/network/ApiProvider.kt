/*
 * Builds one Retrofit API implementation per interface class and caches it. The shared Retrofit is
 * built from the factory given to setup on first use, so setup must run before that.
 */
package me.dradalin.framework.network

import retrofit2.Retrofit

object ApiProvider {
    private lateinit var retrofitFactory: () -> Retrofit

    private val retrofit: Retrofit by lazy { retrofitFactory() }

    private val apiCache = HashMap<Class<*>, Any?>()

    fun setup(factory: () -> Retrofit) {
        retrofitFactory = factory
    }

    fun <T> create(custom: Retrofit?, apiClass: Class<T>): T {
        // The cache key is the class alone, so a custom Retrofit passed for an already cached
        // class is ignored.
        return if (apiCache.containsKey(apiClass)) {
            apiCache[apiClass]
        } else {
            (custom ?: retrofit).create(apiClass)?.also {
                apiCache[apiClass] = it
            }
        } as T
    }
}
