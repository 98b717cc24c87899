/*
 * Holds the wiring for MusicPlayerService: a ServiceConnection that casts the returned binder to
 * MusicPlayerService.ServiceBinder, and a private helper that starts the service with a fixed
 * action. The other overrides only inflate the view-binding layout or log onStart and onStop. The
 * player hooks have empty bodies.
 */
package com.pelviza.digimovieplex.ui

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import android.view.View
import com.pelviza.digimovieplex.R
import com.pelviza.digimovieplex.base.BaseActivity
import com.pelviza.digimovieplex.databinding.ActivityTestBinding
import com.pelviza.digimovieplex.utils.services.MusicPlayerService

class TestActivity : BaseActivity() {

    companion object {
        private const val TAG = "TestActivity"
    }

    private lateinit var binding: ActivityTestBinding
    private var serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(p0: ComponentName?, iBinder: IBinder?) {
            // This cast throws ClassCastException if the bound service returns a binder of any
            // other type.
            val binder: MusicPlayerService.ServiceBinder = iBinder as MusicPlayerService.ServiceBinder
            isBound = true
            Log.i(TAG, "onServiceConnected(): ")
        }

        // Runs only when the service connection is lost unexpectedly, not on a normal unbind.
        override fun onServiceDisconnected(p0: ComponentName?) {
            Log.i(TAG, "onServiceDisconnected(): ")
        }
    }

    override fun initializeBehavior() {

    }

    override fun initializeBinding() {
        // The layout comes from the binding's root, not from defineLayoutResource.
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun startServiceAsStartedService() {
        val serviceIntent = Intent(this@TestActivity, MusicPlayerService::class.java)
        // The service receives this action string in the intent passed to its start command.
        serviceIntent.action = "com.addatimes.Addatimes.start"
        startService(serviceIntent)
    }

    override fun onStart() {
        Log.i(TAG, "onStart(): ")
        super.onStart()
    }

    override fun onStop() {
        Log.i(TAG, "onStop(): ")
        super.onStop()
    }

    override fun defineLayoutResource(): Int {
        return R.layout.activity_test
    }

    override fun initializeMusicPlayer() {

    }

    fun onAudioPlay(view: View) {
    }

    private fun initializePlayer() {
    }
}
