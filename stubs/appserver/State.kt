// Stands in for the app's server (its data): a working replacement, the in-memory state AppServer answers from.
package appserver

import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** One account, found by the Firebase user id (`cid`) of the id tokens it signed in with. */
class User(val uid: String, val cid: String, var email: String, val referralCode: String) {
    var photoUrl = ""
    var nickname: String? = null
    var passcode: String? = null
    var agreed = false
    var receiveMessages = false
    var score = 0
    var invited = 0
    var gotAccount = false
    var card: Map<String, String>? = null
    var sub: Sub? = null
    val history = mutableListOf<Points>()

    fun addPoints(content: String, points: Int) {
        score += points
        history += Points(content, points, now())
    }
}

/** status: trial_1 (no card), trial_2 / trial_3 (card on file), normal. Times are epoch seconds. */
class Sub(var platforms: List<String>, var status: String, var trialEnd: Long) {
    var effectiveTime = ""
    var invoiceDay = ""
    val isTrial get() = status.startsWith("trial")
}

class Points(val content: String, val points: Int, val at: Long)

/** Prices in hundredths; status 0 = offered, anything else = not offered now. */
class Channel(
    val name: String, val pkg: String, val origin: Int, val discount: Int, val status: Int,
    val account: String, val password: String
)

private val random = SecureRandom()
private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC)

fun now() = System.currentTimeMillis() / 1000
fun timeText(sec: Long): String = stamp.format(Instant.ofEpochSecond(sec))
fun yearOf(sec: Long) = Instant.ofEpochSecond(sec).atZone(ZoneOffset.UTC).year
fun randomText(n: Int, alphabet: String = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789") =
    String(CharArray(n) { alphabet[random.nextInt(alphabet.length)] })

const val TRIAL_DAYS = 7L
const val DAY = 86_400L
const val REFERRAL_POINTS = 50
const val POINTS_PER_USD = 10
val SHARE_POINTS = mapOf("facebook" to 10, "twitter" to 10)
