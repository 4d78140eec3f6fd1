// Stands in for the app's server (every AppService/AuthService call): a working replacement, plain HTTP on 127.0.0.1 with in-memory state.
package appserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneOffset
import java.util.Base64
import javax.imageio.ImageIO

/**
 * Answers under /srv/api/, and serves [images] under /static/. Every answer is
 * {"code","message","data"}; code 0 is success.
 * Refusals are HTTP 200 with code != 0 (the screens read code and message from the result),
 * except integral_exchange, whose screen ignores code: it refuses with HTTP 400 so the app's
 * ErrorHandler shows the message. Without `Authorization: JWT <session token>` (from login) every
 * endpoint answers HTTP 401 but the ones screens call before sign-in: user/login, channel/list
 * (subscription screen while logged out) and appconfig get_code_info, email_need, server_version,
 * version_update, sync_config, profile_menus.
 *
 * Id-token contract (what the Firebase stand-in hands to login): an unsigned JWT-shaped string
 * `<base64url header>.<base64url JSON payload>.` whose payload is
 * {"user_id": "<Firebase uid>", "email": "<email>"} and may carry "email_verified" (Boolean) and
 * "picture" (URL). [idToken] writes one. The header and signature are not read.
 */
class AppServer {
    private val json = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    private var server: HttpServer? = null
    private var base = ""
    private val started = System.currentTimeMillis() / 1000
    private val users = LinkedHashMap<String, User>()
    private val sessions = HashMap<String, User>()
    private val routes = HashMap<String, Pair<Boolean, (Req) -> Reply>>()

    /** Emails or uids for which user_whitelist answers is_exist = true. */
    val whitelist: MutableSet<String> = mutableSetOf()
    val channels = mutableListOf<Channel>()
    /** get_code_info entries by code; "{base}" in a value becomes this server's base URL. */
    val codes = mutableMapOf(
        "signup_url" to mapOf("value" to "{base}signup"),
        "authorize_card_tips" to mapOf("value" to "Why we ask for your card"),
        "new_or_trial1_card_tips" to mapOf("value" to "No charge during your $TRIAL_DAYS-day free trial"),
        "trial_tips" to mapOf("value" to "$TRIAL_DAYS-day FREE TRIAL", "title" to "$TRIAL_DAYS-day FREE TRIAL",
            "content" to "Cancel any time before the trial ends.", "url" to "{base}trial"),
    )
    /** What appconfig/email_need reports as "verify". */
    var emailVerify = false
    /** When true, login refuses id tokens with "email_verified": false (code 4612, no data). */
    var refuseUnverified = false
    var qrWebNeed = false
    /** Solid placeholder images (RGB colour) served as PNGs under /static/: the share buttons' backgrounds. */
    val images = mutableMapOf("share_facebook.png" to 0x3B5998, "share_twitter.png" to 0x0C7ABF)
    val latestVersions = mutableMapOf("android" to "1.0.0", "ios" to "1.0.0")
    val serverVersion = "1.0.0"

    init {
        addChannel("hbo", "com.hbo.hbonow", 1499, 999)
        addChannel("espn", "com.espn.score_center", 1099, 799)
        addChannel("hulu", "com.hulu.plus", 799, 599)
        addChannel("disney plus", "com.disney.disneyplus", 799, 499)
        addChannel("netflix", "com.netflix.mediaclient", 1549, 999)
        addChannel("prime video", "com.amazon.avod.thirdpartyclient", 899, 699, status = 1)
        routes()
    }

    /** Adds a channel with a shared account whose password is made up now. */
    fun addChannel(name: String, pkg: String, origin: Int, discount: Int, status: Int = 0) = synchronized(this) {
        channels += Channel(name, pkg, origin, discount, status, "${name.replace(" ", "")}@accounts.appserver.test",
            randomText(12, "abcdefghijkmnopqrstuvwxyz23456789"))
    }

    fun start(): String {
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        httpServer.createContext("/") { handle(it) }
        httpServer.start()
        server = httpServer
        base = "http://127.0.0.1:${httpServer.address.port}/"
        return base
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private class Req(val user: User?, val query: Map<String, String>, val body: Map<String, Any?>, val agent: String) {
        val me get() = user!!
        fun str(k: String) = (body[k] ?: query[k])?.toString()?.trim()
        fun int(k: String) = when (val v = body[k]) { is Number -> v.toInt(); is String -> v.toIntOrNull(); else -> null }
    }

    private class Reply(val http: Int, val code: Int, val message: String, val data: Any?)

    private fun ok(data: Any? = null, message: String = "") = Reply(200, 0, message, data)
    private fun no(code: Int, message: String, data: Any? = null, http: Int = 200) = Reply(http, code, message, data)

    private fun route(spec: String, open: Boolean = false, fn: (Req) -> Reply) {
        val (method, path) = spec.split(" ")
        routes["$method /srv/api/$path"] = open to fn
    }

    private fun handle(ex: HttpExchange) {
        val image = synchronized(this) { images[ex.requestURI.path.removePrefix("/static/")] }
        if (ex.requestURI.path.startsWith("/static/") && image != null) return png(ex, image)
        val reply = try {
            synchronized(this) { dispatch(ex) }
        } catch (e: Exception) {
            no(400, "Bad request: ${e.message}", http = 400)
        }
        val bytes = json.toJson(mapOf("code" to reply.code, "message" to reply.message, "data" to reply.data)).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.responseHeaders.add("Cache-Control", "no-store")
        ex.sendResponseHeaders(reply.http, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun png(ex: HttpExchange, rgb: Int) {
        val picture = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply { color = Color(rgb); fillRect(0, 0, 64, 64); dispose() }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatch(ex: HttpExchange): Reply {
        val (open, fn) = routes["${ex.requestMethod} ${ex.requestURI.path}"]
            ?: return no(404, "No such endpoint: ${ex.requestMethod} ${ex.requestURI.path}", http = 404)
        val auth = ex.requestHeaders.getFirst("Authorization").orEmpty()
        val user = if (auth.startsWith("JWT ")) sessions[auth.removePrefix("JWT ").trim()] else null
        if (!open && user == null) return no(401, "Please sign in again", http = 401)
        val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val text = ex.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) emptyMap()
            else json.fromJson(text) as? Map<String, Any?> ?: return no(400, "The body is not a JSON object", http = 400)
        return fn(Req(user, query, body, ex.requestHeaders.getFirst("User-Agent").orEmpty()))
    }

    private fun readIdToken(token: String?): Map<*, *>? = runCatching {
        val payload = String(Base64.getUrlDecoder().decode(token!!.split(".")[1].trimEnd('=')))
        json.fromJson(payload) as Map<*, *>
    }.getOrNull()?.takeIf { (it["user_id"] as? String).isNullOrBlank().not() }

    private fun nicknameProblem(me: User, name: String?) = when {
        name.isNullOrBlank() -> "Nickname cannot be empty"
        name.length > 20 -> "Nickname can have at most 20 characters"
        users.values.any { it !== me && it.nickname.equals(name, ignoreCase = true) } -> "This nickname is already taken"
        else -> null
    }

    private fun userInfo(u: User) = mapOf("uid" to u.uid, "cid" to u.cid, "email" to u.email, "nickname" to (u.nickname ?: ""),
        "referal_code" to u.referralCode, "photo_url" to u.photoUrl, "score" to u.score.toString(), "phone" to "",
        "server_time" to now())

    private fun subInfo(s: Sub) = mapOf("platforms" to s.platforms.joinToString(";"), "status" to s.status,
        "trial_end" to s.trialEnd, "effective_time" to s.effectiveTime, "invoice_day" to s.invoiceDay)

    private fun subResp(u: User, tip: String?) = mapOf("card" to (u.card != null), "trial" to (u.sub?.isTrial == true), "active_tip" to tip)

    /** The screens read Subscription.platforms as a ';'-separated list, so it is joined with ';'. */
    private fun subscribe(me: User, op: String, names: List<String>): Reply? {
        val sub = me.sub
        val tip = { no(2, "You already have a subscription (${sub!!.status})", subResp(me,
            "You already subscribe to ${sub.platforms.joinToString()}. Activate the selected channels on your subscription now?")) }
        val noCard = no(3, "Please add a payment method first")
        val noSub = no(1, "Start a free trial first")
        when (op) {
            "trial_1", "trial_2" -> when {
                sub != null -> return tip()
                op == "trial_2" && me.card == null -> return noCard
                else -> me.sub = Sub(names, op, now() + TRIAL_DAYS * DAY)
            }
            "trial_3" -> when {
                sub == null -> return noSub
                sub.status != "trial_1" -> return tip()
                me.card == null -> return noCard
                else -> { sub.status = op; sub.platforms = names }
            }
            "update", "active" -> when {
                sub == null -> return noSub
                sub.isTrial && me.card == null -> return noCard
                else -> {
                    if (sub.isTrial || sub.effectiveTime.isEmpty()) {
                        val start = Instant.ofEpochSecond(now()).atZone(ZoneOffset.UTC)
                        sub.effectiveTime = start.plusMonths(1).toLocalDate().toString()
                        sub.invoiceDay = start.dayOfMonth.toString()
                    }
                    sub.status = "normal"
                    sub.platforms = names
                }
            }
            else -> return no(1, "Unknown operation: $op")
        }
        return null
    }

    private fun olderThan(agent: String, latest: String): Boolean {
        val parts = { v: String -> v.split(".").map { it.toIntOrNull() ?: 0 } }
        val mine = parts(Regex("^[\\w.]+/([\\d.]+)").find(agent)?.groupValues?.get(1) ?: return false)
        val last = parts(latest)
        val diff = (0 until maxOf(mine.size, last.size)).map { (mine.getOrNull(it) ?: 0) - (last.getOrNull(it) ?: 0) }
        return (diff.firstOrNull { it != 0 } ?: 0) < 0
    }

    private fun routes() {
        route("POST user/login", open = true) { r ->
            val claims = readIdToken(r.str("id_token"))
                ?: return@route no(4001, "Sign-in failed: the id token could not be read")
            val email = claims["email"] as? String ?: ""
            if (refuseUnverified && claims["email_verified"] == false) return@route no(4612, "Please open the link we sent to $email, then try again.")
            val cid = claims["user_id"] as String
            val user = users.getOrPut(cid) {
                var code: String
                do code = randomText(6) while (users.values.any { it.referralCode == code })
                User((10001 + users.size).toString(), cid, email, code)
            }
            if (email.isNotEmpty()) user.email = email
            (claims["picture"] as? String)?.let { user.photoUrl = it }
            if ("is_receive_message" in r.body) user.receiveMessages = r.body["is_receive_message"] == true
            if (r.body["is_privacy_agreement"] == true && !user.agreed) {
                user.agreed = true
                users.values.firstOrNull { it !== user && it.referralCode.equals(r.str("ref_id"), ignoreCase = true) }?.let {
                    it.invited++
                    it.addPoints("A friend joined with your code", REFERRAL_POINTS)
                }
            }
            val token = randomText(40, "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789")
            sessions[token] = user
            ok(mapOf("token" to token, "is_privacy_agreement" to user.agreed))
        }
        route("GET user/detail") { r -> ok(mapOf("user" to userInfo(r.me), "subscription" to r.me.sub?.let(::subInfo))) }
        route("GET user/check_nickname") { r -> nicknameProblem(r.me, r.query["nickname"]?.trim())?.let { no(1, it) } ?: ok() }
        route("POST user/nickname_passcode") { r ->
            val name = r.str("nickname")
            val pass = r.str("passcode").orEmpty()
            nicknameProblem(r.me, name)?.let { return@route no(1, it) }
            if (!pass.matches(Regex("\\d{4}"))) return@route no(2, "The passcode must be 4 digits")
            r.me.nickname = name
            r.me.passcode = pass
            ok(message = "Nickname and passcode saved")
        }
        route("GET user/check_nickname_passcode") { r ->
            val need = r.me.nickname == null || r.me.passcode == null
            ok(mapOf("need" to need, "title" to if (need) "Set your nickname and passcode" else "",
                "detail" to if (need) "The keyboard asks for your passcode before it types channel accounts." else "",
                "btn_title" to if (need) "Set up" else ""))
        }
        route("GET user/is_get_account") { r -> ok(mapOf("get_account" to r.me.gotAccount)) }
        route("POST user/add_payment_method") { r ->
            val card = r.body["card"] as? Map<*, *> ?: return@route no(1, "Card details are missing")
            val f = { k: String -> card[k]?.toString()?.trim().orEmpty() }
            val number = f("number").filter { it != ' ' && it != '-' }
            val month = f("exp_month").toIntOrNull()
            val year = f("exp_year").toIntOrNull()
            val thisMonth = YearMonth.now(ZoneOffset.UTC)
            when {
                f("first_name").isEmpty() || f("last_name").isEmpty() -> "Please enter the first and last name on the card"
                !number.matches(Regex("\\d{16}")) -> "The card number must have 16 digits"
                month == null || month !in 1..12 -> "The expiry month must be 01 to 12"
                year == null || year > thisMonth.year + 20 || YearMonth.of(year, month!!) < thisMonth ->
                    "The expiry date is not valid"
                !f("cvc").matches(Regex("\\d{3,4}")) -> "The CVC must have 3 or 4 digits"
                else -> null
            }?.let { return@route no(1, it) }
            r.me.card = mapOf("name" to "${f("first_name")} ${f("last_name")}", "last4" to number.takeLast(4),
                "expiry" to "$month/$year", "trial_check" to r.body["trial_check"].toString())
            val trialOpen = r.me.sub == null || r.me.sub?.status == "trial_1"
            ok(mapOf("trial_status" to trialOpen), "Card ending in ${number.takeLast(4)} added")
        }
        route("POST user/check_default_payment") { r ->
            r.me.card?.let { ok(message = "Card ending in ${it["last4"]}") } ?: no(1, "No payment method yet")
        }
        route("POST user/social_share") { r ->
            val type = r.str("share_type").orEmpty().lowercase()
            val points = SHARE_POINTS[type] ?: return@route no(1, "Unknown share type: $type")
            r.me.addPoints("Shared on ${type.replaceFirstChar { it.uppercase() }}", points)
            ok(mapOf("total_score" to r.me.score), "+$points points")
        }
        route("GET channel/list", open = true) {
            ok(channels.map { mapOf("channel_photo" to "", "discount_price" to it.discount, "origin_price" to it.origin,
                "status" to it.status, "platform_name" to it.name) })
        }
        route("POST channel/get_account") { r ->
            val id = r.str("identifier").orEmpty()
            val ch = channels.firstOrNull { it.pkg == id || it.name == id } ?: return@route no(1, "Unknown channel: $id")
            val sub = r.me.sub
            when {
                sub == null || ch.name !in sub.platforms -> no(2, "Your subscription does not include ${ch.name}")
                sub.isTrial && sub.trialEnd < now() -> no(3, "Your free trial has ended")
                else -> {
                    r.me.gotAccount = true
                    ok(mapOf("account" to ch.account, "password" to ch.password),
                        if (r.str("qrcode").isNullOrEmpty()) "" else "Signed in to ${ch.name} on your TV")
                }
            }
        }
        route("POST subscription/generator") { r ->
            val names = (r.body["platform_list"] as? List<*>).orEmpty().map { it.toString() }
            if (names.isEmpty()) return@route no(1, "Please select at least one platform")
            names.firstOrNull { n -> channels.none { it.name == n && it.status == 0 } }
                ?.let { return@route no(1, "$it is not available") }
            subscribe(r.me, r.str("operations").orEmpty(), names) ?: ok(subResp(r.me, null))
        }
        route("POST subscription/activity_tip") { r ->
            val sub = r.me.sub
            val tip = { title: String, content: String, pay: Boolean, button: String ->
                mapOf("title" to title, "content" to content, "add_payment" to pay, "but_title" to button, "is_show_skip" to true) }
            ok(when {
                sub == null -> tip("$TRIAL_DAYS-day free trial", "Pick your channels and watch free for $TRIAL_DAYS days.", false, "Start free trial")
                sub.status == "trial_1" && r.me.card == null ->
                    tip("Keep your channels", "Your free trial ends ${timeText(sub.trialEnd)} UTC. Add a card to keep watching.", true, "Add payment")
                else -> null
            })
        }
        route("GET integral/integral_record") { r ->
            val year = r.query["year"]?.toIntOrNull()
            val page = r.query["page"]?.toIntOrNull() ?: 1
            val size = r.query["pagesize"]?.toIntOrNull() ?: 10
            if (year == null || page !in 1..10_000 || size !in 1..100) return@route no(1, "Bad year, page or pagesize")
            val rows = r.me.history.filter { yearOf(it.at) == year }.asReversed()
            ok(mapOf("total" to rows.size, "list" to rows.drop((page - 1) * size).take(size).map {
                mapOf("content" to it.content, "points" to "%+d".format(it.points), "time" to timeText(it.at)) }))
        }
        route("GET integral/integral_rule_info") {
            val rule = { text: String, keys: List<String> -> mapOf("describe" to text, "themedisplay" to keys) }
            val shares = SHARE_POINTS.map { (type, p) ->
                rule("Share on ${type.replaceFirstChar { it.uppercase() }}: $p points each time", listOf("$p points")) }
            ok(mapOf("rule" to shares +
                rule("Invite a friend: $REFERRAL_POINTS points when they sign up with your code", listOf("$REFERRAL_POINTS points")) +
                rule("Redeem $POINTS_PER_USD points for USD \$1", listOf("$POINTS_PER_USD points", "USD \$1"))))
        }
        route("POST integral/integral_exchange") { r ->
            val points = r.int("points") ?: 0
            when {
                points <= 0 -> no(1, "Enter the points to redeem", http = 400)
                points > r.me.score -> no(2, "Not enough points: you have ${r.me.score}", http = 400)
                else -> {
                    r.me.addPoints("Redeemed for USD ${"%.2f".format(points.toDouble() / POINTS_PER_USD)}", -points)
                    ok(mapOf("total_score" to r.me.score))
                }
            }
        }
        route("GET referral/invite_info") { r ->
            val me = r.me
            val link = "${base}invite/${me.referralCode}"
            val title = "Watch your channels with my code ${me.referralCode}"
            ok(mapOf("invite_user_num" to me.invited, "total_score" to me.score, "share" to mapOf("share_url" to link,
                "share_title" to title, "twitter_share_url" to link, "twitter_share_title" to title,
                "facebook_bg_url" to "${base}static/share_facebook.png", "twitter_bg_url" to "${base}static/share_twitter.png",
                "share_link_url" to link)))
        }
        route("GET appconfig/get_code_info", open = true) { r ->
            val entry = codes[r.query["code"]] ?: return@route no(1, "Unknown code: ${r.query["code"]}")
            ok(entry.mapValues { it.value.replace("{base}", base) } + ("time" to timeText(now())))
        }
        route("GET appconfig/email_need", open = true) { ok(mapOf("verify" to emailVerify, "time" to timeText(now()))) }
        route("GET appconfig/sync_config", open = true) { ok(mapOf("qr_web_need" to qrWebNeed, "time" to timeText(now()))) }
        route("GET appconfig/server_version", open = true) { ok(mapOf("server_version" to serverVersion, "is_exist" to true)) }
        route("GET appconfig/profile_menus", open = true) {
            ok(listOf(Triple("About", "", 1), Triple("Terms of Service", "https://www.blueharbor.example/terms-service/", 2),
                Triple("Privacy Policy", "https://www.blueharbor.example/privacy-policy/", 3))
                .map { (title, url, order) -> mapOf("title" to title, "icon" to "", "url" to url, "order" to order) })
        }
        route("GET appconfig/user_whitelist") { r ->
            val on = r.me.email in whitelist || r.me.uid in whitelist
            ok(mapOf("server_version" to serverVersion, "is_exist" to on),
                if (on) "You are on the test whitelist" else "You are not on the test whitelist")
        }
        route("GET appconfig/version_update", open = true) { r ->
            val platform = r.query["platform"].orEmpty().lowercase()
            val latest = latestVersions[platform] ?: return@route no(1, "Unknown platform: $platform")
            ok(mapOf("url" to "https://play.google.com/store/apps/details?id=com.syvivik.app", "need" to olderThan(r.agent, latest),
                "title" to "Version $latest is available", "version" to latest, "time" to started))
        }
    }

    companion object {
        /** Writes an id token by the contract above (what the Firebase stand-in hands out). */
        fun idToken(userId: String, email: String, emailVerified: Boolean = true): String {
            val enc = { s: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray()) }
            val payload = Moshi.Builder().build().adapter(Any::class.java)
                .toJson(mapOf("user_id" to userId, "email" to email, "email_verified" to emailVerified))
            // Firebase's own ID tokens are RS256-signed with a key id in the header, so a token
            // made here would not pass Firebase's verification.
            return enc("""{"alg":"none","typ":"JWT"}""") + "." + enc(payload) + "."
        }
    }
}
