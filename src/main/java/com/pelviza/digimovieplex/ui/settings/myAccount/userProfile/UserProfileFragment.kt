/*
 * Shows the signed-in user's profile and lets them edit first name, last name and email one field
 * at a time, then posts the changes. Setup fetches the profile using the stored user id, and the
 * profile callback fills the fields. Only when the stored phone is empty does that callback fetch
 * the country list, show the country spinner and open the phone field. Picking a country sets
 * countryCode, which callToUpdateProfile puts in front of the typed phone. Saving runs validate
 * first, and a successful update stores the new first name and leaves the screen.
 */
package com.pelviza.digimovieplex.ui.settings.myAccount.userProfile

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseFragment
import com.pelviza.digimovieplex.databinding.FragmentUserProfileBinding
import com.pelviza.digimovieplex.ui.main.more.MoreItemsFragment
import com.pelviza.digimovieplex.ui.settings.myAccount.MyAccountActivity
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.NetworkUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.get.GetCountryapi
import com.pelviza.digimovieplex.web.api.get.UserProfileApi
import com.pelviza.digimovieplex.web.api.post.UpdateProfileapi
import com.pelviza.digimovieplex.web.model.country.CountryResponse
import com.pelviza.digimovieplex.web.model.profile.responseModel.ProfileResponse
import com.pelviza.digimovieplex.web.model.profile.updateProfile.ResponseModel.UpdateProfileResponseModel
import com.pelviza.digimovieplex.web.model.profile.updateProfile.UpdateProfileRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserProfileFragment : BaseFragment(), UserProfileApi.GetProfileListener,
    UpdateProfileapi.UpdateProfileListener, GetCountryapi.GetCountryListener {
    /**
     * Set in initializeBinding; every other method reads it, so they all rely on that method
     * having run first.
     */
    private lateinit var binding: FragmentUserProfileBinding
    private var adapterCountry: ArrayAdapter<String>? = null
    /**
     * Backs the spinner adapter, so spinner positions follow the order of data.data in the last
     * country response.
     */
    private val listCountries: ArrayList<String> = ArrayList()
    /**
     * Maps each country id to its raw name; onGetCountrySuccess overwrites entries by id and never
     * clears the map.
     */
    private val map: HashMap<Int, String> = hashMapOf()
    /**
     * Empty until a spinner selection matches a country, so a phone sent before any selection goes
     * out without a prefix.
     */
    private var countryCode: String = ""
    /**
     * Scratch value, overwritten both while the country list is built and on each spinner
     * selection.
     */
    private var countryName: String = ""

    override fun initializeBinding(
        container: ViewGroup?,
        inflater: LayoutInflater,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The three text fields start disabled and become editable only through the edit buttons wired
     * in initializeBehavior.
     */
    override fun initializeComponent(view: View) {
        binding.fragmentUserProfileEtFirstName.isEnabled = false
        binding.activityUserProfileEtLastName.isEnabled = false
        binding.activityUserProfileEtEmail.isEnabled = false
        callToGetUserProfile()
        binding.backBtn.setOnClickListener {
            mActivity.onBackPressed()
        }

        binding.fragmentUserProfileTvSave.setOnClickListener {
            // Save goes ahead only if the device is online and every check in validate passes;
            // otherwise validate's toast is the only feedback.
            if (isNetworkConnected() && validate()) {
                /*cancel keyboard*/
                hideKeyboard()
                callToUpdateProfile()
            }
        }
    }

    override fun initializeBehavior() {
        // Each edit button enables its own field and disables the other two, so at most one of the
        // three name and email fields is editable at a time; the phone field is not touched here.
        binding.fragmentUserProfileIbFirstName.setOnClickListener {
            binding.fragmentUserProfileEtFirstName.isEnabled = true
            binding.fragmentUserProfileEtFirstName.requestFocus()
            binding.activityUserProfileEtLastName.isEnabled = false
            binding.activityUserProfileEtEmail.isEnabled = false
        }
        binding.activityUserProfileIbLastName.setOnClickListener {
            binding.activityUserProfileEtLastName.isEnabled = true
            binding.activityUserProfileEtLastName.requestFocus()
            binding.fragmentUserProfileEtFirstName.isEnabled = false
            binding.activityUserProfileEtEmail.isEnabled = false
        }
        binding.activityUserProfileIbEmail.setOnClickListener {
            binding.activityUserProfileEtEmail.isEnabled = true
            binding.activityUserProfileEtEmail.requestFocus()
            binding.fragmentUserProfileEtFirstName.isEnabled = false
            binding.activityUserProfileEtLastName.isEnabled = false
        }

    }

    override fun defineLayoutResource(): Int {
        return R.layout.fragment_user_profile
    }

    /**
     * Runs the checks in order and stops at the first one that fails, showing one toast per
     * failure. Input is trimmed, so a field of only spaces counts as empty.
     */
    private fun validate(): Boolean {
        if (!NetworkUtils.isOnline(requireContext())) {
            CommonUtils.showToast(activity, getString(R.string.alert_internet))
            return false
        }
        if (TextUtils.isEmpty(binding.fragmentUserProfileEtFirstName.text.toString().trim())) {
            CommonUtils.showToast(activity, getString(R.string.alert_first_name))
            return false
        }
        if (TextUtils.isEmpty(binding.activityUserProfileEtLastName.text.toString().trim())) {
            CommonUtils.showToast(activity, getString(R.string.alert_last_name))
            return false
        }
        if (TextUtils.isEmpty(binding.activityUserProfileEtEmail.text.toString().trim())) {
            CommonUtils.showToast(activity, getString(R.string.alert_emailID))
            return false
        }
        // An empty email and a malformed email show the same message.
        if (!CommonUtils.isValidMail(binding.activityUserProfileEtEmail.text.toString().trim())) {
            CommonUtils.showToast(activity, getString(R.string.alert_emailID))
            return false
        }
        return true
    }

    /*get user profile details*/
    private fun callToGetUserProfile() {
        if (isNetworkConnected()) {
            val profileApi = UserProfileApi(requireContext(), this)
            // The loader is shown before the request and hidden once getUpdateProfile returns; the
            // fields are filled later by onGetProfileSuccess.
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                // The id!! below requires a stored user id; if none is stored, the coroutine
                // throws before any request is sent.
                val id = Sharedpref.getUserID(baseActivity)
                profileApi.getUpdateProfile(id!!)
                hideLoader()
            }
        } else {
            CommonUtils.showToast(baseActivity, getString(R.string.msg_no_internet))
        }
    }

    /*update user profile details*/
    private fun callToUpdateProfile() {
        if (isNetworkConnected()) {
            val updateProfileapi = UpdateProfileapi(baseActivity, this)
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                val id = Sharedpref.getUserID(baseActivity)!!
                val firstName = binding.fragmentUserProfileEtFirstName.text.toString().trim()
                val lastName = binding.activityUserProfileEtLastName.text.toString().trim()
                val email = binding.activityUserProfileEtEmail.text.toString().trim()
                // For example, countryCode "+91" and typed "9876543210" give "+919876543210". If
                // no country was picked, the typed text is sent unchanged.
                val phone = "$countryCode${binding.activityUserProfileEtPhone.text.toString().trim()}"
                val updateProfileRequestModel = UpdateProfileRequestModel(
                    id, firstName, lastName, email, phone
                )
                updateProfileapi.postUpdateProfile(updateProfileRequestModel)
                hideLoader()
            }
        } else {
            CommonUtils.showToast(baseActivity, getString(R.string.msg_no_internet))
        }
    }

    /**
     * A response with success false changes nothing on screen and shows no message.
     */
    override fun onGetProfileSuccess(data: ProfileResponse) {
        if (data.success) {
            binding.fragmentUserProfileEtFirstName.setText(data.user.first_name)
            binding.activityUserProfileEtLastName.setText(data.user.last_name)
            binding.activityUserProfileEtEmail.setText(data.user.email)
            binding.activityUserProfileEtPhone.setText(data.user.phone)
            Sharedpref.setFirstName(data.user.first_name, requireContext())
            // Reads the field just set, so an empty or missing server phone opens the country
            // picker and makes the phone field editable.
            if (binding.activityUserProfileEtPhone.text.isNullOrEmpty()) {
                loadCountry()
                binding.activityUserProfileEtPhone.isClickable = true
                binding.activityUserProfileEtPhone.isFocusable = true
                binding.fragmentUserProfileSpCountry.visibility = View.VISIBLE
                binding.activityUserProfileEtPhone.isEnabled = true
            } else {
                binding.activityUserProfileEtPhone.isClickable = false
                binding.activityUserProfileEtPhone.isFocusable = false
            }
        }

    }

    /**
     * Called only from onGetProfileSuccess; the spinner is filled later by onGetCountrySuccess.
     */
    private fun loadCountry() {
        if (isNetworkConnected()) {
            val countryapi = GetCountryapi(baseActivity, this)
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                countryapi.getCountriesInfo()
                hideLoader()
            }
        } else {
            CommonUtils.showToast(baseActivity, getString(R.string.msg_no_internet))
        }
    }

    override fun onGetProfileFailure(msg: String) {
        CommonUtils.showToast(activity, getString(R.string.label_profile_failed))
    }

    /**
     * The as? cast yields null when the host is not MyAccountActivity, and only then is
     * MoreItemsFragment shown in nav_host_fragment instead.
     */
    override fun onUpdateProfileSuccess(data: UpdateProfileResponseModel) {
        CommonUtils.showToast(activity, getString(R.string.label_profile_updated))
        Sharedpref.setFirstName(data.user.first_name, requireContext())
        /*go back to the screen that opened the profile*/
        (mActivity as? MyAccountActivity)?.backFragmentToActivity() ?: replaceMyFragment(MoreItemsFragment())
    }

    override fun onUpdateProfileFailure(msg: String) {
        CommonUtils.showToast(activity, getString(R.string.label_profile_failed))
    }

    /**
     * @param fragment -> Destination Fragment
     * This method is used to Replace the Fragment
     */
    private fun replaceMyFragment(fragment: Fragment) {
        // The tag is the class's simple name, so a second MoreItemsFragment is not added while one
        // with that tag is still in the manager.
        if (
            requireActivity().supportFragmentManager
                .findFragmentByTag(fragment::class.java.simpleName) == null
        ) {
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state; such a change can be lost if that state is later restored.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, fragment, fragment::class.java.simpleName)
                .commitAllowingStateLoss()
        }
    }

    override fun onGetCountrySuccess(data: CountryResponse) {
        // Clearing the list first keeps a repeated country load from duplicating entries.
        listCountries.clear()
        for (dat in data.data) {
            map[dat.id] = dat.name
            // Recases each name as first letter upper and rest lower, so "UNITED STATES" becomes
            // "United states".
            countryName = dat.name.take(1)
                .uppercase() + dat.name.substring(1).lowercase()
            listCountries.add(countryName)
        }
        // A new adapter and listener are built on each successful load, replacing any previous
        // ones.
        adapterCountry =
            ArrayAdapter(baseActivity, R.layout.spinner_lightondark, listCountries)
        adapterCountry!!.setDropDownViewResource(R.layout.spinner_lightondark_item)
        binding.fragmentUserProfileSpCountry.adapter = adapterCountry
        // The listener keeps this response's data, so lookups on selection use the list that
        // filled the spinner.
        binding.fragmentUserProfileSpCountry.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    // The selected label is recased the same way as the list entries. The match
                    // below compares with the raw name ignoring case. If no name matches,
                    // countryCode keeps its previous value, which may be empty.
                    countryName =
                        binding.fragmentUserProfileSpCountry.selectedItem.toString()[0].toString()
                            .uppercase() + binding.fragmentUserProfileSpCountry.selectedItem.toString()
                            .substring(1).lowercase()
                    // Scans the whole list and keeps the phone code of the last match.
                    for (dat in data.data) {
                        if (dat.name.equals(countryName, ignoreCase = true)) {
                            countryCode = "+${dat.phone_code}"
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
    }

    override fun onGetCountryFailure(msg: String) {

    }

    companion object {
        /**
         * Returns a fragment whose arguments are an empty bundle; the fragment reads no arguments.
         */
        fun newInstance(): UserProfileFragment {
            val args = bundleOf()

            val fragment = UserProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
