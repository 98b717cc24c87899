/*
 * Shows genre tiles, each with a title, a square rounded image, and a gradient overlay tinted from
 * that image's dominant colour. On bind, the title is set and Glide loads a bitmap into a
 * per-holder CustomTarget. When the bitmap is ready it goes into the image view and is passed to
 * pickDominantColor. That method runs Palette and builds a four-stop GradientDrawable whose alpha
 * rises stop by stop. Tapping a whole tile reports its GenresItem to GenreListener.
 */
package com.pelviza.digimovieplex.ui.main.sports

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemCategoriesBinding
import com.pelviza.digimovieplex.web.model.main.sports.GenresItem
import drawable.UiUtils
import java.util.ArrayList
import kotlin.math.roundToInt

class GenreAdapter(
    private val mContext: Context,
    private val mList: ArrayList<GenresItem>,
    private val mListener: GenreListener
) : RecyclerView.Adapter<GenreAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemCategoriesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = mList[position]
        holder.setData(data)
    }

    override fun getItemCount() = mList.size

    inner class MyViewHolder(val binding: ItemCategoriesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Computed once per holder as a third of the screen width with integer division, so 1080
         * px gives 360 and 1081 px also gives 360. It is used for both load dimensions, which
         * makes the requested bitmap square.
         */
        private val newWidth = UiUtils.getScreenWidth(mContext)/3

        /**
         * Holds the load currently owned by this holder. It is null until the first bind and is
         * kept so the next bind can cancel it.
         */
        private var target: CustomTarget<Bitmap>? = null

        /**
         * Set once per holder; the genre is resolved from the current adapterPosition when the
         * tile is tapped.
         */
        init {
            itemView.setOnClickListener {
                mListener.onGenreClick(mList[adapterPosition])
            }
        }

        fun setData(data: GenresItem) {
            // The bitmap is loaded into a CustomTarget instead of the ImageView so that its pixels
            // can be passed to Palette. The title is set straight away; the image and gradient are
            // applied together, only in onResourceReady.
            binding.itemCategoriesTvName.text = data.title
            // Clearing the previous target cancels its load, so a slow image for an earlier item
            // cannot land on this recycled row. Glide then calls that target's onLoadCleared.
            target?.let { Glide.with(mContext.applicationContext).clear(it) }
            // into returns the same CustomTarget it was given, and that target is stored for the
            // next rebind to clear. RoundedCorners with a _15sdp radius is applied to the bitmap
            // itself before it reaches onResourceReady.
            target = Glide.with(mContext.applicationContext)
                .asBitmap()
                .load(data.image)
                .override(newWidth,newWidth)
                .transform(RoundedCorners(mContext.resources.getDimensionPixelSize(R.dimen._15sdp)))
                .apply(RequestOptions.placeholderOf(R.drawable.placeholder))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        binding.itemCategoriesIvImage.setImageBitmap(resource)
                        pickDominantColor(resource, binding.itemCategoriesIvGradient)
                    }
                    // Glide may reuse a cleared bitmap, so the view switches to the placeholder
                    // drawable instead of keeping the old pixels.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        binding.itemCategoriesIvImage.setImageDrawable(placeholder)
                    }
                })
        }

    }

    /**
     * Palette.generate with a listener runs off the main thread and delivers the result back on
     * it. Because of that, the overlay is updated later than the image. If Palette finds no
     * dominant swatch, colorBlack is used. A null palette leaves the overlay unchanged.
     */
    internal fun pickDominantColor(bitmap: Bitmap, v: ImageView) {
        Palette.Builder(bitmap)
            .generate { palette ->
                if (palette != null) {
                    val dominantColor = palette.getDominantColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.colorBlack
                        )
                    )

                    val gradientDrawable = GradientDrawable()
                    // The stops are listed top to bottom, matching GradientDrawable's default
                    // TOP_BOTTOM orientation. The overlay is therefore faint at the top and nearly
                    // opaque at the bottom.
                    val colors = IntArray(4)

                    // With a fully opaque dominant colour (alpha 255), the four stops get alpha
                    // 26, 112, 196 and 252, since 25.5, 112.2, 196.35 and 252.45 are rounded with
                    // roundToInt.
                    colors[0] = getColorWithAlpha(dominantColor, 0.1f)
                    colors[1] = getColorWithAlpha(dominantColor, 0.44f)
                    colors[2] = getColorWithAlpha(dominantColor, 0.77f)
                    colors[3] = getColorWithAlpha(dominantColor, 0.99f)

                    gradientDrawable.colors = colors

                    v.setImageDrawable(gradientDrawable)
                }
            }
    }

    /**
     * Only the alpha channel is scaled by ratio, while red, green and blue are kept. A colour that
     * is already translucent therefore becomes proportionally fainter.
     */
    private fun getColorWithAlpha(color: Int, ratio: Float): Int {
        return Color.argb(
            (Color.alpha(color) * ratio).roundToInt(), Color.red(color),
            Color.green(color), Color.blue(color)
        )
    }

    /**
     * Implemented by the host to handle a tap on a genre tile.
     */
    interface GenreListener {

        fun onGenreClick(data: GenresItem)

    }

}
