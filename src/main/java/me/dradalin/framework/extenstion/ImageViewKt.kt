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
    .diskCacheStrategy(DiskCacheStrategy.b)
    .b(ColorDrawable(Color.GRAY))
    .a(ColorDrawable(Color.GRAY))
    .a(SampleSizeStrategy.XXHDPI).apply {
        // autoClone makes later changes work on a copy, so these shared defaults stay unchanged
        // when callers derive options from them.
        autoClone()
    }

private val avatarOptions: RequestOptions = RequestOptions()
    .diskCacheStrategy(DiskCacheStrategy.b)
    .c(R.mipmap.img_avatar_empty)
    .a(R.mipmap.img_avatar_empty)
    .b(R.mipmap.img_avatar_empty)
    .a(SampleSizeStrategy.XXHDPI).apply {
        autoClone()
    }

private val cacheOptions: RequestOptions = RequestOptions()
    .diskCacheStrategy(DiskCacheStrategy.d)
    .a(SampleSizeStrategy.XXHDPI).apply {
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

fun ImageView.load(url: String?, options: RequestOptions = defaultOptions) {
    Glide.with(this).load(url).apply(options).into(this)
}
