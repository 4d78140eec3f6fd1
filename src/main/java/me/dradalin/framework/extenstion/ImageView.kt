/*
 * Loads a URL into an ImageView with Glide, using one of three shared option sets picked by the
 * extension called. General images get gray placeholders, avatars get an empty-avatar drawable,
 * and goods images get full disk caching. Callers may pass their own options instead.
 */
package me.dradalin.framework.extenstion

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import me.dradalin.framework.R
import me.dradalin.framework.util.SampleSizeStrategy

private val defaultOptions: RequestOptions = RequestOptions()
    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    .placeholder(ColorDrawable(Color.GRAY))
    .error(ColorDrawable(Color.GRAY))
    .downsample(SampleSizeStrategy.TRIPLE_SCALE).apply {
        // autoClone makes later changes work on a copy, so these shared defaults stay unchanged
        // when callers derive options from them.
        autoClone()
    }

/**
 * fallback is shown when url is null, so an unset avatar shows the empty-avatar image without a
 * request.
 */
private val avatarOptions: RequestOptions = RequestOptions()
    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    .placeholder(R.mipmap.img_avatar_empty)
    .error(R.mipmap.img_avatar_empty)
    .fallback(R.mipmap.img_avatar_empty)
    .downsample(SampleSizeStrategy.TRIPLE_SCALE).apply {
        autoClone()
    }

/**
 * DiskCacheStrategy.ALL keeps both the downloaded data and the decoded, transformed result on
 * disk; no placeholder or error image is set.
 */
private val cacheOptions: RequestOptions = RequestOptions()
    .diskCacheStrategy(DiskCacheStrategy.ALL)
    .downsample(SampleSizeStrategy.TRIPLE_SCALE).apply {
        autoClone()
    }

/**
 * Glide.with(view) ties the request to the view's host lifecycle, so it stops when that host is
 * destroyed.
 */
fun ImageView.avatar(url: String?, options: RequestOptions = avatarOptions) {
    Glide.with(this).load(url).apply(options).into(this)
}

fun ImageView.goods(url: String?, options: RequestOptions = cacheOptions) {
    // Uses the application context, so this load is not cancelled along with the view's activity
    // or fragment.
    Glide.with(context.applicationContext)
        .load(url)
        .apply(options)
        .into(this)
}

/**
 * Tied to the view's host lifecycle like avatar, with the gray placeholder and error options.
 */
fun ImageView.load(url: String?, options: RequestOptions = defaultOptions) {
    Glide.with(this).load(url).apply(options).into(this)
}
