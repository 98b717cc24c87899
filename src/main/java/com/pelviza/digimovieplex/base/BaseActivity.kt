/*
 * Base for the app's activities: onCreate runs the subclass binding hook, applies font scaling,
 * binds the music player service, sets up a coroutine job and then runs the behavior hook.
 * Coroutines launched through this scope run on the main thread under a job that is cancelled in
 * onPause and renewed in onResume. The service reference is available only after the asynchronous
 * connection callback, which then calls initializeMusicPlayer. Loader, keyboard, fragment and
 * double-tap helpers are reused by subclasses and by BaseFragment.
 */
package com.pelviza.digimovieplex.base

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.ui.other.LoaderFragment
import com.pelviza.digimovieplex.utils.AppConstants
import com.pelviza.digimovieplex.utils.NetworkUtils
import com.pelviza.digimovieplex.utils.services.MusicPlayerService
import com.pelviza.digimovieplex.web.model.main.music.SongsItem
import drawable.UiUtils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

    companion object {
        private const val TAG = "Activity"
    }
    /**
     * initializeBinding runs first in onCreate and initializeBehavior runs last, so anything the
     * binding hook sets up already exists when behavior is wired.
     */
    protected abstract fun defineLayoutResource(): Int
    protected abstract fun initializeBinding()
    protected abstract fun initializeBehavior()

    private var songPosition: Int = -1
    private var currentSong: SongsItem? = null
    private var songsList: MutableList<SongsItem> = ArrayList()
    var isBound = false
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var musicPlayerService: MusicPlayerService


    /**
     * Called from onServiceConnected, after onCreate and after the service field is set, so
     * getMusicPlayerService returns non-null inside it.
     */
    protected abstract fun initializeMusicPlayer()

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            Log.i(TAG, "onServiceDisconnected(): ",)
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {

            // isBound is set only after the lateinit field is filled, and getMusicPlayerService
            // relies on that order.
            val binder = service as MusicPlayerService.ServiceBinder
            musicPlayerService = binder.getService()
            isBound = true
            initializeMusicPlayer()
            Log.i(TAG, "onServiceConnected(): ")
        }
    }
    /**
     * Computes a SHA digest of each certificate the app is signed with and logs it as Base64. Any
     * failure is only printed, never rethrown.
     */
    fun logKeyHash() {
        try {
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures!!) {
                val messageDigest = MessageDigest.getInstance("SHA")
                messageDigest.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT))
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Uptime in milliseconds of the previous singleClick call. The value 0 means no call yet, so
     * the first tap passes once uptime exceeds the interval.
     */
    private var mLastClickTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeBinding()
        UiUtils.adjustFontScale(this, resources.configuration)
        serviceBind()
        // The job must be assigned here before anything launches, because coroutineContext reads
        // this lateinit field and would throw while it is unset.
        job = Job()
        Log.v(TAG, "onCreateBase")
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorBlack)
        initializeBehavior()
    }

    private lateinit var job: Job
    override fun onStart() {
        super.onStart()
        Log.v(TAG, "onStartBase")
    }

    fun isJobAvailable() {
        if (job.isActive)
        { }
    }

    override fun onPause() {
        super.onPause()
        // Cancels everything launched in this scope. The job is recreated in onResume.
        job.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Each call adds a new LoaderFragment over the whole content view under tag LOAD.
     * commitAllowingStateLoss avoids an exception if state has already been saved.
     */
    fun showLoader() {
        val loaderFragment = LoaderFragment()
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, loaderFragment, "LOAD")
            .commitAllowingStateLoss()
    }

    /**
     * Removes the fragment found by tag LOAD and does nothing if there is none. If showLoader ran
     * twice, each call here removes only one loader.
     */
    fun hideProgressLoader() {
        supportFragmentManager.findFragmentByTag("LOAD")?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /**
     * Uses the focused view's window token, so nothing is hidden when no view has focus.
     */
    fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun isNetworkConnected(): Boolean {
        return NetworkUtils.isNetworkConnected(applicationContext)
    }

    /**
     * Returns false when called within CLICK_MIN_INTERVAL ms of the previous call. The timestamp
     * is updated even on rejected calls, so a burst of close taps keeps failing until a longer gap
     * occurs. If the interval were 500, taps at uptime 1000, 1400, 1800 and 2400 would give true,
     * false, false and true.
     */
    fun singleClick(): Boolean {
        val currentTimeMillis = SystemClock.uptimeMillis()
        val elapsedTime = currentTimeMillis - mLastClickTime
        mLastClickTime = currentTimeMillis
        if (elapsedTime <= AppConstants.CLICK_MIN_INTERVAL) {
            return false
        }
        return true
    }

    // Disable Autofill
    fun disableAutofill() {
        window.decorView.importantForAutofill =
            View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }

    /**
     * The lambda must return the transaction it received, so add or replace can be chained. The
     * result is committed allowing state loss.
     */
    private inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
        beginTransaction().func().commitAllowingStateLoss()
    }

    /**
     * These are member extensions, usable only inside BaseActivity and its subclasses.
     * supportFragmentManager here resolves to the receiver activity, which need not be this one.
     */
    fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int) {
        supportFragmentManager.inTransaction { add(frameId, fragment) }
    }

    fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int) {
        supportFragmentManager.inTransaction { replace(frameId, fragment) }
    }

    /**
     * Returns null until the connection callback has run, so callers never read the lateinit field
     * before it is assigned.
     */
    fun getMusicPlayerService(): MusicPlayerService? {
        if (isBound) {
            return musicPlayerService
        } else {
            return null
        }
    }
    override fun onResume() {
        super.onResume()
        // A cancelled Job cannot host new coroutines, so a fresh one replaces it. On the first
        // resume the job from onCreate is still active and is kept.
        if (!job.isActive) {
            job = Job()
        }
        Log.v(TAG, "onResumeBase")

    }

    override fun onStop() {
        super.onStop()
        Log.v(TAG, "onStopBase")
    }

    fun serviceBind() {
        val intent = Intent(this, MusicPlayerService::class.java)
        // BIND_AUTO_CREATE creates the service if needed, and the result arrives later through
        // serviceConnection.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
    }

    /**
     * Clearing isBound makes getMusicPlayerService return null after unbinding.
     */
    fun serviceUnBind() {
        if (isBound) {
            unbindService(serviceConnection)
            isBound = false
        }
    }
}
