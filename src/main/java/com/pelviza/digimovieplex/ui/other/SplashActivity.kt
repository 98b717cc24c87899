/*
 * Launch screen. It clears the saved tab feeds, selects the home menu, copies push-notification
 * extras from the launching intent into companion fields, and then starts MainActivity. On devices
 * with 2 GB of RAM or less, or on the Vivo brand, it shows a static logo for 2 s. Otherwise it
 * plays a Lottie animation and moves on 1 s after the animation ends. The promo-played flags are
 * reset on every launch.
 */
package com.pelviza.digimovieplex.ui.other

import android.animation.Animator
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivitySplashBinding
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.utils.Sharedpref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding

    companion object {
        private val TAG = SplashActivity::class.java.simpleName
        /**
         * These companion fields are process-wide state. Each launch that carries extras
         * overwrites them, and other screens can read them after the activity is gone.
         */
        var id: String = ""
        var slug: String = ""
        var push_notification_type: String = ""
        var language_code: String = ""
        var url: String = ""
    }

    override fun initializeMusicPlayer() {
    }

    override fun initializeBehavior() {
        // This local copy shadows the lateinit property, so initializeBinding must already have
        // run or the read throws.
        val binding = this.binding
        Sharedpref.clearTabsFeeds(SplashActivity@ this)
        Sharedpref.setSelectedMenu(SplashActivity@ this, "home")

        Log.v("Brand", Build.BRAND)

        if (intent.extras != null) {

            val extras = intent.extras
            if (extras != null) {

                // getString gives null for a missing key, and the string template turns that into the text
                // "null"; only url is mapped to "" instead.
                id = "${extras.getString("relation_id")}"
                slug = "${extras.getString("relation_slug")}"
                push_notification_type = "${extras.getString("push_notification_type")}"
                language_code = "${extras.getString("language_code")}"
                // A missing url key becomes an empty string here, unlike the other four fields.
                val check = extras.getString("url")
                if (check != null) {
                    url = check
                } else {
                    url = ""
                }

            } else {
                Log.d(TAG, "initializeBehavior: run state")
                goToMainActivity()
            }

        } else {
            Log.d(TAG, "initializeBehavior: data condition false")
        }

        // equals with true ignores case, so a brand of "vivo" or "VIVO" also takes the static-logo
        // path.
        if (!hasMoreThan2GbRam() || Build.BRAND.equals(
                "Vivo",
                true
            )
        ) { //when memory is low or vivo
            binding.activitySplashIvLogo.visibility = View.VISIBLE
            // The start is posted on the root layout with a 2000 ms delay, so the logo stays
            // visible for about two seconds.
            binding.activitySplashRlMain.postDelayed({
                MainActivity.start(this, true)
            }, 2000)
        } else {
            binding.activitySplashIvLogo.visibility = View.GONE
            //play lottie

            val animationView = findViewById<LottieAnimationView>(R.id.animation_view)
            // The listener is added right after play in the same main-thread pass, so
            // onAnimationEnd is still received.
            animationView.playAnimation()

            animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // MainActivity starts 1000 ms after the animation finishes.
                    binding.activitySplashRlMain.postDelayed({
                        MainActivity.start(this@SplashActivity, true)
                    }, 1000)

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

        }

        // These run immediately after navigation is scheduled, so both flags are already false
        // before MainActivity starts.
        Sharedpref.setHomePromoPlayed(false, SplashActivity@ this)
        Sharedpref.setMoviePromoPlayed(false, SplashActivity@ this)

    }

    override fun initializeBinding() {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun defineLayoutResource(): Int {
        return R.layout.activity_splash
    }

    // true when the device has more than 2 GB of total RAM
    private fun hasMoreThan2GbRam(): Boolean {

        val activityManager =
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()

        activityManager.getMemoryInfo(memInfo)

        // 1024 × 1024 × 1024 = 1,073,741,824 bytes per GB.
        val gbToBytes: Double = 1024.0 * 1024 * 1024

        val totalGb: Double = memInfo.totalMem / gbToBytes
        // The comparison is strict, so a device reporting exactly 2,147,483,648 bytes gives 2.0
        // and returns false.
        return totalGb > 2.0
    }

    private fun goToMainActivity() {
        // The coroutine waits 2000 ms on the main dispatcher before starting MainActivity.
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            MainActivity.start(this@SplashActivity, true)
        }
    }

}
