/*
 * Exercises MainActivity under Robolectric against the stubbed Flutter engine, alipay and AMap
 * classes, checking its channel handler, its replies and its PDF platform view. The activity is
 * built once per test instance, and the test reads the engine and the factory registry from it.
 * Each channel test sends a MethodCall through the stub messenger and compares the collected
 * replies. Tests steer the stubs through their shared companion fields ServiceFactory.answer and
 * AMapLocationClient.current.
 */
package com.quavenex.drivingcar

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alipay.mobile.android.verify.sdk.ServiceFactory
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.tom_roush.pdfbox.pdmodel.*
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.io.File
import java.security.Permission

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    /**
     * setup() runs onCreate, where the stub FlutterActivity creates the engine and calls
     * configureFlutterEngine, so the engine and the factories exist before any test runs.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val engine = activity.flutterEngine!!
    private val factories = engine.platformViewsController.registry.factories

    /** Sends a call on C.CHANNEL as Dart does, and returns its replies. */
    private fun call(method: String, arguments: Any? = null) = ArrayList<Any?>().apply {
        // The stub send calls the handler synchronously, so the list is complete when apply
        // returns; with no handler registered it stays empty.
        engine.dartExecutor.send(C.CHANNEL, MethodCall(method, arguments), object : MethodChannel.Result {
            override fun success(result: Any?) { add(result) }
            // An error adds two entries, the code then the message, and drops errorDetails.
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                addAll(listOf(errorCode, errorMessage))
            }
            override fun notImplemented() { add("notImplemented") }
        })
    }

    @Test
    fun launch() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApp)
        assertNotNull(engine.dartExecutor.handlers[C.CHANNEL])
        assertTrue(factories[C.PDF_VIEW] is PDFViewFactory)
    }

    @Test
    fun verify() {
        // A "9000" status must come back as the Int 9000, while a null map and a map without
        // resultStatus each give error "0".
        ServiceFactory.answer = mutableMapOf("resultStatus" to "9000")
        assertEquals(listOf(9000), call("verify", listOf("cert-1", "https://example.org/certify")))
        ServiceFactory.answer = null
        assertEquals(listOf("0", "阿里认证失败！"), call("verify", listOf("cert-1", "u")))
        ServiceFactory.answer = mutableMapOf()
        assertEquals(listOf("0", "返回的状态码为空！"), call("verify", listOf("cert-1", "u")))
    }

    @Test
    fun requestLocation() {
        // With current unset, the stub reports errorCode 1, which is expected back as error code
        // "1" with the stub's errorInfo.
        assertEquals(listOf("1", "no location fix"), call("requestLocation"))
        AMapLocationClient.current = AMapLocation(0, "success", "浙江省")
        assertEquals(listOf("浙江省"), call("requestLocation"))
    }

    @Test
    fun exitAndUnknownMethod() {
        assertEquals(listOf("notImplemented"), call("fly"))
        // Exit extends SecurityException so that the throw from checkExit escapes System.exit and
        // carries the status out to the catch.
        class Exit(val status: Int) : SecurityException()
        System.setSecurityManager(object : SecurityManager() {
            // Permits every other check, so only exit is intercepted.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        try {
            call("exit")
            fail("no exit")
        } catch (e: Exit) {
            assertEquals(0, e.status)
        } finally {
            System.setSecurityManager(null)
        }
    }

    @Test
    fun pdfView() {
        val file = File.createTempFile("two", ".pdf")
        PDDocument().use { doc ->
            doc.addPage(PDPage(PDRectangle(200f, 100f)))
            // The first page stays blank, and the second, 300 by 400, is filled with a rectangle
            // in the default black fill.
            val page = PDPage(PDRectangle(300f, 400f))
            doc.addPage(page)
            PDPageContentStream(doc, page).use { it.addRect(0f, 0f, 300f, 400f); it.fill() }
            doc.save(file)
        }
        val view = factories[C.PDF_VIEW]!!.create(activity, 1, mapOf("pdfFilePath" to file.path))
        assertSame(view.getView(), view.getView())
        val pages = (view.getView() as ViewGroup).getChildAt(0) as ViewGroup
        val bitmaps = (0..1).map { ((pages.getChildAt(it) as ImageView).drawable as BitmapDrawable).bitmap }
        val scale = activity.resources.displayMetrics.density
        // Each page's bitmap is its PDF size times density, e.g. density 1.5 gives 300, 150, 450,
        // 600.
        assertEquals(listOf(200, 100, 300, 400).map { (it * scale).toInt() }, bitmaps.flatMap { listOf(it.width, it.height) })
        assertEquals(Color.BLACK, bitmaps[1].getPixel(10, 10))
        // Null creation args must yield a TextView naming the missing parameter.
        val missing = factories[C.PDF_VIEW]!!.create(activity, 2, null).getView() as TextView
        assertEquals("缺少\"pdfFilePath\"参数", missing.text)
    }
}
