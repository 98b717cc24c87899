/*
 * Shows one static content page picked by an integer id from the launching Intent.
 * initializeBehavior reads the id, sets a matching title and passes the same id to
 * callToTermsAndCondition. That method fetches the page through LegalDisclaimerapi, with this
 * activity as the listener, so the result comes back through onLegalInfoSuccess or
 * onLegalInfoFailure. binding is lateinit, so the behavior setup and both callbacks rely on
 * initializeBinding having run first.
 */
package com.pelviza.digimovieplex.ui.settings

import android.content.Context
import android.content.Intent
import android.view.View
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityCmsBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.api.get.LegalDisclaimerapi
import com.pelviza.digimovieplex.web.model.legaldisclaimer.LegalDisclaimerResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CmsActivity : BaseActivity(), LegalDisclaimerapi.LegalInfoListner {
  private lateinit var binding: ActivityCmsBinding
  override fun initializeBinding() {
      binding = ActivityCmsBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  override fun initializeBehavior() {
    // Launched without extras, no title is set and nothing is loaded; only the back button gets
    // wired.
    if (intent.extras != null) {
      val bundle = intent.extras
      bundle!!.getInt("id")
      // The CMS page id picks the title and the content to load
      when (bundle.getInt("id")) {
        // Only ids 1, 2, 3, 4 and 15 have branches; any other id leaves the title empty and makes
        // no request. For example, the Terms row in SettingActivity sends 2, which takes the
        // second branch.
        1 -> {
          binding.tvTitle.text = resources.getString(R.string.label_about_us)
          intent.getIntExtra("id", 0)
          // The same id is forwarded as the CMS id of the request, so one value drives both the
          // title and the content.
          callToTermsAndCondition(bundle.getInt("id"))
        }
        2 -> {
          binding.tvTitle.text = "Terms"
          intent.getIntExtra("id", 0)
          callToTermsAndCondition(bundle.getInt("id"))
        }
        3 -> {
          binding.tvTitle.text = resources.getString(R.string.label_privacy)
          intent.getIntExtra("id", 0)
          callToTermsAndCondition(bundle.getInt("id"))
        }
          4 -> {
              binding.tvTitle.text = resources.getString(R.string.label_legal_disclaimer)
              intent.getIntExtra("id", 0)
              callToTermsAndCondition(bundle.getInt("id"))
          }
          15 -> {
              binding.tvTitle.text = "Payment and Refund Policy"
              intent.getIntExtra("id", 0)
              callToTermsAndCondition(bundle.getInt("id"))
          }
      }
    }
    binding.backBtn.setOnClickListener { v: View? -> finish() }
  }

  /**
   * Offline, it shows a toast and makes no request. Online, it shows the loader, runs getLegalInfo
   * in a coroutine on Dispatchers.Main and hides the loader once that call returns.
   */
  private fun callToTermsAndCondition(cmsId: Int) {
    if (isNetworkConnected()) {
      val legalDisclaimerapi = LegalDisclaimerapi(this, this)
      CoroutineScope(Dispatchers.Main).launch {
        showLoader()
        legalDisclaimerapi.getLegalInfo(cmsId)
        hideProgressLoader()
      }
    } else {
      CommonUtils.showToast(this, getString(R.string.msg_no_internet))
    }
  }

  override fun defineLayoutResource(): Int {
    return R.layout.activity_cms
  }

  override fun initializeMusicPlayer() {

  }

  /**
   * The body is passed to CommonUtils.setHtmlData to be rendered into the content view.
   */
  override fun onLegalInfoSuccess(data: LegalDisclaimerResponseModel) {
      CommonUtils.setHtmlData(data.body, binding.activityCmsTvContent)
  }

  /**
   * The message from the API is toasted unchanged.
   */
  override fun onLegalInfoFailure(msg: String) {
    CommonUtils.showToast(this, msg)
  }

  companion object {
    /**
     * Puts the id under the "id" key, which is the key initializeBehavior reads back.
     */
    fun start(context: Context, cmsId: Int) {
      val i = Intent(context, CmsActivity::class.java)
      i.putExtra("id", cmsId)
      context.startActivity(i)
    }
  }
}
