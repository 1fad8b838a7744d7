/*
 * Shared test helpers. The object's initializer makes sure a server answers on a fixed local port;
 * when nothing listens yet it starts the python3 script and kills it at JVM exit. waitUntil
 * alternates main-looper runs with short real sleeps so background requests can finish. Held parks
 * io-scheduler work so a test decides when a response arrives.
 */
package com.sylavio.wallpaperparallax.wallpaper3d.wallpaperhd.wallpaper4k.livewallpaper

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.Socket

/** Starts the API stand-in server once per test JVM and waits on the main looper. */
object TestSupport {
    private const val PORT = 18080

    init {
        // Any listener on the port counts, so a server left running from an earlier run is reused.
        if (!answers()) {
            val server = ProcessBuilder("python3", "stubs/server/api_server.py", "--port", "$PORT")
                .directory(File(System.getProperty("user.dir"))).inheritIO().start()
            Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
            // Polls every 100 ms for up to 10 s; failing throws from the initializer, so every use
            // of the object then fails.
            val end = System.currentTimeMillis() + 10_000
            while (!answers()) {
                if (System.currentTimeMillis() > end) fail("API stand-in server did not start")
                Thread.sleep(100)
            }
        }
    }

    private fun answers() = try {
        Socket("127.0.0.1", PORT).close(); true
    } catch (e: Exception) {
        false
    }

    /**
     * Empty: calling it only makes sure the initializer has run, which happens once per JVM.
     */
    fun startServer() = Unit

    /** An activity to start screens from, as the app does. */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Runs the main looper until [condition] holds, failing after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs every task due on the main looper, such as answers posted from request threads,
            // before each check.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /** Holds the API requests made from now on, until RxJavaPlugins.reset(). */
    class Held {
        val requests = mutableListOf<Runnable>()

        init {
            // Every Schedulers.io() call from now on gets a scheduler whose executor only records
            // the task, so nothing runs until release.
            RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { requests.add(it) } }
        }

        /** Sends the held request at [i]; its answer waits on the main looper. */
        fun release(i: Int = 0) = Thread(requests.removeAt(i)).run { start(); join() }
    }

    /** Texts of the shown TextViews under [view], in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
