// Stand-in for the Flutter engine: the messenger to Dart and the platform views.
package io.flutter.embedding.engine

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformViewsController

class FlutterEngine {
    val dartExecutor = BinaryMessenger()
    val platformViewsController = PlatformViewsController()
}
