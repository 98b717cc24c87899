/*
 * Settings screen whose visible rows depend on whether a user is logged in; each tap routes to
 * another screen, a CMS page or an action. The activity registers itself as the click listener for
 * every row, and onClick switches on the view id to decide what happens. Logout goes through
 * Logoutapi, with this activity as the listener. On success it clears stored preferences and
 * starts MainActivity; on failure it shows a fixed message.
 */
package com.pelviza.digimovieplex.ui.settings

import android.content.Context
import android.content.Intent
import android.view.View
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivitySettingBinding
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.settings.contactUs.ContactActivity
import com.pelviza.digimovieplex.ui.settings.myAccount.MyAccountActivity
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.get.Logoutapi
import com.pelviza.digimovieplex.web.model.logout.LogoutResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingActivity : BaseActivity(), Logoutapi.LogoutListner, View.OnClickListener {
  private lateinit var binding: ActivitySettingBinding
  override fun initializeBinding() {
      binding = ActivitySettingBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  /**
   * Takes a View so that it matches the signature Android requires for a click handler named in
   * layout XML; it only closes this screen.
   */
  fun onBack(v: View) {
    finish()
  }

  override fun initializeBehavior() {
    binding.header.commonHeaderTvTitle.text = resources.getString(R.string.label_settings)
    // Logged in shows Logout and My Account and hides Login; logged out does the reverse. My
    // Subscription is hidden in both branches.
    if (Sharedpref.isUserLoggedIn(this)) {
      binding.activitySettingsTvLogin.visibility = View.GONE
      binding.activitySettingsTvLogout.visibility = View.VISIBLE
      binding.activitySettingsTvMyAccount.visibility = View.VISIBLE
      binding.activitySettingsTvMySubscription.visibility = View.GONE
    } else {
      binding.activitySettingsTvLogin.visibility = View.VISIBLE
      binding.activitySettingsTvLogout.visibility = View.GONE
      binding.activitySettingsTvMyAccount.visibility = View.GONE
      binding.activitySettingsTvMySubscription.visibility = View.GONE
    }
    // All rows share this activity as listener, so a new row must be registered here and also
    // given a branch in onClick, or its taps do nothing.
    binding.activitySettingsTvAboutUs.setOnClickListener(this)
    binding.activitySettingsTvContactUs.setOnClickListener(this)
    binding.activitySettingsTvTerms.setOnClickListener(this)
    binding.activitySettingsTvPrivacy.setOnClickListener(this)
    binding.activitySettingsTvLegal.setOnClickListener(this)
    binding.activitySettingsTvSubscription.setOnClickListener(this)
    binding.activitySettingsTvMyAccount.setOnClickListener(this)
    binding.activitySettingsTvLogout.setOnClickListener(this)
    binding.activitySettingsTvLogin.setOnClickListener(this)
    binding.activityContactLlWhatsappParent.setOnClickListener(this)
  }

  override fun defineLayoutResource(): Int {
    return R.layout.activity_setting
  }

  override fun initializeMusicPlayer() {

  }

  /**
   * Follows the same pattern as the CMS request: offline it toasts, online it shows the loader,
   * calls userLogout on the main dispatcher, then hides the loader. The outcome arrives through
   * onLogoutSuccess or onLogoutFailure.
   */
  private fun callToLogOut() {
    if (isNetworkConnected()) {
      val logoutapi = Logoutapi(this, this)
      CoroutineScope(Dispatchers.Main).launch {
        showLoader()
        logoutapi.userLogout()
        hideProgressLoader()
      }
    } else {
      CommonUtils.showToast(this, getString(R.string.msg_no_internet))
    }
  }

  /**
   * Preferences are cleared before MainActivity is started, so stored data is already gone when
   * the next screen opens.
   */
  override fun onLogoutSuccess(data: LogoutResponseModel) {
    Sharedpref.clearPreferences(this)
      MainActivity.start(this@SettingActivity, true)
  }

  /**
   * The msg from the API is ignored; a fixed string resource is shown instead.
   */
  override fun onLogoutFailure(msg: String) {
    CommonUtils.showToast(this, getString(R.string.label_wrong))
  }

  override fun onClick(p0: View?) {
      // About Us, Terms, Privacy and Legal open CmsActivity with ids 1, 2, 3 and 4, which
      // CmsActivity maps to its titles. Its id 15 is not sent from this screen.
      when (p0!!.id) {
          R.id.activity_settings_tvAboutUs -> CmsActivity.start(this@SettingActivity, 1)
          R.id.activity_settings_tvLegal -> CmsActivity.start(this@SettingActivity, 4)
          R.id.activity_settings_tvLogout -> callToLogOut()
          R.id.activity_settings_tvTerms -> CmsActivity.start(this@SettingActivity, 2)
          R.id.activity_settings_tvContactUs -> ContactActivity.start(this@SettingActivity)
          R.id.activity_settings_tvMyAccount -> MyAccountActivity.start(this@SettingActivity)
          // Opens the plans screen in either login state, since this row is not hidden in either
          // branch above.
          R.id.activity_settings_tvSubscription -> {
              SubscriptionPlansActivity.start(this@SettingActivity)
          }
          R.id.activity_settings_tvPrivacy -> CmsActivity.start(this@SettingActivity, 3)
          R.id.activity_settings_tvLogin -> LoginActivity.start(this@SettingActivity)
          // Opens WhatsApp through CommonUtils with a fixed number string.
          R.id.activity_contact_llWhatsappParent -> CommonUtils.openWhatsApp(
              this@SettingActivity,
              "+910000000000"
          )
      }
  }

  companion object {
    /**
     * Starts this screen with no extras, since it reads none.
     */
    fun start(context: Context) {
      context.startActivity(
          Intent(
              context,
              SettingActivity::class.java
          )
      )
    }
  }
}
