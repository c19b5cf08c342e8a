/*
 * Name strings for the method channel and the PDF platform view type.
 */
package com.quavenex.drivingcar

object C {
    val CHANNEL = "com.quavenex.drivingcar/plugin"
    val PDF_VIEW = "com.quavenex.drivingcar/PDFView"
}
