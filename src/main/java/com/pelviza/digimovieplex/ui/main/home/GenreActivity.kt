/*
 * Shows the titles of one genre in a three-column grid. start puts the genre slug and a header
 * into the intent. initializeBehavior reads them, sets the toolbar title and calls callToGenre,
 * which sends the slug to GenresListApi while a loader is shown. The result comes back through the
 * GenresListListener callbacks this activity implements: success fills the RecyclerView with a
 * GenreListAdapter, and failure shows a toast. Tapping a grid item opens either the movie or the
 * original details screen, depending on the item's type.
 */
package com.pelviza.digimovieplex.ui.main.home

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityGenreBinding
import com.pelviza.digimovieplex.ui.main.movie.movies.MovieDetailsActivity
import com.pelviza.digimovieplex.ui.main.movie.originals.OriginalDetailsActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.api.get.GenresListApi
import com.pelviza.digimovieplex.web.model.main.home.GenreData
import com.pelviza.digimovieplex.web.model.main.home.GenreResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GenreActivity : BaseActivity(), GenresListApi.GenresListListener {

    private lateinit var binding: ActivityGenreBinding
    /**
     * Set from the intent extras before callToGenre runs; it stays empty and no request is sent
     * when the activity starts without extras.
     */
    private var slug: String = ""


    override fun defineLayoutResource(): Int {
        return R.layout.activity_genre
    }

    override fun initializeBinding() {
        binding = ActivityGenreBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initializeMusicPlayer() {

    }

    override fun initializeBehavior() {
        val bundle = intent.extras
        if (bundle != null) {
            val header = bundle.getString("header")
            // Unlike header, slug is asserted non-null, so extras without a slug key throw here;
            // start always puts both keys.
            slug = bundle.getString("slug")!!
            binding.widget.widgetHeaderToolbarTvName.text = header
            callToGenre()
        }
        binding.widget.widgetHeaderToolbarIbBack.setOnClickListener {
            finish()
        }

    }

    private fun callToGenre() {
        if (isNetworkConnected()) {
            // The activity is passed twice because it is both a Context and the GenresListListener
            // that receives the result.
            val api = GenresListApi(this, this)
            val map = HashMap<String, String>()
            map["slug"] = slug
            // hideProgressLoader runs only after getGenreList returns inside this coroutine, so
            // the loader stays up for the whole call.
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                api.getGenreList(map)
                hideProgressLoader()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    override fun onGenresListSuccess(resp: GenreResponse) {
        // When success is false or data is null nothing is bound, so the grid stays empty and no
        // message is shown.
        if (resp.success) {
            resp.data?.let {
                binding.activityGenreRvList.layoutManager = GridLayoutManager(this, 3)
                binding.activityGenreRvList.adapter =
                    GenreListAdapter(this, it, object : GenreListAdapter.GenreListListener {
                        override fun onGenreListClick(data: GenreData) {
                            // Type 2 opens the movie details by id; every other type opens the
                            // original details and passes the slug in both string arguments.
                            if (data.type == 2) {
                                MovieDetailsActivity.start(this@GenreActivity, data.id)
                            } else {
                                OriginalDetailsActivity.start(
                                    this@GenreActivity,
                                    data.slug,
                                    0,
                                    data.slug
                                )
                            }

                        }
                    })
            }
        }
    }

    override fun onGenresListFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }

    companion object {
        fun start(context: Context, header: String, slug: String) {
            with(Intent(context, GenreActivity::class.java)) {
                putExtra("slug", slug)
                putExtra("header", header)
                context.startActivity(this)
            }
        }
    }
}
