/*
 * Mounts a Tencent SuperPlayerView in a host wrapper and plays sniffed video sources in it. The
 * view is built on the first attach and reused by later ones. On each attach it is handed to the
 * wrapper again. The new source then plays at once if the player is idle or has ended. Otherwise
 * the user is first asked through a dialog whether to replace current playback. The manager
 * registers itself as the view's listener and callback, so full-screen start and stop events from
 * the view reach the wrapper.
 */
package com.galbevik.browser.player

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.galbevik.browser.model.VideoInfo
import com.tencent.liteav.demo.superplayer.SuperPlayerDef
import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import com.tencent.liteav.demo.superplayer.SuperPlayerView
import com.tencent.liteav.demo.superplayer.model.ISuperPlayerListener
import com.tencent.rtmp.TXVodPlayer

class PlayerViewWrapperManager(private val fragmentActivity: FragmentActivity, private val parent: ISuperPlayViewWrapper<SuperPlayerView>) : ISuperPlayViewWrapperManager<SuperPlayerView>, ISuperPlayerListener, SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * Null until the first attach, then kept for the manager's lifetime; destroy resets it but
     * does not clear it.
     */
    private var playView: SuperPlayerView? = null
    /**
     * Set only in attach, so full-screen callbacks arriving before any attach are ignored.
     */
    private var playViewWrapper: ISuperPlayViewWrapper<SuperPlayerView>? = null
    override fun getIPlayViewParent(): ISuperPlayViewWrapper<SuperPlayerView> {
        return this.parent
    }

    override fun onPhoneInfoChanged(time: String, batteryPercent: Float, isWifi: Boolean) {
        if (playView != null) {
            playView?.updatePhoneInfo(time, batteryPercent, isWifi)
        }
    }

    override fun attach(dataSource: VideoInfo) {
        // Setup runs once, so the loop, listener and autoplay settings come from the first source;
        // a later source with a different isAutoPlay does not change the view.
        if (playView == null) {
            playView = SuperPlayerView(fragmentActivity).apply {
//                    这个是循环播放
                setLoop(false)
//                        进场之后自动播放
                setIsAutoPlay(dataSource.isAutoPlay)
                setSuperPlayerListener(this@PlayerViewWrapperManager)
                setPlayerViewCallback(this@PlayerViewWrapperManager)
                setBackgroundColor(Color.BLACK)

            }
        }
        // Assigned before addPlayView so the full-screen callbacks can reach the wrapper while the
        // view is shown.
        playViewWrapper = parent
        parent.addPlayView(playView!!)

        playView?.let {
            // INIT or END means nothing is playing, so the source replaces nothing and starts
            // directly; any other state, such as playing or paused, needs the user's consent
            // first.
            when (it.playerState) {
                SuperPlayerDef.PlayerState.INIT, SuperPlayerDef.PlayerState.END -> {
                    attachPlay(it, dataSource)
                }

                else -> {
                    showReplaceViewSourceDialog {
                        // Reads the field again when the button is pressed rather than capturing
                        // the view, so whatever view the field holds at that moment plays the
                        // source.
                        attachPlay(playView!!, dataSource)
                    }
                }
            }
        }

    }

    private fun showReplaceViewSourceDialog(replaceFunc: () -> Unit) {
        // A dialog cannot be shown on a finishing activity; the new source is then dropped without
        // playing.
        if (fragmentActivity.isFinishing) return
        AlertDialog.Builder(fragmentActivity).setMessage("嗅探到新的资源，是否替换当前播放？")
            .setPositiveButton("替换") { dialog, _ ->
                dialog.dismiss()
                // Runs only on the positive button; cancelling leaves the current playback
                // untouched.
                replaceFunc.invoke()
            }.setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    private fun removePlayView() {
        if (playView?.parent != null) {
            (playView?.parent as ViewGroup).removeView(playView)
        }
    }

    override fun detach() {

    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun pausePlay() {

    }

    override fun destroy() {
        // Stops playback but keeps the view, so a later attach reuses it and finds it in a state
        // that plays the source directly.
        playView?.resetPlayer()
    }

    override fun getDataSource(): VideoInfo {
        return VideoInfo()
    }

    override fun onStartFloatWindowPlay() {

    }

    override fun onPlayEnd() {

    }

    override fun onVodPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {

    }

    override fun onVodNetStatus(player: TXVodPlayer?, status: Bundle?) {

    }

    override fun onLivePlayEvent(event: Int, param: Bundle?) {

    }

    override fun onLiveNetStatus(status: Bundle?) {

    }

    override fun onError(code: Int) {

    }

    override fun onPlaying() {

    }

    override fun onStartFullScreenPlay() {
        // Always reports a landscape video, whatever the source's real orientation.
        playViewWrapper?.switchToFullScreen(true)
    }

    override fun onStopFullScreenPlay() {
        // Also always passes landscape, matching the full-screen call.
        playViewWrapper?.switchToWindowScreen(true)
    }

    override fun onClickFloatCloseBtn() {

    }

    override fun onClickSmallReturnBtn() {
        detach()
    }

    override fun onShowCacheListClick() {

    }

    companion object {
        /**
         * Kept in the companion because it needs no manager state, only the view and the source.
         */
        private fun attachPlay(
            playView: SuperPlayerView,
            dataSource: VideoInfo
        ) {
            val superPlayerModel = SuperPlayerModel().apply {
                // Only url and title are copied from the source; other VideoInfo fields do not
                // reach the player.
                playAction = 1
                url = dataSource.url
                title = dataSource.title
            }
            playView.playWithModelNeedLicence(superPlayerModel)
        }
    }
}
