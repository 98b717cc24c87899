/*
 * Collects a phone number and country for registering an account, then opens the OTP screen. On
 * startup the country list is fetched into a spinner, and only after that the current country is
 * requested so it can be preselected. Spinner selection writes the shared countryId, countryName
 * and countryCode fields, which the proceed button and the registration success callback read.
 * Each network call runs in a main-dispatcher coroutine between showLoader and hideProgressLoader.
 * The API objects get this activity as their listener, which is why it implements the three
 * listener interfaces.
 */
package com.pelviza.digimovieplex.ui.authentication

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityPhoneNumberBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.web.api.get.GetCountryapi
import com.pelviza.digimovieplex.web.api.get.GetCurrentCountryApi
import com.pelviza.digimovieplex.web.api.post.RegistrationApi
import com.pelviza.digimovieplex.web.model.authentication.LoginResponseModel
import com.pelviza.digimovieplex.web.model.authentication.RegistrationRequestModel
import com.pelviza.digimovieplex.web.model.country.CountryResponse
import com.pelviza.digimovieplex.web.model.country.CurrentCountryResponseModel
import drawable.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PhoneNumberActivity : BaseActivity(), GetCountryapi.GetCountryListener,
    RegistrationApi.RegistrationListener, GetCurrentCountryApi.CurrentCountryListener {

    companion object {
        private const val TAG = "PhoneNumberActivity"
        /**
         * Stores the email under the "email" extra, which initializeBehavior reads back when
         * building the registration request.
         */
        fun start(context: Context, email: String) {
            val starter = Intent(context, PhoneNumberActivity::class.java)
            starter.putExtra("email", email)
            context.startActivity(starter)
        }
    }

    private lateinit var binding: ActivityPhoneNumberBinding

    /**
     * Holds only country names, in the same order as the response list, so a spinner position
     * indexes both.
     */
    private var listCountries: MutableList<Any> = ArrayList<Any>()
    private var adapterCountry: ArrayAdapter<Any>? = null
    /**
     * Name and code stay empty until a spinner selection happens, so proceeding before the list
     * loads sends the typed digits with no prefix.
     */
    private var countryName : String = ""
    private var countryCode : String = ""
    private var countryId : Int =0
    /**
     * Parent job for the country-list coroutine only, cancelled in onDestroy so that load stops
     * with the activity.
     */
    private val countryLoadJob = Job()

    /**
     * Defines layout resource for the activity to inflate
     *
     * @return [R.layout] Layout id
     */
    override fun defineLayoutResource(): Int {
        return R.layout.activity_phone_number
    }

    /**
     * Used for initializing the activity behavior.
     */
    override fun initializeBehavior() {
        // Starts the country chain: a successful list load then triggers the current-country
        // lookup.
        loadCountry()
        binding.activityPhoneNumberIbBack.setOnClickListener {  finish() }
        binding.activityPhoneNumberBtnProceed.setOnClickListener {
              /*Call API and redirect to OTP activity*/
             val phone =  countryCode+binding.activityPhoneNumberEtPhone.text.toString().trim()
            // The number is the selected prefix plus the trimmed field text, e.g. "+44" and
            // "7700900123" give "+447700900123", and only that combined value is validated.
            if(CommonUtils.validPhone(this@PhoneNumberActivity,phone))
            {
                // A missing or empty email extra falls back to a fixed placeholder address, so
                // registration still proceeds.
                if (!TextUtils.isEmpty(intent.getStringExtra("email"))) {
                    callApiToRegisterUser(
                        RegistrationRequestModel(
                            phone,
                            intent.getStringExtra("email")!!,
                            countryName
                        )
                    )
                } else {
                    callApiToRegisterUser(
                        RegistrationRequestModel(
                            phone,
                            "user@mail.example",
                            countryName
                        )
                    )
                }
            }
        }
    }
    private fun loadCountry() {
        if (isNetworkConnected()) {
            val api = GetCountryapi(this, this)
            // The loader is shown before the fetch and hidden after it returns, all on the main
            // thread.
            CoroutineScope(Dispatchers.Main + countryLoadJob).launch {
                showLoader()
                api.getCountriesInfo()
                hideProgressLoader()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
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
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }
    /**
     * Used for initializing the binding object
     */
    override fun initializeBinding() {
        binding = ActivityPhoneNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onGetCountrySuccess(data: CountryResponse) {
        listCountries.clear()
        // Copies names in response order so adapter positions match data.data positions.
        for (i in 0 until data.data.size) {
            listCountries.add(data.data[i].name)
        }
        adapterCountry = ArrayAdapter<Any>(this, R.layout.spinner_lightondark, listCountries)
        adapterCountry!!.setDropDownViewResource(R.layout.spinner_lightondark_item)
        binding.activityPhoneNumberSpCountry.adapter = adapterCountry
        binding.activityPhoneNumberSpCountry.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Indexes the response directly by spinner position, relying on the one-to-one
                    // order kept above.
                    countryId = data.data[position].id
                    countryName = data.data[position].name
                    // Stores the code with a leading "+", which is the form prepended to the typed
                    // number.
                    countryCode = "+"+data.data[position].phone_code
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        // Runs only after the adapter is set, because onCurrentCountrySuccess dereferences
        // adapterCountry.
        getCurrentCountry()
    }

    override fun onGetCountryFailure(msg: String) {
        CommonUtils.showToast(this, msg)
    }
    // call registration api to create user account
    private fun callApiToRegisterUser(registrationRequestModel: RegistrationRequestModel) {
        // The keyboard is hidden before the network check, so it closes even when offline.
        UiUtils.hideKeyboard(this,binding.activityPhoneNumberEtPhone)
        if (isNetworkConnected()) {
            val registrationApi = RegistrationApi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                registrationApi.register(registrationRequestModel)
                hideProgressLoader()
            }
        } else {
            CommonUtils.showToast(this, getString(R.string.msg_no_internet))
        }
    }

    override fun initializeMusicPlayer() {
    }

    override fun onDestroy() {
        // Cancels the country-list coroutine before the activity is torn down.
        countryLoadJob.cancel()
        super.onDestroy()
    }

    override fun onRegistrationSuccess(data: LoginResponseModel) {
        if (data.success) {
            // Rebuilds the number from the current prefix and field text rather than reusing the
            // request value.
            OTPActivity.start(
                this@PhoneNumberActivity,
                (countryCode+binding.activityPhoneNumberEtPhone.text.toString().trim())
            )
        } else {
            // A response with success false is shown as the account-already-exists message.
            CommonUtils.showSelfDismissibleAlert(
                this,getString(R.string.label_register),
                getString(R.string.msg_account_exists)
            )
        }
    }
    override fun onRegistrationFailure(msg: String) {
        CommonUtils.showSelfDismissibleAlert(
            this,getString(R.string.label_register),
            msg
        )
    }

    override fun onCurrentCountrySuccess(data: CurrentCountryResponseModel) {
        data.country?.let{
            // getPosition matches the country name against the adapter's names and returns -1 when
            // absent, in which case nothing changes.
            val pos = adapterCountry!!.getPosition(it)
            if (pos >= 0) {
                countryName = it
                // Changing the selection lets the spinner's item-selected listener set countryId
                // and countryCode for that position.
                binding.activityPhoneNumberSpCountry.setSelection(pos)
            }
        }
    }

    override fun onCurrentCountryFailure(msg: String) {
        CommonUtils.showSelfDismissibleAlert(
            this,getString(R.string.label_register),
            msg
        )
    }
}
