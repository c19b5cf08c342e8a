// Stand-in for the Flutter engine's application class.
package io.flutter.app

import android.app.Application

open class FlutterApplication : Application()
