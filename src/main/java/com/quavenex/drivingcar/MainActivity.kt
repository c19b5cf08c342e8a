/*
 * Answers Dart calls on the plugin channel: verify forwards a certify id and url to the verify
 * SDK, exit ends the process, and requestLocation runs a one-shot high-accuracy fix and returns
 * the province. Verify and location replies come later from SDK callbacks, not from the handler
 * itself.
 */
package com.quavenex.drivingcar

import android.os.Bundle
import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.android.verify.sdk.ServiceFactory
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

import kotlin.system.exitProcess

class MainActivity : FlutterActivity() {
    private val VERIFY = "verify"
    private val EXIT = "exit"
    private val REQUEST_LOCATION = "requestLocation"
    private var id: String? = null
    private var url: String? = null

    /**
     * Blocks the main thread for one second before Flutter setup, delaying every launch by that
     * much.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //启动前延时1秒
        Thread.sleep(1000)
        super.onCreate(savedInstanceState)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        PDFViewFlutterPlugin.registerWith(flutterEngine)
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        //初始化日志
        LoggerFactory.init(this)
        // Method names with no branch here are answered notImplemented.
        MethodChannel(flutterEngine.dartExecutor, C.CHANNEL).setMethodCallHandler { call, result ->
            when (call.method) {
                VERIFY -> {
                    // Expects at least two items, certify id then url; other shapes throw
                    // ClassCastException or IndexOutOfBoundsException.
                    val arr = call.arguments as List<*>
                    // Concatenating with "" turns a null element into the text "null" instead of
                    // failing.
                    id = "" + arr[0]
                    url = "" + arr[1]
                    Log.d("tag4", "id=$id,url=$url")
                    val args = JSONObject()
                    args["certifyId"] = id
                    args["url"] = url
                    ServiceFactory.build().startService(this, args, object : ICallback {
                        override fun onResponse(map: MutableMap<String, String>?) {
                            if (map == null) {
                                result.error("0", "阿里认证失败！", null)
                            } else {
                                // A numeric status such as "42" reaches Dart as 42; a non-numeric
                                // one throws NumberFormatException inside the callback.
                                if (map["resultStatus"] == null) {
                                    result.error("0", "返回的状态码为空！", null)
                                } else {
                                    result.success(map["resultStatus"]?.toInt())
                                }
                            }
                        }
                    })
                    // Cleared once startService returns; the callback already captured args, so it
                    // never reads these fields.
                    id = null
                    url = null
                }
                EXIT -> {
                    // Ends the process with status 0; the Dart caller gets no reply.
                    exitProcess(0)
                }
                REQUEST_LOCATION -> {
                    //android获取经纬度需要添加key
                    AMapLocationClient.setApiKey("YOUR_AMAP_API_KEY")
                    // A new client per request, stopped and destroyed in the listener after its
                    // single fix or error.
                    val locationClient = AMapLocationClient(this)
                    val listener = object : AMapLocationListener {
                        override fun onLocationChanged(location: AMapLocation) {
                            // Code 0 is treated as success, and only the province name goes back
                            // to Dart.
                            if (location.errorCode == 0) {
                                result.success(location.province)
                                locationClient.stopLocation()
                                locationClient.onDestroy()
                            } else {
                                // The numeric code becomes the string error code, with errorInfo
                                // as the message.
                                result.error("" + location.errorCode, location.errorInfo, null)
                                locationClient.stopLocation()
                                locationClient.onDestroy()
                            }
                        }
                    }
                    locationClient.setLocationListener(listener)
                    val option = AMapLocationClientOption()
                    option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    // One-shot mode, so the listener answers the result once.
                    option.isOnceLocation = true
                    //给定位客户端对象设置定位参数
                    locationClient.setLocationOption(option)
                    //启动定位
                    locationClient.startLocation()
                }
                else -> result.notImplemented()
            }
        }
    }
}
