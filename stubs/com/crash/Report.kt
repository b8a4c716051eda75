// Stand-in for the crash-report dialog library (com.crash.report(activity).showAlertDialog()).
// This stand-in records no crashes, and the dialog shows only after a recorded crash, so it
// never shows anything.
package com.crash

import android.app.Activity

fun report(activity: Activity): CrashReport = CrashReport(activity)

class CrashReport(private val activity: Activity) {
    /** Shows the report of the last recorded crash; none is ever recorded, so it does nothing. */
    fun showAlertDialog() = Unit
}
