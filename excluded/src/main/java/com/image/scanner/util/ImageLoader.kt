package com.image.scanner.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.image.scanner.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ImageLoader {

    /**
     * Placeholder and error are drawable resources; the disk cache defaults to caching all
     * variants.
     */
    private fun buildOptions(
        @DrawableRes placeHolder: Int,
        @DrawableRes error: Int,
        fitCenter: Boolean,
        transformation: Transformation<Bitmap>?,
        strategy: DiskCacheStrategy = DiskCacheStrategy.ALL
    ) = RequestOptions().apply {
        centerCrop()
        placeholder(placeHolder)
        error(error)
        format(DecodeFormat.PREFER_ARGB_8888)
        priority(Priority.NORMAL)
        diskCacheStrategy(strategy)
        if (fitCenter) fitCenter()
        // The given transformation is applied after the one built here, so the corners are rounded
        // on the already transformed bitmap.
        if (transformation != null) transform(CenterCrop(), transformation)
    }

    private fun loadInto(
        context: Context,
        url: String?,
        options: RequestOptions,
        imageView: ImageView
    ) {
        // Loading is skipped for a destroyed activity, since Glide.with cannot start a request
        // there.
        if (context is Activity) {
            if (context.isDestroyed) return
        }

        val crossFadeFactory =
            DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
        // Two transition calls are chained; the later one, the cross-fade built above, is the one
        // used.
        Glide.with(context).load(url)
            .transition(DrawableTransitionOptions().crossFade())
            .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
            .apply(options).into(imageView)
    }

    fun loadRoundedImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        cornerRadius: Int,
        margin: Int
    ) {
        // The same grey colour serves as both placeholder and error image; fitCenter is off, so
        // only the centre crop and the rounded corners shape the image.
        loadInto(
            context, url, buildOptions(R.color.color_9e9e9e, R.color.color_9e9e9e,
                transformation = RoundedCornersTransformation(
                    cornerRadius,
                    margin,
                    RoundedCornersTransformation.CornerType.ALL
                ), fitCenter = false
            ),
            imageView = imageView
        )
    }
}
