package unnamed

/** The widgets' names for Glide's bitmap target and its transition. */
@Suppress("DEPRECATION")
typealias BitmapTarget<T> = com.bumptech.glide.request.target.SimpleTarget<T>

typealias Transition<T> = com.bumptech.glide.request.transition.Transition<T>
