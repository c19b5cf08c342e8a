// Stand-in for the Flutter engine's platform views: factories by view type, which create a view
// with Dart's creation parameters.
package io.flutter.plugin.platform

import android.content.Context
import android.view.View

import io.flutter.plugin.common.StandardMessageCodec

interface PlatformView {
    fun getView(): View
    fun dispose()
}

abstract class PlatformViewFactory(val createArgsCodec: StandardMessageCodec) {
    abstract fun create(context: Context, viewId: Int, args: Any?): PlatformView
}

class PlatformViewRegistry {
    val factories = HashMap<String, PlatformViewFactory>()

    fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory) {
        factories[viewTypeId] = factory
    }
}

class PlatformViewsController {
    val registry = PlatformViewRegistry()
}
