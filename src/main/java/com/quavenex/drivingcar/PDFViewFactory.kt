package com.quavenex.drivingcar

import android.content.Context

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * Creates a PDFView for each view Dart embeds under C.PDF_VIEW.
 */
class PDFViewFactory(
    // 构造函数内部，声明为全局变量
    var messenger: BinaryMessenger    // Register 注册函数中传递的 BinaryMessenger 参数
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    // args: Any? 通过 Dart 层的 creationParams 参数传递的 参数信息
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
        // A null creation parameter passes through. A value that is not a Map throws
        // ClassCastException.
        return PDFView(context, messenger, viewId, args as Map<String, Any>?)
    }
}
