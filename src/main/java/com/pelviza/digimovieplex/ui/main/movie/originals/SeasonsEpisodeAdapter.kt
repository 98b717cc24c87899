/*
 * Lists the episodes of one season as 16:9 poster cards, each with taps for viewing, playing,
 * watching the trailer and downloading. Rows are bound from mList, which updateList can swap for
 * another season's list. Every click handler reads mList and adapterPosition at the moment of the
 * tap, so it acts on whichever list is current. Poster taps go to SeasonsEpisodeListener, trailer
 * taps start VideoPlayerSimpleExoActivity directly, and download taps go to the downloadSeason
 * callback.
 */
package com.pelviza.digimovieplex.ui.main.movie.originals

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.ItemSeasonEpisodeBinding
import com.pelviza.digimovieplex.ui.main.downloads.DemoUtil
import com.pelviza.digimovieplex.ui.main.downloads.DownloadTracker
import com.pelviza.digimovieplex.ui.player.videoPlayer.VideoPlayerSimpleExoActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.model.main.sports.CategoryVideosItem
import com.google.android.exoplayer2.MediaItem

class SeasonsEpisodeAdapter(private val mContext: Context,
                            private var mList: ArrayList<CategoryVideosItem> = ArrayList(),
                            private val mListener: SeasonsEpisodeListener,
                            private val seasonInterface: downloadSeason) :
    RecyclerView.Adapter<SeasonsEpisodeAdapter.MyViewHolder>() {
    /**
     * Assigned in every holder's init, so it holds whatever DemoUtil returned for the most
     * recently created holder.
     */
    private var downloadTracker: DownloadTracker? = null
    private var globalMediaItem: MediaItem? = null
    var videoTitle = ""
    var videoThumnail = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            ItemSeasonEpisodeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        mList[position].let {
            holder.setData(it)
        }
    }

    override fun getItemCount() = mList.size

    /**
     * Keeps a reference to the passed list instead of copying it, then rebinds every row because
     * no changed range is known.
     */
    fun updateList(mList: ArrayList<CategoryVideosItem>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val binding: ItemSeasonEpisodeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: CategoryVideosItem) {
            // Poster is sized to a 16:9 frame
            val w = mContext.resources.getDimensionPixelSize(R.dimen._120sdp)
            // Integer arithmetic rounds the height down: a width of 320 px gives 9 * 320 / 16 =
            // 180, and 100 px gives 900 / 16 = 56.
            val h = 9 * w / 16
            binding.itemSeasonEpisodeCvPoster.layoutParams.width = w
            binding.itemSeasonEpisodeCvPoster.layoutParams.height = h

            CommonUtils.loadNetworkUrl(
                binding.itemSeasonEpisodeIvPoster,
                data.horizontalImage,
                w,
                h,
                false
            )
            binding.itemSeasonEpisodeTvTitle.text = data.title
        }

        init {
            // The frame and the poster have separate listeners that tag the same episode "view" or
            // "play", so the listener can tell which one was tapped.
            binding.itemSeasonEpisodeCvPoster.setOnClickListener {
                mListener.onEpisodeClick(mList[adapterPosition], "view")
            }
            binding.itemSeasonEpisodeIvPoster.setOnClickListener {
                mListener.onEpisodeClick(mList[adapterPosition], "play")
            }
            downloadTracker = DemoUtil.getDownloadTracker(mContext)
            binding.itemSeasonEpisodeTvTrailer.setOnClickListener {
                // Adult-rated trailers need confirmation first
                if (mList[adapterPosition].parentalRating == "A") {
                    val dialog = Dialog(mContext)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // With cancel turned off, back presses and outside taps leave the dialog open,
                    // so only the two buttons below close it.
                    dialog.setCancelable(false)
                    dialog.setContentView(R.layout.custom_popup)

                    val btnSave: Button = dialog.findViewById(R.id.dialog_btnConfirm)
                    val btnCancel: Button = dialog.findViewById(R.id.dialog_btnCancel)
                    btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    // On confirmation the trailer starts with the episode id as a string, while
                    // the branch below passes an empty string in that slot.
                    btnSave.setOnClickListener {
                        VideoPlayerSimpleExoActivity.startForTrailer(
                            mContext,
                            mList[adapterPosition].trailer,
                            mList[adapterPosition].title,
                            mList[adapterPosition].parentalRating,
                            true,
                            mList[adapterPosition].id.toString(),
                            "",
                            mList[adapterPosition].category_slug,
                            mList[adapterPosition].primary_language,
                            "3"
                        )

                        dialog.dismiss()
                    }

                    dialog.show()
                } else {
                    VideoPlayerSimpleExoActivity.startForTrailer(
                        mContext,
                        mList[adapterPosition].trailer,
                        mList[adapterPosition].title,
                        mList[adapterPosition].parentalRating,
                        true,
                        "",
                        "",
                        mList[adapterPosition].category_slug,
                        mList[adapterPosition].primary_language,
                        "3"
                    )
                }
            }

            // Only the title comes from the episode; the thumbnail field is reset before the
            // callback, and both fields keep the last values sent.
            binding.downloadVideo.setOnClickListener {
                videoTitle = mList[adapterPosition].title
                videoThumnail = ""
                seasonInterface.downloadperSeason(videoTitle, videoThumnail)
            }
        }
    }

    /**
     * type is "view" for a tap on the card frame and "play" for a tap on the poster image.
     */
    interface SeasonsEpisodeListener {
        fun onEpisodeClick(data: CategoryVideosItem, type: String)
    }

    /**
     * Receives the title and thumbnail of the episode whose download button was tapped.
     */
    interface downloadSeason {
        fun downloadperSeason(videoTitle: String, videoThumnail: String)
    }
}
