/*
 * Shows and plays one song from a list passed in the Intent, starting at the given position. The
 * next button moves one song forward and stops at the last song. Only a song that plays to its end
 * stores a learned flag in SpUtils under a key built from its id. The shared AudioPlayer is
 * stopped when the activity is destroyed.
 */
package com.midaza.shortvideo.greathit.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AudioPlayer
import unnamed.SpUtils

/**
 * Plays the song of the list that PractiseAdapter hands on ("bean", "position"); a song that is
 * played to its end is learned.
 */
class PractiseAct : Activity() {

    private lateinit var videoBeans: ArrayList<VideoBean>
    private var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_practise)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        videoBeans = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
        // Defaults to 0. There is no bounds check, so an out-of-range position fails in playSong.
        position = intent.getIntExtra("position", 0)
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            // With 5 songs, position 4 stays at 4, and the tap is only tracked.
            if (position < videoBeans.size - 1) {
                position++
                playSong()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        playSong()
    }

    private fun playSong() {
        val videoBean = videoBeans[position]
        findViewById<TextView>(R.id.tv_title).text = videoBean.title
        // Each call replaces the previous player, so moving on cuts off the song before it. The
        // flag makes the URL prepare in the background.
        AudioPlayer.play(videoBean.sourceUrl, {
            // Song id 2 gives the key key_is_learn_song2. A failed source never reaches this
            // callback.
            SpUtils.putBoolean("key_is_learn_song${videoBean.id}", true)
        }, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayer.stop()
    }
}
