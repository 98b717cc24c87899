/*
 * Builds the "more" menu screen and sends each tapped row to an activity, a fragment swap or a
 * dialog. initializeBinding inflates the view binding that initializeBehavior later reads.
 * initializeBehavior uses the login flag in Sharedpref to decide which rows show. Logout goes from
 * the row to a confirmation dialog, then to Logoutapi, which reports back to this fragment as its
 * listener. Account deletion uses an inline listener instead. Both success paths clear the same
 * three Sharedpref values and restart MainActivity.
 */
package com.pelviza.digimovieplex.ui.main.more

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.Fragment
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseFragment
import com.pelviza.digimovieplex.databinding.FragmentMoreItemsBinding
import com.pelviza.digimovieplex.ui.authentication.LoginActivity
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.settings.CmsActivity
import com.pelviza.digimovieplex.ui.settings.contactUs.ContactActivity
import com.pelviza.digimovieplex.ui.settings.myAccount.userProfile.UserProfileFragment
import com.pelviza.digimovieplex.ui.settings.subscriptionPlans.SubscriptionPlansActivity
import com.pelviza.digimovieplex.utils.Analytics
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.get.Logoutapi
import com.pelviza.digimovieplex.web.api.post.DeleteUserAccountApi
import com.pelviza.digimovieplex.web.model.logout.LogoutResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreItemsFragment : BaseFragment(), View.OnClickListener, Logoutapi.LogoutListner {

    /**
     * Set in initializeBinding; because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMoreItemsBinding
    private lateinit var analytics: Analytics

    override fun defineLayoutResource(): Int {
        return R.layout.fragment_more_items
    }

    override fun initializeComponent(view: View) {
    }

    override fun initializeBinding(
        container: ViewGroup?,
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent means the container only supplies layout params, and
        // the fragment host attaches the returned root itself.
        binding = FragmentMoreItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initializeBehavior() {
        analytics = Analytics(requireActivity())
        // This local copy refers to the same object as the property, so lines written as
        // this.binding and plain binding change the same views.
        val binding = binding
        // The two branches are exact opposites. Logged in shows the user block, logout, privacy
        // view and both profile rows, and hides login; logged out does the reverse.
        if (Sharedpref.isUserLoggedIn(mActivity)) {
            binding.login.visibility = View.GONE
            binding.userLl.visibility = View.VISIBLE
            binding.activitySettingsTvLogout.visibility = View.VISIBLE
            binding.privacyView.visibility = View.VISIBLE
            val userEmail = Sharedpref.getUserEmail(mActivity)
            this.binding.userEmail.text = userEmail
            val fName = Sharedpref.getFirstName(mActivity)
            // An empty stored name gives the generic greeting. Any other name is capitalised, so
            // "aNNA" becomes "Anna" and the greeting reads "Hi, Anna".
            if (fName == "") {
                this.binding.userName.text = "Hi, User"
            } else {
                val firstLetter = fName?.substring(0, 1)?.uppercase()
                val remainingLetters = fName?.substring(1)?.lowercase()
                val formattedName = firstLetter + remainingLetters
                this.binding.userName.text = "Hi, $formattedName"
            }
            binding.profileLl.visibility = View.VISIBLE
            binding.profileViewLl.visibility = View.VISIBLE
        } else {
            binding.login.visibility = View.VISIBLE
            binding.userLl.visibility = View.GONE
            binding.activitySettingsTvLogout.visibility = View.GONE
            binding.privacyView.visibility = View.GONE
            binding.profileLl.visibility = View.GONE
            binding.profileViewLl.visibility = View.GONE
        }
        // Flags 0 asks only for the basic package info. The integer versionCode is shown, so 12
        // becomes "Version 12".
        val pInfo: PackageInfo =
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        val version = pInfo.versionCode.toString()
        binding.versionCode.text = "Version $version"

        // All twelve rows share this fragment as their listener, and onClick tells them apart by
        // view id.
        binding.login.setOnClickListener(this)
        binding.subscribeLl.setOnClickListener(this)
        binding.contactUsLl.setOnClickListener(this)
        binding.termsLl.setOnClickListener(this)
        binding.helpSupportLl.setOnClickListener(this)
        binding.activitySettingsTvLogout.setOnClickListener(this)
        binding.legalDisclaimerLl.setOnClickListener(this)
        binding.privacyLl.setOnClickListener(this)
        binding.aboutUsLl.setOnClickListener(this)
        binding.profileLl.setOnClickListener(this)
        binding.rlDeleteAccount.setOnClickListener(this)
        binding.llLanguage.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A null view, or an id not listed here, matches no branch and does nothing.
        when (view?.id) {
            R.id.login -> {
                startActivity(Intent(activity, LoginActivity::class.java))
            }
            R.id.subscribe_ll -> {
                startActivity(Intent(activity, SubscriptionPlansActivity::class.java))
            }
            // Logout does not call the API directly; it first opens a confirmation dialog.
            R.id.activity_settings_tvLogout -> {
                logoutDialog()
            }
            R.id.contact_us_ll -> {
                startActivity(Intent(activity, ContactActivity::class.java))
            }

            // Each content row opens the same CmsActivity and passes a different integer, which
            // CmsActivity reads.
            R.id.terms_ll -> {
                CmsActivity.start(requireContext(), 2)
            }
            R.id.help_support_ll -> {
                CmsActivity.start(requireContext(), 15)
            }
            R.id.legal_disclaimer_ll -> {
                CmsActivity.start(requireContext(), 4)
            }
            R.id.privacy_ll -> {
                CmsActivity.start(requireContext(), 3)
            }
            R.id.about_us_ll -> {
                CmsActivity.start(requireContext(), 1)
            }
            R.id.profile_ll -> {
                replaceMyFragment(UserProfileFragment())
            }
            R.id.rl_delete_account -> {
                callToDeleteAccount()
            }
            R.id.llLanguage -> {
                openLanguageDialog()
            }
        }

    }

    /**
     * The fragment's simple class name serves as its tag. If a fragment with that tag already
     * exists, nothing happens, so repeated taps do not stack copies. commitAllowingStateLoss still
     * commits after the activity has saved its state, but the change can then be lost when the
     * activity is restored.
     */
    private fun replaceMyFragment(fragment: Fragment) {
        if (requireActivity().supportFragmentManager.findFragmentByTag(fragment::class.java.simpleName) == null) {
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.nav_host_fragment, fragment, fragment::class.java.simpleName)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Without a network connection the user only sees a toast, and no request is made.
     */
    private fun callToDeleteAccount() {
        if (isNetworkConnected()) {
            val deleteAccountApi = DeleteUserAccountApi(requireContext(), object :
                DeleteUserAccountApi.DeleteAccountListener {
                override fun onDeleteAccountSuccess() {
                    // Handle the success case
                    CommonUtils.showToast(baseActivity, "Deleted: Success")
                    // On success the same three values are cleared as on logout, then MainActivity
                    // is started with true.
                    Sharedpref.setUserLoggedIn(false, requireActivity())
                    Sharedpref.setUserSubscribed(false, requireActivity())
                    Sharedpref.setFirstName("", requireActivity())
                    MainActivity.start(requireContext(), true)
                }

                override fun onDeleteAccountFailure() {
                    // Handle the failure case
                    CommonUtils.showToast(baseActivity, "Deleted : Failure")
                }
            })
            // The loader is shown on the main dispatcher before userDelete and hidden once that
            // call returns.
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                deleteAccountApi.userDelete()
                hideLoader()
            }
        } else {
            CommonUtils.showToast(requireContext(), getString(R.string.msg_no_internet))
        }
    }


    private fun callToLogOut() {
        if (this.isNetworkConnected()) {
            // This fragment is passed as the listener, so the result arrives in onLogoutSuccess or
            // onLogoutFailure.
            val logoutApi = Logoutapi(
                this@MoreItemsFragment.requireContext(),
                this@MoreItemsFragment
            )
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                logoutApi.userLogout()
                hideLoader()
            }
        } else {
            CommonUtils.showToast(requireContext(), getString(R.string.msg_no_internet))
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onLogoutSuccess(logoutResponse: LogoutResponseModel) {
        // The Sharedpref values are cleared before MainActivity.start, so they already hold the
        // logged-out state when that activity starts.
        Sharedpref.setUserLoggedIn(false, requireActivity())
        Sharedpref.setUserSubscribed(false, requireActivity())
        Sharedpref.setFirstName("", requireActivity())
        MainActivity.start(requireContext(), true)
    }


    @SuppressLint("MissingInflatedId")
    fun logoutDialog() {
        // Because the dialog cannot be cancelled, back presses and outside taps do not close it;
        // only the two buttons do.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.logoutlayout)
        val btnConfirm = dialog.findViewById<Button>(R.id.dialog_btnConfirm)
        val btnCancel = dialog.findViewById<Button>(R.id.dialog_btnCancel)
        btnCancel.setOnClickListener { dialog.dismiss() }
        // callToLogOut starts its own coroutine, so dismissing the dialog straight afterwards does
        // not stop the request.
        btnConfirm.setOnClickListener {
            callToLogOut()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The server's msg is ignored, and a fixed string resource is shown instead.
     */
    override fun onLogoutFailure(msg: String) {
        CommonUtils.showToast(requireContext(), getString(R.string.label_wrong))
    }

    private fun openLanguageDialog() {
        // The dialog is shown through childFragmentManager, so it belongs to this fragment, under
        // the tag "LanguageDialog". Its listener and baseActivity are handed over through
        // setListener before it is shown.
        val languageDialog = LanguageDialog.newInstance()
        val transaction = childFragmentManager.beginTransaction()
        languageDialog.setListener(object : LanguageDialog.LanguageClickListener {
            override fun onLanguage(language: String) {
            }

        }, baseActivity)
        languageDialog.show(transaction, "LanguageDialog")
    }

}
