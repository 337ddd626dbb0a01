package com.galbevik.jtlive.service

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.galbevik.jtlive.service.bean.PhoneStatusInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhoneStatusService {
    private lateinit var mAppContext: Context
    private var mListener:((PhoneStatusInfo)->Unit)?=null

    /**
     * Must be called before anything else, because mAppContext is lateinit and the first status
     * load reads it at once.
     */
    fun init(context: Context,callback:(PhoneStatusInfo)->Unit){
        this.mAppContext = context
        this.mListener=callback
        // A second init restarts the one refresh loop rather than starting another.
        mMainHandler.removeCallbacks(mTimeRefreshingRunnable)

        firstLoadStatus()
    }

    /**
     * Stops the refresh loop and drops the callback; init starts it again.
     */
    fun release() {
        mMainHandler.removeCallbacks(mTimeRefreshingRunnable)
        mListener = null
    }

    private val mMainHandler: Handler = Handler(Looper.getMainLooper())
    private val mCachePhoneStatusInfo: PhoneStatusInfo by lazy { PhoneStatusInfo() }

    private fun firstLoadStatus(){
        mCachePhoneStatusInfo.isWifi = isCurrWifi(mAppContext)
        mCachePhoneStatusInfo.time = formatTime()
        mListener?.invoke(mCachePhoneStatusInfo)
        refreshTime()
    }

    private val mTimeRefreshingRunnable=Runnable{refreshTime()}
    private fun refreshTime(){
        mCachePhoneStatusInfo.time =  formatTime()
        mCachePhoneStatusInfo.isWifi = isCurrWifi(mAppContext)

        mListener?.invoke(mCachePhoneStatusInfo)
        // Reschedules itself every 1000 ms on the main looper until release, so the listener
        // fires about once a second. Each call passes the same cached PhoneStatusInfo object.
        mMainHandler.postDelayed(mTimeRefreshingRunnable,1000)
    }

    private fun formatTime(): String {
        // 24-hour hours and minutes, for example "14:05", in the device locale.
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return format.format(Date())
    }

    private fun isCurrWifi(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = cm?.activeNetworkInfo
        // False when the connectivity service is missing, there is no active network, or the
        // active network is not Wi-Fi.
        return activeNetwork != null && activeNetwork.type == ConnectivityManager.TYPE_WIFI
    }
}
