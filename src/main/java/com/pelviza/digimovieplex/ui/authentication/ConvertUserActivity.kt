/*
 * Converts a user by phone number. It reads the phone field, validates it and sends it to
 * ConvertUserApi together with the token passed in the "id" extra. This activity is the API's
 * listener: success stores that token and opens ConvertOTPActivity with the phone number, while
 * failure shows the server message in an alert. The binding is lateinit, so initializeBinding must
 * assign it before initializeBehavior or any callback reads it.
 */
package com.pelviza.digimovieplex.ui.authentication

import android.content.Context
import android.content.Intent
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityConvertUserBinding
import com.pelviza.digimovieplex.utils.CommonUtils
import com.pelviza.digimovieplex.utils.Sharedpref
import com.pelviza.digimovieplex.web.api.post.ConvertUserApi
import com.pelviza.digimovieplex.web.model.authentication.LoginRequestModel
import com.pelviza.digimovieplex.web.model.authentication.VerificationSuccessModel
import drawable.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConvertUserActivity: BaseActivity(), ConvertUserApi.ConvertUserListener {

    private lateinit var binding: ActivityConvertUserBinding

    override fun initializeMusicPlayer() {
    }

    override fun initializeBehavior() {
        binding.activityPhoneLlProceed.setOnClickListener {
            // The phone is trimmed and checked before any request is built, so invalid input never
            // reaches the API.
            if (CommonUtils.validPhone(this, binding.activityPhoneEtPhone.text.toString().trim())) {
                val loginRequestModel = LoginRequestModel(binding.activityPhoneEtPhone.text.toString().trim())
                // The "id" extra comes from start; the !! throws if the activity was launched
                // without it.
                callApiToConvertUser(loginRequestModel, intent.getStringExtra("id")!!)
            }
        }
        binding.activityPhoneIbBack.setOnClickListener {
            finish()
        }
    }

    override fun initializeBinding() {
        binding = ActivityConvertUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun callApiToConvertUser(loginRequestModel: LoginRequestModel, token: String) {
        UiUtils.hideKeyboard(this, binding.activityPhoneEtPhone)
        // When offline the call is skipped silently and no loader is shown.
        if (isNetworkConnected()) {
            val convertUserApi = ConvertUserApi(this, this)
            // Runs on the main thread, so the loader is shown before convertUser and hidden after
            // it returns, whatever the outcome.
            CoroutineScope(Dispatchers.Main).launch {
                showLoader()
                convertUserApi.convertUser(loginRequestModel, token)
                hideProgressLoader()
            }
        }
    }

    override fun onConvertUserSuccess(data: VerificationSuccessModel) {
        // The token is stored only after the server accepts the conversion, not when the activity
        // opens.
        Sharedpref.setUserToken(intent.getStringExtra("id"), this)
        ConvertOTPActivity.start(this, binding.activityPhoneEtPhone.text.toString().trim())
    }

    override fun onConvertUserFailure(msg: String?) {
        CommonUtils.showSelfDismissibleAlert(this, getString(R.string.label_login), msg)
    }

    override fun defineLayoutResource(): Int = R.layout.activity_convert_user

    companion object {

        private val TAG = ConvertUserActivity::class.java.simpleName

        fun start(
            context: Context,
            token: String
        ) {
            // The token is stored under "id", the key the activity reads back in its click handler
            // and success callback.
            val starter = Intent(context, ConvertUserActivity::class.java)
                .putExtra("id", token)
            context.startActivity(starter)
        }
    }
}
