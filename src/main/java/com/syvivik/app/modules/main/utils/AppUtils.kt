/*
 * Stateless helpers for the main module. They map a fixed set of streaming-app package names to
 * channel labels and back, and read the CHANNEL_NAME manifest meta-data. They also colour and bold
 * keywords in text, compare dotted version strings, check whether this app's own input method is
 * enabled, and turn page keys into Router paths. The two mapping functions are inverses over the
 * same seven entries, and highlightKeywords uses findRange and, below Android P,
 * CustomTypefaceSpan.
 */
package com.syvivik.app.modules.main.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import com.syvivik.app.modules.main.R
import ezy.arch.router.Router
import java.util.regex.Pattern

object AppUtils {

    /**
     * Finds the first case-sensitive match of key and returns start..start+key.length. Because
     * IntRange is inclusive, last is really the exclusive end index, which is what setSpan
     * expects. Example: "hello world" with key "world" gives 6..11. An absent key gives first =
     * -1, so callers check that the key is present first.
     */
    fun findRange(sequence: CharSequence, key: CharSequence): IntRange {
        val start = sequence.indexOf(key.toString(), 0, false)
        return IntRange(start, start + key.length)
    }

    /**
     * Maps a known package name to its lowercase channel label; any other package gives an empty
     * string rather than null.
     */
    fun getChannelNameFromPackage(packageName: String): String {
        return when(packageName){
            "com.espn.score_center" -> "espn"
            "com.netflix.mediaclient" -> "netflix"
            "com.hulu.plus" -> "hulu"
            "com.disney.disneyplus" -> "disney plus"
            "com.spotify.music" -> "spotify"
            "com.hbo.hbonow" -> "hbo"
            "com.amazon.avod.thirdpartyclient" -> "prime video"
            else -> {
                ""
            }
        }
    }

    /**
     * Reads CHANNEL_NAME from this app's own manifest meta-data. It returns null when there is no
     * meta-data bundle, when the value is null or empty, or when the package lookup throws.
     */
    fun getChannelName(context: Context): String? {
        val packageName = context.packageName
        return try {
            val item = context.packageManager
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val meta = item.metaData
            if (meta != null) {
                if (!(meta.getString("CHANNEL_NAME")).isNullOrEmpty()) {
                    return meta.getString("CHANNEL_NAME")
                }
            }
            null
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads the same CHANNEL_NAME meta-data as getChannelName but returns the value's string form
     * and lets lookup exceptions reach the caller.
     */
    fun getMetaChannelName(context: Context):String{
        val packageName = context.packageName
        val item = context.packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        val meta = item.metaData
        return meta.get("CHANNEL_NAME").toString()
    }

    /**
     * Colours and bolds only the first case-sensitive occurrence of each keyword. A null list
     * returns the text unstyled, and a keyword that is not in the text is skipped.
     */
    fun highlightKeywords(context: Context, keywordList: List<String>?, text: String?): SpannableString {
        val spannableString = SpannableString(text)
        // The bold font is resolved once and shared by every keyword's spans.
        val face = ResourcesCompat.getFont(context, R.font.circularstd_bold)
        if (keywordList != null) {
            for (keyword in keywordList) {
                if (!spannableString.contains(keyword)) continue
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF51FF")), AppUtils.findRange(spannableString, keyword).first, AppUtils.findRange(spannableString, keyword).last, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                // The TypefaceSpan constructor taking a Typeface exists only from API 28, so older
                // versions fall back to CustomTypefaceSpan with the same font.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    spannableString.setSpan(TypefaceSpan(face
                            ?: Typeface.DEFAULT), AppUtils.findRange(spannableString, keyword).first, AppUtils.findRange(spannableString, keyword).last, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                } else {
                    spannableString.setSpan(CustomTypefaceSpan(face), AppUtils.findRange(spannableString, keyword).first, AppUtils.findRange(spannableString, keyword).last, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
        }
        return spannableString
    }

    /**
     * Returns true only when version1 is strictly greater than version2, comparing dot-separated
     * parts as numbers from left to right. Letters are removed from version2 only, and every
     * remaining part of both must parse with toInt. Examples: "2.0" vs "v1.9" gives true, "1.2.1"
     * vs "1.2" gives true, and "1.2.0" vs "1.2" gives false. Equal versions give false.
     */
    fun isVersionGreater(version1: String, version2: String): Boolean {
        if (TextUtils.equals(version1, "") || TextUtils.equals(version2, "")) return false
        val v2 = Pattern.compile("[a-zA-Z]").matcher(version2).replaceAll("")
        val versions1 = version1.split(".").toTypedArray()
        val versions2 = v2.split(".").toTypedArray()
        var i: Int
        // Equal lengths: the first differing part decides, and full equality falls through to
        // false.
        if (versions1.size == versions2.size) {
            i = 0
            while (i < versions1.size) {
                if (versions1[i].toInt() > versions2[i].toInt()) {
                    return true
                } else if (versions1[i].toInt() < versions2[i].toInt()) {
                    return false
                }
                i++
            }
        } else if (versions1.size > versions2.size) {
            // version1 is longer: the shared prefix is compared first, and only a tie on all of it
            // moves on to the extra parts.
            i = 0
            while (i < versions2.size) {
                if (versions1[i].toInt() > versions2[i].toInt()) {
                    return true
                } else if (versions1[i].toInt() < versions2[i].toInt()) {
                    return false
                }
                if (versions1[i].toInt() == versions2[i].toInt()) {
                    if (i == versions2.size - 1) {
                        // the longer version is greater only if one of its extra parts is non-zero
                        var j = i + 1
                        while (j < versions1.size) {
                            if (versions1[j].toInt() != 0) {
                                return true
                            } else if (j == versions1.size - 1) {
                                return false
                            }
                            j++
                        }
                        return true
                    }
                }
                i++
            }
        } else {
            // version1 is shorter: once all of its parts match, the result is false, since
            // version2 can then only be equal or larger.
            i = 0
            while (i < versions1.size) {
                if (versions1[i].toInt() > versions2[i].toInt()) {
                    return true
                } else if (versions1[i].toInt() < versions2[i].toInt()) {
                    return false
                }
                if (versions1[i].toInt() == versions2[i].toInt()) {
                    if (versions1.size != 1) {
                        if (i == versions1.size - 1) {
                            return false
                        }
                    }
                }
                i++
            }
        }
        return false
    }

    /**
     * Returns true when an input method published by this app's own package is among the enabled
     * input methods.
     */
    fun isInputMethodEnabled(context: Context): Boolean {
        val inputMethodManager = context.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // get a list of enabled input methods
        val enabledInputMethodList = inputMethodManager.enabledInputMethodList
        for (inputMethodInfo in enabledInputMethodList) {
            // check whether a certain input method is enabled
            if (inputMethodInfo.packageName == context.packageName) {
                return true
            }
        }
        return false
    }


    /**
     * Inverse of getChannelNameFromPackage over the same seven channels; an unknown label gives an
     * empty string.
     */
    fun getPackageFromName(name: String): String {
        return when (name) {
            "hbo" -> "com.hbo.hbonow"
            "espn" -> "com.espn.score_center"
            "hulu" -> "com.hulu.plus"
            "netflix" -> "com.netflix.mediaclient"
            "disney plus" -> "com.disney.disneyplus"
            "spotify" -> "com.spotify.music"
            "prime video" -> "com.amazon.avod.thirdpartyclient"
            else -> ""
        }
    }

    /**
     * Translates a page key such as page/about into a Router path and navigates with the given
     * context. An unknown key maps to an empty path, and nothing happens.
     */
    fun navigateToPage( page: String, context: Context) {
        val routePath = when (page) {
            "page/home" -> {
                "main"
            }
            "page/login" -> {
                "login"
            }
            "page/personal" -> {
                "user/setting"
            }
            "page/subChannels" -> {
                "subscription"
            }
            "page/profile/nickname" -> {
                "nickname/pin"
            }
            "page/about" -> {
                "about"
            }
            "page/pointsTotal" -> {
                "points_exchange"
            }
            "page/pointsHistory" -> {
                "points_history"
            }
            "page/pointsExchangeRedeem" -> {
                "redeem_now"
            }
            "page/autofill" -> {
                "autofill"
            }
            "page/addCreditCard" -> {
                "add/payment"
            }
            "page/inviteFriends" -> {
                "integral"
            }
            else -> ""
        }
        if (routePath.isNotEmpty()) {
            Router.build(routePath).navigate(context)
        }
    }

}
