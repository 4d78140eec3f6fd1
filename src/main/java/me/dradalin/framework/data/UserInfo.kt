package me.dradalin.framework.data

/**
 * server_time is the only non-nullable field and defaults to 0 when omitted.
 */
data class UserInfo(
    val cid: String? = "", // 用户客户端ID
    val referal_code: String? = "", // 推荐码
    val email: String? = "", // 用户电子邮件地址
    val nickname: String? = "",// 用户昵称
    val photo_url: String? = "", // 用户头像
    val score: String? = "", // 用户积分
    val uid: String? = "", // 用户系统 ID
    val phone: String? = "", // 用户手机号码
    val server_time: Long = 0 // 服务器时间
    ) {
}
