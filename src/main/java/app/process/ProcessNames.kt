package app.process

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * This process's name as ActivityManager lists it ("" when no running process has this pid); the
 * crash report and clickstream builders cache it in [AppStateReader.processName].
 */
fun AppStateReader.readProcessName(context: Context): String {
    val myPid = Process.myPid()
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    val processes = activityManager?.runningAppProcesses ?: emptyList()
    return processes.firstOrNull { it.pid == myPid }?.processName ?: ""
}
