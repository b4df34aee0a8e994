/*
 * Forwards Aria's M3U8 peer-start callback to ProgressFragment.onM3U8PeerStart. setListener must
 * run first, casting the registered object to ProgressFragment. Until then fragment is
 * uninitialized and forwarding throws.
 */
package com.vallenix.ui.main.progress

import com.arialyy.aria.core.scheduler.AptM3U8PeerTaskListener

class `ProgressFragment$$M3U8PeerListenerProxy` : AptM3U8PeerTaskListener() {
    private lateinit var fragment: ProgressFragment

    /**
     * 分片开始下载
     *
     * @param url 分片下载路径
     * @param peerPath 分片保存路径
     * @param peerIndex 第几个分片
     */
    override fun onPeerStart(url: String?, peerPath: String, peerIndex: Int) {
        fragment.onM3U8PeerStart(url, peerPath, peerIndex)
    }

    override fun setListener(obj: Any) {
        fragment = obj as ProgressFragment
    }
}
