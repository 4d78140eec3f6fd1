/*
 * Declares the Retrofit endpoints of the main module's backend: subscriptions, payment methods,
 * channels and bound accounts, user detail and nickname passcode, app config, integral records and
 * rules, referrals and point exchange. Each method returns an unexecuted Call that the caller must
 * enqueue or execute. Every method except checkPayment decodes its body as SimpleData of the named
 * type, while checkPayment decodes a ResponseError. Paths with a leading slash resolve against the
 * host root of the base URL, and paths without one resolve relative to the base URL's path, so the
 * two forms differ only when the base URL has a path segment.
 */
package com.syvivik.app.modules.main.api

import com.syvivik.app.modules.main.data.ActivityTip
import com.syvivik.app.modules.main.data.AddPayment
import com.syvivik.app.modules.main.data.AddPaymentResp
import com.syvivik.app.modules.main.data.AddPlatform
import com.syvivik.app.modules.main.data.ChannelAccountInfo
import com.syvivik.app.modules.main.data.ChannelInfo
import com.syvivik.app.modules.main.data.CodeInfo
import com.syvivik.app.modules.main.data.ConfigInfo
import com.syvivik.app.modules.main.data.EmailNeedInfo
import com.syvivik.app.modules.main.data.ExchangeBean
import com.syvivik.app.modules.main.data.GetAccountBean
import com.syvivik.app.modules.main.data.GetChannelAccount
import com.syvivik.app.modules.main.data.HistoryRecord
import com.syvivik.app.modules.main.data.IntegralExchange
import com.syvivik.app.modules.main.data.InviteInfo
import com.syvivik.app.modules.main.data.NeedNickname
import com.syvivik.app.modules.main.data.ProfileMenu
import com.syvivik.app.modules.main.data.RuleInfo
import com.syvivik.app.modules.main.data.ServerInfo
import com.syvivik.app.modules.main.data.SetupNicknamePin
import com.syvivik.app.modules.main.data.SocialBean
import com.syvivik.app.modules.main.data.SubscriptionResp
import com.syvivik.app.modules.main.data.TrialTips
import com.syvivik.app.modules.main.data.VersionUpdate

import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.data.SimpleData
import me.dradalin.framework.data.UserDetail

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppService {
    /**
     * Sends a POST with no request body; the tip arrives as ActivityTip inside SimpleData.
     */
    @POST("/srv/api/subscription/activity_tip")
    fun activityTip(): Call<SimpleData<ActivityTip>>

    /**
     * 用户添加支付信息
     */
    @POST("srv/api/user/add_payment_method")
    fun addPayment(
        @Body addPayment: AddPayment
    ): Call<SimpleData<AddPaymentResp>>
    
    /**
     * 用户添加订阅
     */
    @POST("srv/api/subscription/generator")
    fun addPlatform(
        @Body addPlatform: AddPlatform
    ): Call<SimpleData<SubscriptionResp>>


    /**
     * GET with no query parameters, decoded as NeedNickname. It is separate from checkNickname,
     * which validates one given nickname sent in the nickname query parameter.
     */
    @GET("/srv/api/user/check_nickname_passcode")
    fun checkNicknamePasscode(): Call<SimpleData<NeedNickname>>

    /**
     * 用户是否需要添加支付方式
     */
    @POST("/srv/api/user/check_default_payment")
    fun checkPayment(): Call<ResponseError>

    /**
     * Unlike getAccount below, which posts a GetChannelAccount body, this GET takes no input and
     * decodes a List of ChannelInfo.
     */
    @GET("srv/api/channel/list")
    fun getChannelList(): Call<SimpleData<List<ChannelInfo>>>

    /**
     * 获取用户绑定的账号
     */
    @POST("srv/api/channel/get_account")
    fun getAccount(
        @Body getChannelAccount: GetChannelAccount
    ): Call<SimpleData<ChannelAccountInfo>>

    /**
     * 我的菜单
     */
    @GET("srv/api/appconfig/profile_menus")
    fun profileMenus(): Call<SimpleData<List<ProfileMenu>>>

    /**
     * 用户详细信息
     */
    @GET("srv/api/user/detail")
    fun userDetail(): Call<SimpleData<UserDetail>>

    /**
     * 服务端版本信息
     */
    @GET("/srv/api/appconfig/server_version")
    fun serverVersion(): Call<SimpleData<ServerInfo>>

    /**
     * 白名单
     */
    @GET("srv/api/appconfig/user_whitelist")
    fun userWhitelist(): Call<SimpleData<ServerInfo>>

    /**
     * verify nickname
     */
    @GET("/srv/api/user/check_nickname")
    fun checkNickname(@Query("nickname") nickname: String): Call<SimpleData<Any>>

    /**
     * Set nickname passcode
     */
    @POST("/srv/api/user/nickname_passcode")
    fun setupNicknamePin(@Body setupNicknamePin: SetupNicknamePin): Call<SimpleData<Any>>

    /**
     * GET with no parameters. Its GetAccountBean payload comes from a different path than the
     * getAccount POST, which takes a channel-specific body.
     */
    @GET("/srv/api/user/is_get_account")
    fun isGetAccount(): Call<SimpleData<GetAccountBean>>

    /**
     * Social Share
     */
    @POST("/srv/api/user/social_share")
    fun setSocialShare(@Body socialBean: SocialBean): Call<SimpleData<Any>>

    /**
     * Sync configuration
     */
    @GET("/srv/api/appconfig/sync_config")
    fun getSyncConfig(): Call<SimpleData<ConfigInfo>>

    /**
     * Code info
     */
    @GET("/srv/api/appconfig/get_code_info")
    fun getCodeInfo(@Query("code") code: String): Call<SimpleData<CodeInfo>>

    /**
     * Whether an email address is required
     */
    @GET("/srv/api/appconfig/email_need")
    fun getEmailNeed(): Call<SimpleData<EmailNeedInfo>>

    /**
     * Get a list of integral history records
     */
    @GET("/srv/api/integral/integral_record")
    fun getIntegralRecord(
        @Query("year") year: String,
        @Query("page") page: Int,
        @Query("pagesize") pagesize: Int
    ): Call<SimpleData<HistoryRecord>>

    /**
     * Uses the same get_code_info path and code query as getCodeInfo. Only the decoding type
     * differs, TrialTips here against CodeInfo there, so the same server response must map onto
     * whichever class the caller picks.
     */
    @GET("/srv/api/appconfig/get_code_info")
    fun getTrialTips(@Query("code") code: String): Call<SimpleData<TrialTips>>

    /**
     * Point rules
     */
    @GET("/srv/api/integral/integral_rule_info")
    fun getIntegralRuleInfo(): Call<SimpleData<RuleInfo>>

    /**
     * Version update
     */
    @GET("/srv/api/appconfig/version_update")
    fun getVersionUpdate(@Query("platform") platform: String): Call<SimpleData<VersionUpdate>>

    /**
     * Invite Info
     */
    @GET("/srv/api/referral/invite_info")
    fun getInviteInfo(): Call<SimpleData<InviteInfo>>

    /**
     * Points for exchange
     */
    @POST("/srv/api/integral/integral_exchange")
    fun setIntegralExchange(@Body exchangeBean: ExchangeBean): Call<SimpleData<IntegralExchange>>
}
