/*
 * Robolectric tests for the practise flow. Tapping a row's button in MainAct starts PractiseAct
 * with the whole song list and the row's position. The test builds the activity from that captured
 * intent, with fake 3-second media for each song. The tests check that a song counts as learned
 * only after it plays to its end, and that the next button stops at the last song.
 */
package com.midaza.shortvideo.greathit

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midaza.shortvideo.greathit.activity.MainAct
import com.midaza.shortvideo.greathit.activity.PractiseAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PractiseTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own MainAct.
     */
    private val main = Robolectric.buildActivity(MainAct::class.java).setup()

    private fun goNext(position: Int) =
        main.get().findViewById<RecyclerView>(R.id.rv_practise).getChildAt(position).findViewById<TextView>(R.id.tv_go_next)

    /** Taps the row's 去完成 and opens the PractiseAct that it starts, with songs that play for 3 s. */
    private fun openPractise(position: Int): TextView {
        goNext(position).performClick()
        // Robolectric records started activities instead of launching them, and this takes the one
        // that was started.
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(PractiseAct::class.java.name, intent.component!!.className)
        assertEquals(position, intent.getIntExtra("position", -1))
        val songs = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
        assertEquals(5, songs.size)
        // Every song gets the same media info, so whichever song plays can finish.
        songs.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.sourceUrl), ShadowMediaPlayer.MediaInfo(3000, 0)) }
        return Robolectric.buildActivity(PractiseAct::class.java, intent).setup().get().findViewById(R.id.tv_title)
    }

    private fun backToTheList(afterSeconds: Long): List<CharSequence> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(afterSeconds))
        // Pausing and resuming runs MainAct.onResume, which redraws the list. The idle that
        // follows lets the redraw happen.
        main.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        return listOf(goNext(0).text, goNext(1).text)
    }

    @Test
    fun aSongPlayedToItsEndIsLearned() {
        assertEquals("送别", openPractise(1).text)
        // At 2 seconds the 3-second song is still playing, so row 1 is not yet done.
        assertEquals(listOf("去完成", "去完成"), backToTheList(2))
        // At 4 seconds it has ended, so only row 1 changes to 已完成.
        assertEquals(listOf("去完成", "已完成"), backToTheList(2))
    }

    @Test
    fun nextMovesToTheFollowingSongAndNotPastTheLast() {
        // Starting at 3 of 5, one tap reaches the last song and a second tap leaves the title
        // unchanged.
        val title = openPractise(3)
        val next = title.rootView.findViewById<TextView>(R.id.tv_next)
        next.performClick()
        assertEquals("在那遥远的地方", title.text)
        next.performClick()
        assertEquals("在那遥远的地方", title.text)
    }
}
