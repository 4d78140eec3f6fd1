package me.dradalin.framework.data

/**
 * This is a plain class, not a data class, so equals compares identity rather than field values.
 */
class Subscription(
    val platforms: String? = "",// 支持的平台，如xray,openvpn
    val status: String? = "",// 订阅状态  normal(正常)：账号正常，未发送充值通知  trial(免费订阅)：“免费”接口返回的状态  trial_notification(免费订阅-充值通知)：“免费”接口返回的状态  normal_notification(正常-充值通知)
    val trial_end: Long? = 0,// 免费订阅的到期时间
    val effective_time: String? = "",// 正常订阅的到期时间
    val invoice_day: String? = ""// 账单日期
) {

}
