// Stand-in for Alipay's logging API: it logs nothing.
package com.alipay.mobile.common.logging.api

import android.content.Context

object LoggerFactory {
    fun init(context: Context) {}
}
