// Stand-in for Alipay's verification SDK: the callback that gets its answer.
package com.alipay.mobile.android.verify.sdk.interfaces

interface ICallback {
    fun onResponse(map: MutableMap<String, String>?)
}
