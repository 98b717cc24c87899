/*
 * Shows one collection as a three-column poster grid. start() packs a header and an id into the
 * intent, and initializeBehavior reads them back, sets the toolbar title and requests that id's
 * items from CollectionListApi. The result arrives through onCollectionListSuccess or
 * onCollectionListFailure. A successful result builds a CollectionListAdapter whose click callback
 * sends each item to movie or original details, chosen by its type and language code.
 */
package com.pelviza.digimovieplex.ui.main.home

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityCollectionBinding
import com.pelviza.digimovieplex.ui.main.movie.movies.MovieDetailsActivity
import com.pelviza.digimovieplex.ui.main.movie.originals.OriginalDetailsActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.api.get.CollectionListApi
import com.pelviza.digimovieplex.web.model.main.home.CollectionData
import com.pelviza.digimovieplex.web.model.main.home.CollectionDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectionActivity : BaseActivity(), CollectionListApi.CollectionListListener {
    private lateinit var binding: ActivityCollectionBinding

    override fun defineLayoutResource(): Int {
        return R.layout.activity_collection
    }

    /**
     * Assigns the lateinit binding; initializeBehavior and the API callbacks read it, so this must
     * have run before them.
     */
    override fun initializeBinding() {
        binding = ActivityCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initializeMusicPlayer() {
    }

    override fun initializeBehavior() {
        // Without extras nothing is requested and only the back button gets wired. If "id" is
        // absent, getInt yields 0 and that 0 is still sent as the id.
        intent!!.extras?.let {bundle ->
            binding.widget.widgetHeaderToolbarTvName.text = bundle.getString("header")

            callToCollection(bundle.getInt("id"))
        }

        binding.widget.widgetHeaderToolbarIbBack.setOnClickListener {  finish() }
    }

    /**
     * With no network only a toast appears. Otherwise the id is sent as a string under the "id"
     * key, and the loader shown on the main thread is hidden once getCollectionList returns.
     */
    private fun callToCollection(id: Int){
        if (this.isNetworkConnected()){
            // The activity fills both arguments; it implements CollectionListListener, whose
            // success and failure callbacks below receive the result.
            val collectionListApi = CollectionListApi(this, this)

            val params = HashMap<String, String>()
            params["id"] = id.toString()

            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                collectionListApi.getCollectionList(params)
                hideProgressLoader()
            }
        }else CommonUtils.showToast(this, getString(R.string.msg_no_internet))

    }

    /**
     * When success is false or data is null nothing happens, so the grid stays empty and no
     * message is shown.
     */
    override fun onCollectionListSuccess(data: CollectionDetailsResponse) {
        if (data.success){
            data.data?.let {
                // Span count 3 gives three posters per row.
                binding.activityCollectionRvList.layoutManager = GridLayoutManager(this@CollectionActivity, 3)
                binding.activityCollectionRvList.adapter = CollectionListAdapter(this@CollectionActivity, it,
                    object :CollectionListAdapter.CollectionListListener{
                        override fun onCollectionListClick(data: CollectionData) {
                            // Type 2 opens movie details with the id and language code. Any other
                            // type is treated as an original, which needs a non-null language code
                            // along with the slug; without one a toast is shown instead of
                            // navigating.
                            if (data.type==2) {
                                MovieDetailsActivity.start(
                                    context = this@CollectionActivity,
                                    id = data.id,
                                    language = data.language_code
                                )
                            } else {
                                if(data.language_code != null){
                                    OriginalDetailsActivity.start(this@CollectionActivity, data.slug, data.id,  data.language_code)
                                }else{
                                    Toast.makeText(this@CollectionActivity, "Language not found for this series", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    })
            }
        }
    }

    override fun onCollectionListFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }

    companion object {
        /**
         * The "id" and "header" keys must match the ones read in initializeBehavior, or the screen
         * loads id 0 with no title.
         */
        fun start(context: Context, header: String, id: Int) {
            Intent(context, CollectionActivity::class.java).apply {
                putExtra("id", id)
                putExtra("header", header)
                context.startActivity(this)
            }
        }
    }
}
