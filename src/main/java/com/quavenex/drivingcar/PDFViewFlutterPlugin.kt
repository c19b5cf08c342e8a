/*
 * Maps view type C.PDF_VIEW to PDFViewFactory on the engine; MainActivity calls it while
 * configuring.
 */
package com.quavenex.drivingcar

import io.flutter.embedding.engine.FlutterEngine

object PDFViewFlutterPlugin {
    fun registerWith(flutterEngine: FlutterEngine) {
        flutterEngine.platformViewsController.registry
            .registerViewFactory(C.PDF_VIEW, PDFViewFactory(flutterEngine.dartExecutor))
    }
}
