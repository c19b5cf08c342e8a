package com.quavenex.drivingcar

import android.content.Context
import android.view.View
import android.widget.TextView

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformView

// PlatformView 原生视图
class PDFView(
    // 构造函数内部，声明为全局变量
    var context: Context,// 稍后在 PDFViewFactory 的 create 方法中传递的 Android 上下文
    var messenger: BinaryMessenger,// 消息传递，用于调用Flutter层方法。
    var id: Int,// 视图唯一标识 id，若需要可在 Dart 层设置
    var params: Map<String, Any>?// Dart 层传递的 creationParams 参数信息，实例化对象时使用
) : PlatformView {

    /**
     * Builds a new TextView on every call. It always shows the same fixed message about the
     * "pdfFilePath" parameter.
     */
    override fun getView(): View {
        return TextView(context).apply {
            text = "缺少\"pdfFilePath\"参数"
        }
    }

    // 用于销毁平台视图
    override fun dispose() {}
}
