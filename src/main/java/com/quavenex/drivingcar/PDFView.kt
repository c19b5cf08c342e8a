package com.quavenex.drivingcar

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.PDFRenderer

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformView

import java.io.File

// PlatformView 原生视图
class PDFView(
    // 构造函数内部，声明为全局变量
    var context: Context,// 稍后在 PDFViewFactory 的 create 方法中传递的 Android 上下文
    var messenger: BinaryMessenger,// 消息传递，用于调用Flutter层方法。
    var id: Int,// 视图唯一标识 id，若需要可在 Dart 层设置
    var params: Map<String, Any>?// Dart 层传递的 creationParams 参数信息，实例化对象时使用
) : PlatformView {

    /**
     * Built once: the pages of the PDF that "pdfFilePath" names, one under another and scrollable,
     * each rendered at the screen's density; without that parameter, a message.
     */
    private val view: View = params?.get("pdfFilePath")?.let { path ->
        PDFBoxResourceLoader.init(context)
        val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        PDDocument.load(File(path.toString())).use { doc ->
            val renderer = PDFRenderer(doc)
            for (i in 0 until doc.numberOfPages) {
                val page = ImageView(context).apply { adjustViewBounds = true }
                page.setImageBitmap(renderer.renderImage(i, context.resources.displayMetrics.density))
                pages.addView(page, MATCH_PARENT, WRAP_CONTENT)
            }
        }
        ScrollView(context).apply { addView(pages) }
    } ?: TextView(context).apply {
        text = "缺少\"pdfFilePath\"参数"
    }

    override fun getView(): View {
        return view
    }

    // 用于销毁平台视图
    override fun dispose() {}
}
