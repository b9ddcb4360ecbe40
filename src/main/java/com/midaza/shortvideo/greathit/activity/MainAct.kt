/*
 * Reads the song list from a raw JSON resource into VideoBean objects and gives the same list to
 * two RecyclerViews: a horizontal guessing pager that snaps to one page at a time, and a vertical
 * practise list. The guessing adapter's answer callbacks raise two counters in SpUtils, the number
 * answered and the number answered right, so App must have initialised SpUtils first. Each resume
 * redraws the practise list.
 */
package com.midaza.shortvideo.greathit.activity

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.adapter.PractiseAdapter
import com.midaza.shortvideo.greathit.adapter.SongGuessingPageAdapter
import org.json.JSONArray
import unnamed.SpUtils

/**
 * The launcher: the songs of res/raw/songs.json, one guessing page each, above the practise list.
 */
class MainAct : Activity() {

    private val practiseAdapter = PractiseAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        // The whole resource is read as one string. A malformed file, or any entry without one of
        // the five keys, throws from the JSON calls, and the activity fails to start.
        val songs = JSONArray(resources.openRawResource(R.raw.songs).bufferedReader().readText())
        // The mapping keeps the file's order, so index n in the list is page n and row n.
        val videoBeans = (0 until songs.length()).map {
            val song = songs.getJSONObject(it)
            VideoBean(song.getInt("id"), song.getString("title"), song.getString("options"),
                song.getString("answer"), song.getString("sourceUrl"))
        }

        val guessingAdapter = SongGuessingPageAdapter()
        guessingAdapter.setAnswerListener(object : SongGuessingPageAdapter.AnswerListener {
            override fun onRightAnswer(position: Int) {
                // A right answer raises both counters and a wrong one raises only the answered
                // count. Starting from 0 and 0, one right answer and one wrong answer give
                // answered 2 and right 1.
                addOne("key_greathit_answer_num")
                addOne("key_greathit_answer_right_num")
            }

            override fun onWrongAnswer(position: Int) {
                addOne("key_greathit_answer_num")
            }
        })
        val pages = findViewById<RecyclerView>(R.id.rv_song_guessing)
        pages.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Without the snap helper a fling could stop between two pages.
        PagerSnapHelper().attachToRecyclerView(pages)
        pages.adapter = guessingAdapter
        guessingAdapter.addVideos(videoBeans)

        val practiseList = findViewById<RecyclerView>(R.id.rv_practise)
        practiseList.layoutManager = LinearLayoutManager(this)
        practiseList.adapter = practiseAdapter
        practiseAdapter.addVideos(videoBeans)
    }

    /**
     * Read, add one, write: a key at 4 becomes 5, and a missing key reads as 0 and becomes 1.
     */
    private fun addOne(key: String) = SpUtils.putInt(key, SpUtils.getInt(key, 0) + 1)

    override fun onResume() {
        super.onResume()
        // A song learned in PractiseAct shows 已完成 when the list is back in front.
        practiseAdapter.notifyDataSetChanged()
    }
}
