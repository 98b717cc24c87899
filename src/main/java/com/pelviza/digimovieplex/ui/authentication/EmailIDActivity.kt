/*
 * Collects an optional email and a country for a phone number passed in the launching intent,
 * registers the user, and opens the OTP screen when registration succeeds. initializeBehavior
 * first loads the country list. Its success callback fills the spinner and only then asks for the
 * current country, whose answer preselects a matching spinner entry. The email field only changes
 * the button label between skip and proceed, while the click handler checks the email again before
 * calling the registration API. countryName is shared state: the list load, spinner selection and
 * current-country lookup each overwrite it, and whatever value it holds last is what registration
 * sends.
 */
package com.pelviza.digimovieplex.ui.authentication

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityEmailIDBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.api.get.GetCountryapi
import com.pelviza.digimovieplex.web.api.get.GetCurrentCountryApi
import com.pelviza.digimovieplex.web.api.post.RegistrationApi
import com.pelviza.digimovieplex.web.model.authentication.LoginResponseModel
import com.pelviza.digimovieplex.web.model.authentication.RegistrationRequestModel
import com.pelviza.digimovieplex.web.model.country.CountryResponse
import com.pelviza.digimovieplex.web.model.country.CurrentCountryResponseModel
import drawable.UiUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EmailIDActivity
    : BaseActivity(), GetCountryapi.GetCountryListener, RegistrationApi.RegistrationListener,
    GetCurrentCountryApi.CurrentCountryListener {

    // Formatted country names, sorted, that back the spinner adapter; cleared before each refill
    // so repeated loads do not duplicate entries.
    private val listCountries = ArrayList<String>()
    // Keyed by country id and holding the name exactly as the API returned it, before any case
    // formatting.
    private var map = HashMap<Int, String>()

    private lateinit var binding: ActivityEmailIDBinding

    // Taken from data.data at the selected spinner position each time a selection happens.
    private var countryId = 0
    // Starts empty and is force-unwrapped when the registration request is built. Until a spinner
    // selection or current-country result arrives, it holds the last country of the loaded list.
    private var countryName: String? = ""

    private var adapterCountry: ArrayAdapter<String>? = null

    companion object {
        /**
         * The phone number travels under the "phone" extra, which the proceed handler and
         * onRegistrationSuccess both read back.
         */
        fun start(context: Context, phone: String) {
            val intent = Intent(context, EmailIDActivity::class.java)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }

        private const val TAG = "EmailIDActivity"
    }

    override fun defineLayoutResource(): Int {
        return R.layout.activity_email_i_d
    }

    override fun initializeBehavior() {
        // Starts the country load, which then triggers the current-country lookup.
        loadCountry()
        // Click Listeners
        binding.activityEmailIdIbBack.setOnClickListener {
            finish()
        }

        // Starts as Skip because the email field is empty at first.
        binding.activityEmailIdBtnProceed.text = getString(R.string.label_skip)
        binding.activityEmailIdEtEmail.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // The text only sets the label: empty or invalid input shows Skip and a valid email
            // shows Proceed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val email = s.toString()
                if (email.isNotEmpty()) {
                    if (UiUtils.isValidEmail(email)) {
                        binding.activityEmailIdBtnProceed.text = getString(R.string.label_proceed)
                    } else {
                        binding.activityEmailIdBtnProceed.text = getString(R.string.label_skip)
                    }
                } else {
                    binding.activityEmailIdBtnProceed.text = getString(R.string.label_skip)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Both branches register the user. A blank or invalid email is sent as an empty string, so
        // skipping still registers. If the phone extra is null or empty, the click does nothing
        // and shows no message.
        binding.activityEmailIdBtnProceed.setOnClickListener {
            val phoneNo = intent.getStringExtra("phone")
            val emailID = binding.activityEmailIdEtEmail.text.toString()
            if (emailID.trim() == "" || !UiUtils.isValidEmail(emailID)) {
                if (!TextUtils.isEmpty(phoneNo)) {
                    callApiToRegisterUser(RegistrationRequestModel(phoneNo!!, "", countryName!!))
                }
            } else {
                if (!TextUtils.isEmpty(phoneNo)) {
                    callApiToRegisterUser(
                        RegistrationRequestModel(
                            phoneNo!!, emailID.trim(), countryName!!
                        )
                    )
                }
            }
        }
    }

    override fun initializeBinding() {
        binding = ActivityEmailIDBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initializeMusicPlayer() {
    }

    private fun callApiToRegisterUser(registrationRequestModel: RegistrationRequestModel) {
        // Runs before the network check, so the keyboard closes even when offline.
        UiUtils.hideKeyboard(this, binding.activityEmailIdEtEmail)
        if (isNetworkConnected()) {
            val registrationAPI = RegistrationApi(this, this)
            // The coroutine runs on the main dispatcher so the loader calls can touch views. The
            // loader hides once register returns, and the outcome arrives through the listener
            // callbacks.
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                registrationAPI.register(registrationRequestModel)
                hideProgressLoader()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    private fun loadCountry() {
        if (isNetworkConnected()) {
            val getCountryapi = GetCountryapi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                getCountryapi.getCountriesInfo()
                hideProgressLoader()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    override fun onGetCountrySuccess(data: CountryResponse) {
        listCountries.clear()
        // Each name is recased to a capital first letter followed by lowercase, so "UNITED STATES"
        // becomes "United states".
        data.data.forEach() {
            map[it.id] = it.name
            listCountries.add(
                "${
                    it.name.`take`(1).uppercase(Locale.ROOT)
                }${it.name.substring(1).lowercase(Locale.ROOT)}"
            )
            countryName = "${
                it.name.`take`(1).uppercase(Locale.ROOT)
            }${it.name.substring(1).lowercase(Locale.ROOT)}"
        }
        // The sort is case-insensitive, so the spinner order can differ from the order of
        // data.data.
        listCountries.sortWith(String.CASE_INSENSITIVE_ORDER)
        adapterCountry = ArrayAdapter<String>(this, R.layout.spinner_lightondark, listCountries)
        adapterCountry!!.setDropDownViewResource(R.layout.spinner_lightondark_item)
        binding.activityEmailIdSpCountry.adapter = adapterCountry
        binding.activityEmailIdSpCountry.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                countryId = data.data[position].id
                // Rebuilds the name from the selected spinner text using the same recasing as the
                // list entries.
                countryName = "${
                    binding.activityEmailIdSpCountry.selectedItem.toString()[0].toString()
                        .uppercase(Locale.ROOT)
                }${binding.activityEmailIdSpCountry.selectedItem.toString().substring(1).lowercase()}"
                Log.e("map", "" + binding.activityEmailIdSpCountry.selectedItem)
                Log.e("countryName", countryName!!)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Chained after the adapter is set because onCurrentCountrySuccess force-unwraps
        // adapterCountry.
        getCurrentCountry()
    }

    private fun getCurrentCountry() {
        if (isNetworkConnected()) {
            val api = GetCurrentCountryApi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                api.getCurrentCountry()
                hideProgressLoader()
            }
        } else {
            val msg = getString(R.string.msg_no_internet)
            CommonUtils.showToast(this, msg)
        }
    }


    // Only shows a toast, so the spinner stays empty and countryName keeps its initial value.
    override fun onGetCountryFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }

    // A response with success false is shown as an account-exists alert rather than as an error
    // message.
    override fun onRegistrationSuccess(data: LoginResponseModel) {
        if (data.success) {
            val phno = intent.getStringExtra("phone")
            OTPActivity.start(this, phno!!)
        } else {
            CommonUtils.showSelfDismissibleAlert(
                this,
                getString(R.string.label_register),
                getString(R.string.msg_account_exists)
            )
        }
    }

    override fun onRegistrationFailure(msg: String) {
        CommonUtils.showSelfDismissibleAlert(this, getString(R.string.label_register), msg)
    }

    override fun onCurrentCountrySuccess(data: CurrentCountryResponseModel) {
        val currentCountry: String? = data.country
        // A null country keeps the previous name, so registration never sends a null name.
        countryName = data.country ?: countryName
        Log.e("hbvvjhv", "" + currentCountry)

        // getPosition compares against the recased entries with equals and returns -1 when none
        // matches, so the API name has to use the same casing as an entry to be found.
        if (currentCountry != null) {
            val position = adapterCountry!!.getPosition(currentCountry)
            Log.e("hgfhgf", position.toString())
            binding.activityEmailIdSpCountry.setSelection(position)
        }
    }

    // Uses the register title for this alert too, although it reports a country lookup failure.
    override fun onCurrentCountryFailure(msg: String) {
        CommonUtils.showSelfDismissibleAlert(
            this,
            getString(R.string.label_register),
            msg
        )
    }
}
