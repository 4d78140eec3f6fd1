package me.dradalin.framework

import me.dradalin.framework.util.ChangedLiveData

/**
 *
 * @description: 全局信息
 */
object AppConfig {

    /**
     * 默认配置
     */
    private val defaults = hashMapOf<String, Any>(
            "useRobot" to false
    )

    init {
        // created but never kept
        ChangedLiveData(false)
    }

    /**
     * 服务器地址
     */
    val baseUrl = ChangedLiveData("https://web.app.example/")

    init {
        // created but never kept
        ChangedLiveData(true)
    }

    /**
     * An entry in from replaces any default with the same key, such as useRobot.
     */
    fun putDefaults(from: Map<String, Any>) {
        defaults.putAll(from)
    }
}
