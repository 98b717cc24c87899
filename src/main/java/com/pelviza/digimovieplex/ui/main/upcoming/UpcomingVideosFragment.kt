/*
 * Shows the upcoming-videos list. initializeBehavior starts a fetch through UpcomingdataApi, with
 * this fragment as its listener, but only when the network is connected; when it is not, a toast
 * is shown and nothing is fetched. The success callback builds an adapter over the returned list
 * and attaches it to the RecyclerView. Because binding is lateinit, initializeBinding must run
 * before the callback touches rvUpcoming.
 */
package com.pelviza.digimovieplex.ui.main.upcoming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseFragment
import com.pelviza.digimovieplex.databinding.FragmentUpcomingVideosBinding
import com.pelviza.digimovieplex.ui.main.DemoModel
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.api.get.UpcomingdataApi
import com.pelviza.digimovieplex.web.model.upcoming.UpcomingData
import com.pelviza.digimovieplex.web.model.upcoming.UpcomingDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpcomingVideosFragment : BaseFragment() , UpcomingdataApi.UpcomingFeedListener{
    private var upcomingModel:DemoModel? = null
    private var upcomingArrayList: ArrayList<UpcomingDataModel> = arrayListOf()
    private lateinit var upcomingVideosAdapter: UpcomingVideosAdapter
    private lateinit var binding : FragmentUpcomingVideosBinding

    override fun defineLayoutResource(): Int {
        return R.layout.fragment_upcoming_videos
    }

    override fun initializeComponent(view: View) {

    }

    override fun initializeBinding(container: ViewGroup?, inflater: LayoutInflater, savedInstanceState: Bundle?): View {
        binding = FragmentUpcomingVideosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initializeBehavior() {
        // Every call to initializeBehavior starts a new request.
        getUpcomingData()
    }

    private fun getUpcomingData() {
        if (isNetworkConnected()) {
            val upcomingdata = UpcomingdataApi(mActivity, this)
            // The fetch runs on the main dispatcher, and hideLoader is only called after
            // getUpcomingFeed returns.
            CoroutineScope(Dispatchers.Main).launch {
                upcomingdata.getUpcomingFeed()
                hideLoader()
            }
        } else {
            CommonUtils.showToast(mActivity, getString(R.string.msg_no_internet))
        }
    }

    override fun onUpcomingFeedSuccess(data: UpcomingData) {
        // A new adapter is made for each successful response, and it wraps data.data directly. The
        // layout manager is also set again on each success.
        upcomingVideosAdapter = UpcomingVideosAdapter(mActivity, data.data)
        binding.rvUpcoming.layoutManager = LinearLayoutManager(mActivity)
        binding.rvUpcoming.adapter = upcomingVideosAdapter
    }

    override fun onUpcomingFeedFailure(msg: String) {
    }
}
