/*
 * Adapter for a vertical feed where each FeedDataItem becomes one row, chosen by which of its
 * fields is non-null: a swipeable banner pager, a horizontal strip of category items, a
 * continue-watching strip, or an empty default row. Each bind builds fresh inner adapters for the
 * nested lists and forwards their clicks to the single FeedClickListener given to the constructor.
 * Banner auto-scrolling uses one Timer and one page counter for the whole adapter; the timer's
 * ticks are posted to a Handler so the pager moves on the thread that bound it. The timer is
 * cancelled when the adapter is detached from its RecyclerView.
 */
package com.pelviza.digimovieplex.ui.main.sports

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.databinding.WidgetBannersBinding
import com.pelviza.digimovieplex.databinding.WidgetCategoryContentBinding
import com.pelviza.digimovieplex.databinding.WidgetDefaultBinding
import com.pelviza.digimovieplex.ui.main.home.ContinueWatchAdapter
import com.pelviza.digimovieplex.ui.main.home.FeedAdapterNew
import com.pelviza.digimovieplex.web.model.main.home.ContinueWatchingModel
import com.pelviza.digimovieplex.web.model.main.sports.FeedDataItem
import com.pelviza.digimovieplex.web.model.main.sports.FeedItem
import com.pelviza.digimovieplex.web.model.main.sports.TopBanner
import com.google.android.exoplayer2.ui.PlayerView
import drawable.UiUtils
import java.util.Timer
import java.util.TimerTask

class FeedAdapter(
    private val mContext: Context,
    private var isPosterAvailable: Boolean,
    private var mList: ArrayList<FeedDataItem>,
    private var continueWatchList: ArrayList<ContinueWatchingModel>?,
    private var mListener: FeedClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Swaps in the given list references as they are and redraws every row through
     * notifyDataSetChanged. The banner timer and currentPage are left as they are, so auto-scroll
     * continues from its current count.
     */
    fun updateList(
        mList: ArrayList<FeedDataItem>,
        continueWatchList: ArrayList<ContinueWatchingModel>?,
        isPosterAvailable: Boolean
    ) {
        this.mList = mList
        this.continueWatchList = continueWatchList
        this.isPosterAvailable = isPosterAvailable
        notifyDataSetChanged()
    }

    /** timer **/
    private var currentPage = 0
    /**
     * Shared by every banner row; setAutoScroll creates it only while it is null, and
     * onDetachedFromRecyclerView cancels and clears it.
     */
    private var timer: Timer? = null
    /**
     * The first auto-scroll tick fires 500 ms after scheduling, and later ticks follow every 5000
     * ms.
     */
    private val DELAY_MS: Long = 500
    private val PERIOD_MS: Long = 5000

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val TYPE_DEFAULT = -1
        private const val TYPE_TOP_BANNER = 1
        private const val TYPE_BANNER = 2
        private const val TYPE_GENRE = 3
        private const val TYPE_ITEM = 4
        private const val TYPE_ALBUM = 5
        private const val TYPE_CONTINUE_WATCH = 6
    }

    interface FeedClickListener {
        fun onFeedClick(obj: Any?)
        fun onPlayer(type: String)
        fun onPosterVisible(
            obj: TopBanner,
            exoPlayerView: PlayerView,
            llAudio: LinearLayout,
            llReplay: LinearLayout
        )

        fun onAllFeed(type: Int, id: Int, title: String, language: String)
    }

    /**
     * Checks the fields in a fixed order: items, then topBanner, then continueWatch. A row that
     * has both items and topBanner therefore renders as an item strip, and a row with none of the
     * three gets the empty default layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mList[position].items != null) TYPE_ITEM else if (mList[position].topBanner != null) TYPE_BANNER
        else if(mList[position].continueWatch!=null) TYPE_CONTINUE_WATCH
            else TYPE_DEFAULT
    }

    /**
     * Item rows and continue-watch rows inflate the same category layout but use different
     * holders. Any unexpected type falls back to the default layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_DEFAULT -> {
                return MyViewHolderDefault(
                    WidgetDefaultBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            TYPE_BANNER -> {
                return MyViewHolderBanner(
                    WidgetBannersBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            TYPE_ITEM -> {
                return MyViewHolderItem(
                    WidgetCategoryContentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TYPE_CONTINUE_WATCH -> {
                return MyViewHolderContinueWatch(
                    WidgetCategoryContentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                return MyViewHolderDefault(
                    WidgetDefaultBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }


    /**
     * Dispatches on the holder's own view type, so the casts match the holders made in
     * onCreateViewHolder. The continue-watch row ignores its position and binds the adapter-level
     * continueWatchList.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_DEFAULT -> (holder as MyViewHolderDefault).setData(mList[position], position)
            TYPE_BANNER -> (holder as MyViewHolderBanner).setData(mList[position], position)
            TYPE_ITEM -> (holder as MyViewHolderItem).setData(mList[position], position)
            TYPE_CONTINUE_WATCH -> (holder as MyViewHolderContinueWatch).setData(continueWatchList)
            else -> (holder as MyViewHolderDefault).setData(mList[position], position)
        }
    }

    /**
     * The count comes from mList alone; the continue-watch strip takes a slot only when an entry
     * of mList has a non-null continueWatch.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Cancelling stops the TimerTask from posting more page changes once the list is gone.
     * Clearing the field lets a later banner bind start a new timer.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        timer?.cancel()
        timer = null
    }

    inner class MyViewHolderDefault(val binding: WidgetDefaultBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The default row binds no data and shows only its inflated layout.
         */
        fun setData(data: FeedDataItem, pos: Int) {
        }

    }

    inner class MyViewHolderBanner(val binding: WidgetBannersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind installs a new FeedAdapterNew; when topBanner is null, the pager's adapter is
         * set to null. The indicator is attached after the adapter so it reads the new page count.
         * Banner taps reach the listener as a TopBanner.
         */
        fun setData(data: FeedDataItem, pos: Int) {
            val list = data.topBanner
            UiUtils.getScreenWidth(mContext)
            binding.widgetBannersVpImage.apply {
                adapter = list?.let {
                    FeedAdapterNew(
                        mContext,
                        it, object : FeedAdapterNew.FeedBannerListener {
                            override fun onBannerClick(data: TopBanner) {
                                mListener.onFeedClick(data)
                            }
                        }
                    )
                }
            }
            binding.widgetBannersIndicator.setViewPager(binding.widgetBannersVpImage)
            list?.let { setAutoScroll(it, binding.widgetBannersVpImage) }
        }
    }

    /**
     * The Timer runs on its own background thread and only posts Update to a Handler built on the
     * calling thread, so the pager is changed on the thread that bound the row. Because the timer
     * is created only while null, the pager and list from the first call keep being driven until
     * the timer is cleared.
     */
    private fun setAutoScroll(mList: ArrayList<TopBanner>, pager: ViewPager2) {
        val handler = Handler()
        val Update = Runnable {
            // Wraps the counter once it reaches the list size. With 3 banners the pages shown are
            // 0, 1, 2; then currentPage is 3, resets to 0, and the cycle repeats.
            if (currentPage == mList.size) {
                currentPage = 0
            }
            // Shows the current page with a smooth scroll, then advances the counter for the next
            // tick.
            pager.setCurrentItem(currentPage++, true)
        }

        if (timer == null) {
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    handler.post(Update)
                }
            }, DELAY_MS, PERIOD_MS)
        }
    }


    inner class MyViewHolderItem(val binding: WidgetCategoryContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind gives the strip a new horizontal layout manager, its own recycled view pool
         * and a new CategoryItemAdapter. The design_type is passed to CategoryItemAdapter as the
         * single string in idList.
         */
        fun setData(data: FeedDataItem, pos: Int) {

            data.items?.let { list ->
                val idList = ArrayList<String>()
                idList.add(data.design_type.toString())

                binding.widgetCategoryContentRvShow.apply {
                    layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    setRecycledViewPool(RecyclerView.RecycledViewPool())
                    adapter = CategoryItemAdapter(
                        mContext,
                        list, idList, object : CategoryItemAdapter.CategoryItemListener{
                            override fun onCategoryItem(data: FeedItem) {
                                mListener.onFeedClick(data)
                            }

                        }
                    )
                    setHasFixedSize(false)
                }


            }
            binding.widgetCategoryContentTvShow.text = data.title
            // The "see all" arrow is shown when either collectionId or categoryId is set, and
            // hidden when both are null.
            if (data.collectionId == null && data.categoryId == null) {
                binding.widgetCategoryContentIvArrow.visibility = View.GONE
            } else {
                if (data.collectionId != null) {
                    binding.widgetCategoryContentIvArrow.visibility = View.VISIBLE
                } else if (data.categoryId != null) {
                    binding.widgetCategoryContentIvArrow.visibility = View.VISIBLE
                }
            }
        }

        /**
         * The click reads mList at adapterPosition when the tap happens, so it uses the list as it
         * stands after any updateList. collectionId takes precedence over categoryId: type 1 sends
         * the collection id, type 2 sends the category id, and type 0 sends zeros and empty
         * strings. The language comes from the first item; if items is null or empty, the string
         * "null" is sent.
         */
        init {
            binding.widgetCategoryContentRlAllShow.setOnClickListener {

                if (mList[adapterPosition].collectionId == null && mList[adapterPosition].categoryId == null) {
                    mListener.onAllFeed(0, 0, "", "")
                } else {
                    if (mList[adapterPosition].collectionId != null) {
                        mListener.onAllFeed(
                            1,
                            mList[adapterPosition].collectionId!!,
                            mList[adapterPosition].title,
                            mList[adapterPosition].items?.getOrNull(0)?.language_code.toString()
                        )
                    } else if (mList[adapterPosition].categoryId != null) {
                        mListener.onAllFeed(
                            2,
                            mList[adapterPosition].categoryId!!,
                            mList[adapterPosition].title,
                            mList[adapterPosition].items?.getOrNull(0)?.language_code.toString()
                        )
                    }
                }
            }
        }
    }

    inner class MyViewHolderContinueWatch(val binding: WidgetCategoryContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The list is force-unwrapped, so a continue-watch row needs a non-null continueWatchList
         * before it binds.
         */
        fun setData(continueWatchList:ArrayList<ContinueWatchingModel>?) {

            // A non-empty list shows the strip with its title and hides the "more" area. The strip
            // gets a bottom margin of the _15sdp dimension in pixels.
            if(continueWatchList!!.size>0){
                binding.widgetCategoryContentRvShow.apply {
                    layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    setRecycledViewPool(RecyclerView.RecycledViewPool())
                    adapter = ContinueWatchAdapter(
                        mContext,
                        continueWatchList, object : ContinueWatchAdapter.ContinueWatchItemListener{
                            override fun onContinueWatchItem(data: ContinueWatchingModel) {
                                mListener.onFeedClick(data)
                            }

                        }
                    )
                }
                binding.root.visibility = View.VISIBLE
                binding.widgetCategoryContentLlParent.visibility = View.VISIBLE
                binding.moreLl.visibility = View.GONE
                binding.widgetCategoryContentTvShow.text = mContext.getString(R.string.label_continue_watch)

                val params: ViewGroup.MarginLayoutParams =
                    binding.widgetCategoryContentLlParent.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    0,
                    0,
                    0,
                    mContext.resources.getDimensionPixelSize(R.dimen._15sdp)
                )
                // Setting the modified params back on the view makes the new margins take effect
                // in layout.
                binding.widgetCategoryContentLlParent.layoutParams = params
            }else{
                // An empty list hides the whole row and gives the parent a bottom margin of -100
                // pixels, since setMargins takes raw pixel values.
                binding.root.visibility = View.GONE
                binding.widgetCategoryContentLlParent.visibility = View.GONE
                val params: ViewGroup.MarginLayoutParams =
                    binding.widgetCategoryContentLlParent.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    0,
                    0,
                    0,
                    -100
                )
                binding.widgetCategoryContentLlParent.layoutParams = params
            }

        }
    }
}
