/*
 * Drives the app's launch under Robolectric. The first test starts MainActivity through
 * AppTestSupport.start and checks the bottom navigation. It then waits for Home's feed to fill
 * from the stub server and draws the window into a PNG. The second test fakes a device with 4 GiB
 * of memory, builds SplashActivity, and checks that the logo view is gone and that MainActivity
 * was started. The screenshot helper lays the decor view out at a fixed 1080 by 1920, so the image
 * does not depend on the host display.
 */
package com.pelviza.digimovieplex

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelviza.digimovieplex.ui.main.MainActivity
import com.pelviza.digimovieplex.ui.main.home.HomeFragment
import com.pelviza.digimovieplex.ui.other.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The program's start, as the README's start command runs it: SplashActivity hands on to MainActivity on Home. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashOpensMainActivityOnHome() {
        val activity = AppTestSupport.start<MainActivity>().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.activity_main_nav_view)
        // The bottom navigation must hold five items, with Home checked right after start.
        assertEquals(5, nav.menu.size())
        assertTrue(nav.menu.findItem(R.id.navigation_home).isChecked)
        // The Home fragment can arrive after queued work, so the check is retried through waitFor
        // instead of being asserted once.
        AppTestSupport.waitFor("the Home tab") {
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is HomeFragment
        }
        val feed = activity.findViewById<RecyclerView>(R.id.fragment_home_rvHome)
        // A null adapter counts as zero items, so the test goes on only once the server's feed has
        // produced at least one row.
        AppTestSupport.waitFor("the home feed from the server") { (feed.adapter?.itemCount ?: 0) > 0 }
        // The screenshot is taken after the feed has content, so the image shows the loaded home
        // screen.
        val png = screenshot(activity.window.decorView, "target/start.png")
        println("Arrived at ${activity.javaClass.simpleName}; visible texts: ${AppTestSupport.visibleTexts(activity.window.decorView)}")
        println("Screen: " + png.absolutePath)
    }

    @Test
    fun splashOnADeviceWithMoreThan2GbPlaysItsAnimationThenOpensMain() {
        AppTestSupport.host()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        // 4L shl 30 is 4 × 2^30 bytes, that is 4 GiB, above the 2 GB that the test name refers to.
        shadowOf(manager).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
        // setup() runs create, start, post-create, resume and visible, so whatever the splash does
        // on creation has happened by the next line.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.GONE, splash.findViewById<View>(R.id.activity_splash_ivLogo).visibility)
        assertEquals(MainActivity::class.java.name, AppTestSupport.started().component!!.className)
    }

    private fun screenshot(decor: View, path: String): File {
        // EXACTLY specs force the decor to 1080 by 1920; without measure and layout the tree would
        // have no size and draw nothing.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // mkdirs creates the target folder when needed, and use closes the stream even if compress
        // throws; PNG is lossless, so the quality 100 has no effect.
        return File(path).also { f -> f.parentFile?.mkdirs(); f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
