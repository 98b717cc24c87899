/*
 * Hosts the My Account screen: a header and a tab bar with two tabs, Profile and Watch history,
 * backed by a view pager that shows UserProfileFragment and HistoryFragment. The activity listens
 * to its own tab bar and moves the pager to the page whose index equals the selected tab's
 * position, so the tab order and the page order must stay the same. Other screens open it through
 * start.
 */
package com.pelviza.digimovieplex.ui.settings.myAccount

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityMyAccountBinding
import com.pelviza.digimovieplex.ui.settings.myAccount.history.HistoryFragment
import com.pelviza.digimovieplex.ui.settings.myAccount.userProfile.UserProfileFragment
import com.google.android.material.tabs.TabLayout

class MyAccountActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    private lateinit var binding: ActivityMyAccountBinding

    /**
     * Inflates the view binding and makes its root the content view; init reads binding, so this
     * must run first.
     */
    override fun initializeBinding() {
        binding = ActivityMyAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initializeBehavior() {
      init()
    }

    fun onBack(v: View) {
        finish()
    }

    override fun initializeMusicPlayer() {
    }

    override fun defineLayoutResource(): Int {
       return R.layout.activity_my_account
    }

    private fun init() {
        binding.header.commonHeaderTvTitle.text = resources.getString(R.string.label_my_account)
        binding.activityProfileTabLayout.addTab(
            binding.activityProfileTabLayout.newTab().setText(getString(R.string.label_profile)),
        )
        binding.activityProfileTabLayout.addTab(
            binding.activityProfileTabLayout.newTab().setText(getString(R.string.label_watch_history))
        )
        binding.activityProfileTabLayout.addOnTabSelectedListener(this)
        binding.activityProfileVpTabsViewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
        ) {
            // There are two pages, one per tab; the pager only asks getItem for positions below
            // this count, so the empty Fragment fallback is not reached.
            override fun getCount(): Int = 2
            override fun getItem(position: Int): Fragment {
                when (position) {
                    0 -> return UserProfileFragment.newInstance()
                    1 -> return HistoryFragment.newInstance()
                }
                return Fragment()
            }

        }

    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        showNavScreen(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        showNavScreen(tab.position)
    }

    /**
     * Positions other than 0 and 1 leave the pager where it is.
     */
    private fun showNavScreen(pos: Int) {
        when (pos) {
            0 -> {
                binding.activityProfileVpTabsViewPager.currentItem = 0
            }
            1 -> {
                binding.activityProfileVpTabsViewPager.currentItem = 1
            }
        }
    }

    companion object {
        /**
         * Launches the activity from any Context, with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MyAccountActivity::class.java))
        }
    }

    fun backFragmentToActivity() {
        finish()
    }
}
