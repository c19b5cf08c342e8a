// Stand-in for Alipay's verification SDK. It verifies nobody: it answers that the user left the
// flow (resultStatus 6001), unless a test sets another answer.
package com.alipay.mobile.android.verify.sdk

import android.app.Activity

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback

class ServiceFactory {
    fun startService(activity: Activity, args: JSONObject, callback: ICallback) {
        callback.onResponse(answer)
    }

    companion object {
        var answer: MutableMap<String, String>? = mutableMapOf("resultStatus" to "6001")

        fun build() = ServiceFactory()
    }
}
