/*
 * Runs a contact form screen: on start it asks the server for a country list to fill a country
 * spinner and for a CMS page whose HTML fills the address view, and the send button validates the
 * fields and posts them. Each API helper is given this activity as its listener, so results come
 * back through the success and failure callbacks implemented here. The spinner listeners store
 * countryId and queryType, and sendContactDetail later reads them into the request. The CMS
 * callbacks cache the rendered address, so picking a country other than Bangladesh can restore it
 * after the Bangladesh branch has replaced it.
 */
package com.pelviza.digimovieplex.ui.settings.contactUs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityContactBinding
import com.pelviza.digimovieplex.utils.Analytics
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.CommonUtils.setHtmlData
import com.pelviza.digimovieplex.utils.CommonUtils.showToast
import com.pelviza.digimovieplex.utils.NetworkUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.get.GetCountryapi
import com.pelviza.digimovieplex.web.api.get.LegalDisclaimerapi
import com.pelviza.digimovieplex.web.api.post.PostContactDetailapi
import com.pelviza.digimovieplex.web.model.contactDetailModel.ContactUsRequestModel
import com.pelviza.digimovieplex.web.model.contactDetailModel.ContactUsResponseModel
import com.pelviza.digimovieplex.web.model.country.CountryResponse
import com.pelviza.digimovieplex.web.model.legaldisclaimer.LegalDisclaimerResponseModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements three listener interfaces so that each API helper, built with this as its listener,
 * reports its result straight back into this activity.
 */
class ContactActivity : BaseActivity(), GetCountryapi.GetCountryListener,
    PostContactDetailapi.PostContactListner, LegalDisclaimerapi.LegalInfoListner {
    private lateinit var binding: ActivityContactBinding
    private lateinit var queryTypeSpinner: Spinner
    /**
     * Id of the selected country taken from the country response; it stays 0 until a country
     * selection is reported and is sent as a string.
     */
    private var countryId: Int = 0
    private var currentCountry: String = ""
    /**
     * Label of the chosen query option, stored as text; it stays empty until the query spinner
     * reports a selection.
     */
    var queryType: String = ""
    /**
     * Number appended to the messaging URL that onWhatsApp opens.
     */
    private var phone: String = "+910000000000"
    private lateinit var queryTypeOptions: Array<String>
    /**
     * Holds country names in the same order as the response list, so a spinner position indexes
     * both this list and data.data.
     */
    private val listCountries = ArrayList<Any>()
    private var adapterCountry: ArrayAdapter<Any>? = null
    private lateinit var analytics : Analytics
    /**
     * Address text rendered from the CMS page; it is null until a legal info callback runs, and
     * setDataForOthers only restores it when it is non-null.
     */
    private var cmsAddressText: CharSequence? = null

    override fun defineLayoutResource(): Int {

        return R.layout.activity_contact
    }

    override fun initializeBinding() {
        binding = ActivityContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Creates analytics before the send listener can use it, then starts the spinner setup and
     * both network requests; the value 17 is passed through unchanged to getLegalInfo.
     */
    override fun initializeBehavior() {
        analytics= Analytics(this)
        setQuerySpinner()
        loadCountry()
        callToTermsAndCondition(17)

        binding.activityContactUsBtnSend.setOnClickListener {

            // The network check, validation, optional analytics event (only when a user id is
            // stored) and hideKeyboard all run before sendContactDetail, so an invalid form never
            // reaches the network.
            if (isNetworkConnected()) {
                if (validate()) {
                    val userID=Sharedpref.getUserID(this)
                    if (userID != null) {
                        analytics.contactUsAnalytics(userID)
                    }
                    hideKeyboard()
                    sendContactDetail()
                }
            }

        }
    }

    // Loads the CMS page whose body fills the address view
    private fun callToTermsAndCondition(cmsAddress : Int) {
        if (isNetworkConnected()) {
            val apiLegalInfo = LegalDisclaimerapi(this,this)
            // The loader is shown before getLegalInfo and hidden once that call returns inside the
            // coroutine on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                apiLegalInfo.getLegalInfo(cmsAddress)
                hideProgressLoader()
            }
        } else
            showToast(this,getString(R.string.msg_no_internet))
    }
    private fun setQuerySpinner() {
        queryTypeOptions = resources.getStringArray(R.array.query_type_options)
        queryTypeSpinner = findViewById(R.id.activity_contact_spQuery)
        // The adapter reads the same string array resource as queryTypeOptions, so spinner
        // positions match that array.
        val aa = ArrayAdapter.createFromResource(
            this, R.array.query_type_options,
            R.layout.spinner_lightondark
        )
        aa.setDropDownViewResource(R.layout.spinner_lightondark_item)
        queryTypeSpinner.adapter = aa
        queryTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Stores the item text, not its position, because the request sends the label
                // itself.
                queryType = parent.getItemAtPosition(position).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun loadCountry() {
        // Name entry stays disabled until the country list request finishes or cannot be made.
        binding.activityContactEtName.isEnabled = false
        hideKeyboard()
        if (isNetworkConnected()) {

            // Success or failure re-enables the name field in the callbacks below; the offline
            // branch re-enables it directly.
            val countryAPI = GetCountryapi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                countryAPI.getCountriesInfo()
            }
        } else {
            binding.activityContactEtName.isEnabled = true
            showToast(this,getString(R.string.msg_no_internet))
        }
    }

    fun onBack(v: View) {

        finish()
    }

    fun onWhatsApp(v: View?) {
        val url = "https://api.whatsapp.com/send?phone=$phone"
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(
                this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun initializeMusicPlayer() {

    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, ContactActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Checks run in a fixed order and the first failing one shows its toast and returns false;
     * trim { it <= ' ' } strips leading and trailing spaces and control characters. The email is
     * checked for emptiness before its format.
     */
    private fun validate(): Boolean {
        return if (!NetworkUtils.isOnline(this)) {
            showToast(this,getString(R.string.alert_internet))
            false
        } else if (TextUtils.isEmpty(binding.activityContactEtName.text.toString().trim { it <= ' ' })) {
            showToast(this,getString(R.string.alert_name))
            false
        } else if (TextUtils.isEmpty(binding.activityContactEtPhoneCode.text.toString().trim { it <= ' ' })) {
            showToast(this,getString(R.string.alert_phone_code))
            false
        } else if (TextUtils.isEmpty(binding.activityContactEtPhoneNum.text.toString().trim { it <= ' ' })) {
            showToast(this,getString(R.string.alert_phone_number))
            false
        } else if (TextUtils.isEmpty(binding.activityContactEtEmail.text.toString().trim { it <= ' ' })) {
            showToast(this,getString(R.string.alert_emailID))
            false
        } else if (TextUtils.isEmpty(binding.activityContactEtComment.text.toString().trim { it <= ' ' })) {
            showToast(this,getString(R.string.alert_comment))
            false
        } else if (!CommonUtils.isValidMail(binding.activityContactEtEmail.text.toString().trim { it <= ' ' })) {
            showToast(this,getString(R.string.alert_emailAddress))
            false
        } else {
            val countryCode = binding.activityContactEtPhoneCode.text.toString().trim {
                it <= ' '
            }
            val phoneNumber = binding.activityContactEtPhoneNum.text.toString().trim {
                it <= ' '
            }
            // The code and number are joined without a separator, e.g. "+880" and "1712345678"
            // give "+8801712345678", which is what validPhone checks and what the request later
            // sends.
            val number = countryCode + phoneNumber
            if (!CommonUtils.validPhone(this, number)) {
                showToast(this,"Please enter valid phone number")

                false
            } else {
                true
            }
        }
    }

    private fun sendContactDetail() {
        if (isNetworkConnected()) {

            val apiContact = PostContactDetailapi(this, this)
            CoroutineScope(Dispatchers.Main).launch {
                // Built inside the coroutine on the main thread so the view fields are read there;
                // countryId is sent as "0" if no country selection was ever reported.
                val contactReqModel = ContactUsRequestModel(
                    binding.activityContactEtName.text.toString().trim { it <= ' ' },
                    countryId.toString(),
                    binding.activityContactEtPhoneCode.text.toString()
                        .trim { it <= ' ' } + binding.activityContactEtPhoneNum.text.toString()
                        .trim { it <= ' ' },
                    binding.activityContactEtEmail.text.toString().trim { it <= ' ' },
                    queryType,
                    binding.activityContactEtComment.text.toString().trim { it <= ' ' }
                )
                showLoader()
                apiContact.postContactDetail(contactReqModel)
                hideProgressLoader()
            }
        } else {
            showToast(this,getString(R.string.msg_no_internet))
        }
    }

    /**
     * Re-enables the name field first, then rebuilds the name list from scratch so a repeated
     * response does not duplicate entries.
     */
    override fun onGetCountrySuccess(data: CountryResponse) {
        binding.activityContactEtName.isEnabled = true
        listCountries.clear()
        for (i in data.data.indices) listCountries.add(data.data[i].name)
        adapterCountry =
            ArrayAdapter(this, R.layout.spinner_lightondark, listCountries)
        adapterCountry!!.setDropDownViewResource(R.layout.spinner_lightondark_item)
        binding.activityContactSpCountry.adapter = adapterCountry

        // The listener captures data, so a spinner position maps directly to the matching response
        // entry.
        binding.activityContactSpCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                countryId = data.data[position].id
                // The server phone code is prefixed with "+", e.g. phone_code 880 becomes "+880"
                // in the code field, which validate and the request then combine with the number.
                val phone_code = "+" + data.data[position].phone_code
                binding.activityContactEtPhoneCode.setText(Editable.Factory.getInstance().newEditable(phone_code))
                // Only the Bangladesh entry replaces the address text. Other countries restore the
                // text loaded from the CMS page, once it has arrived.
                if (data.data[position].name == "Bangladesh") {
                    setDataForBangladesh()
                } else {
                    setDataForOthers()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onGetCountryFailure(msg: String) {
        // The name field is re-enabled even on failure, so the form stays usable without a country
        // list.
        binding.activityContactEtName.isEnabled = true
        showToast(this,msg)
    }

    override fun postContactDetailSuccess(data: ContactUsResponseModel) {
        showToast(this,getString(R.string.alert_contact_details_success))
        // The activity closes only after a successful post; on failure it stays open with the
        // fields intact.
        finish()
    }

    override fun postContactDetailFailure(msg: String) {
        showToast(this,msg)
    }

    /**
     * Overwrites the address view but not cmsAddressText, so switching to another country later
     * can bring the CMS text back.
     */
    private fun setDataForBangladesh() {
        binding.activityContactUsTvAddress.text =
            "Office Address :12 Example Street, Sample Town-0000"
        binding.tvSupportPhoneNum.text = "+8800000000000"
    }

    private fun setDataForOthers() {
        // If the CMS text has not arrived yet, the address view keeps whatever it currently shows.
        cmsAddressText?.let { binding.activityContactUsTvAddress.text = it }
        binding.tvSupportPhoneNum.text = "+91 0000000000"
    }

    /**
     * Renders the HTML body into the view, then caches the view's resulting text so later restores
     * reuse the rendered form and skip re-parsing the HTML. This writes the view regardless of the
     * selected country, so whichever of this callback and a country selection runs later decides
     * the shown address.
     */
    override fun onLegalInfoSuccess(data: LegalDisclaimerResponseModel) {
        val responseText = data.body
        setHtmlData(responseText,binding.activityContactUsTvAddress)
        cmsAddressText = binding.activityContactUsTvAddress.text
    }
    override fun onLegalInfoFailure(msg: String) {
        // The failure message itself is shown in the address view and cached, so later selections
        // of countries other than Bangladesh restore the message.
        setHtmlData(msg,binding.activityContactUsTvAddress)
        cmsAddressText = binding.activityContactUsTvAddress.text
    }

}
