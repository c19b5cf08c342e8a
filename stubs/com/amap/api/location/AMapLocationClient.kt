// Stand-in for AMap's location SDK. It locates nothing and checks no key: startLocation reports
// the location that a test has set, else an error saying that there is no fix.
package com.amap.api.location

import android.content.Context

class AMapLocation(val errorCode: Int, val errorInfo: String?, val province: String?)

interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation)
}

class AMapLocationClientOption {
    var locationMode = AMapLocationMode.Hight_Accuracy
    var isOnceLocation = false

    enum class AMapLocationMode { Hight_Accuracy }
}

class AMapLocationClient(context: Context) {
    private var listener: AMapLocationListener? = null

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    fun setLocationOption(option: AMapLocationClientOption) {}

    fun startLocation() {
        listener?.onLocationChanged(current ?: AMapLocation(1, "no location fix", null))
    }

    fun stopLocation() {}

    fun onDestroy() {}

    companion object {
        var current: AMapLocation? = null

        fun setApiKey(key: String) {}
    }
}
