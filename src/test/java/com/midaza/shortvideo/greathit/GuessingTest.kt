/*
 * Robolectric tests that launch MainAct and click views on chosen guessing pages. They move the
 * paused main looper's clock forward so that the adapter's one-second windows and playback can
 * pass. The tests check answer marks, option text colours, the two SpUtils counters, the toast at
 * 100 answers, and the CD icon and the isPlay flag while a song plays.
 */
package com.midaza.shortvideo.greathit

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midaza.shortvideo.greathit.activity.MainAct
import com.midaza.shortvideo.greathit.adapter.SongGuessingPageAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import unnamed.SpUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GuessingTest {

    private lateinit var pages: RecyclerView
    /**
     * The colour an option keeps when a click is ignored. An accepted wrong pick is expected to
     * turn white.
     */
    private val unchosen = Color.parseColor("#333333")

    @Before
    fun start() {
        pages = Robolectric.buildActivity(MainAct::class.java).setup().get().findViewById(R.id.rv_song_guessing)
        // The test clock starts near 0, inside the adapter's first 1 s debounce window.
        waitFor(1)
    }

    /**
     * Moves the fake clock forward and runs every task that falls due, including delayed posts.
     */
    private fun waitFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun page(position: Int): View {
        // Idling after the scroll runs the layout pass, so the holder exists. The !! fails the
        // test if the page was not laid out.
        pages.scrollToPosition(position)
        waitFor(0)
        return pages.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.textView(id: Int) = findViewById<TextView>(id)

    // (answered, right)
    private fun counts() =
        SpUtils.getInt("key_greathit_answer_num", 0) to SpUtils.getInt("key_greathit_answer_right_num", 0)

    @Test
    fun answersAreMarkedAndCountedOncePerPageAndNotWithinASecond() {
        page(0).textView(R.id.tv_answer_first).performClick()
        // The first option on page 0 is right, so it shows the correct mark and both counters go
        // to 1.
        assertEquals(View.VISIBLE to (1 to 1), page(0).findViewById<View>(R.id.iv_correct_first).visibility to counts())

        val second = page(1)
        val wrong = second.textView(R.id.tv_answer_first)
        // This click lands within a second of the one on page 0, so it is ignored: the colour and
        // the counts stay the same.
        wrong.performClick()
        assertEquals(unchosen to (1 to 1), wrong.currentTextColor to counts())
        waitFor(1)
        // Page 1 shows the number 2 and the stored right count.
        assertEquals("2 猜对数:1", "${second.textView(R.id.tv_question_num).text} ${second.textView(R.id.tv_right_num).text}")
        wrong.performClick()
        assertEquals(View.GONE, second.findViewById<View>(R.id.iv_correct_first).visibility)
        // An accepted wrong pick turns white, shows no correct mark and raises only the answered
        // count.
        assertEquals(Color.WHITE to (2 to 1), wrong.currentTextColor to counts())
        waitFor(1)
        val right = second.textView(R.id.tv_answer_second)
        // The page is already answered, so even the right option stays unmarked and the counts do
        // not move.
        right.performClick()
        assertEquals(unchosen to (2 to 1), right.currentTextColor to counts())
    }

    @Test
    fun at100AnsweredTheToastShowsAndTheCountsStay() {
        // With the answered count preset to 100, a click shows the toast and turns the option
        // white, but neither counter changes.
        SpUtils.putInt("key_greathit_answer_num", 100)
        val first = page(0).textView(R.id.tv_answer_first)
        first.performClick()
        assertEquals("题目已答完", ShadowToast.getTextOfLatestToast())
        assertEquals(Color.WHITE to (100 to 0), first.currentTextColor to counts())
    }

    @Test
    fun theCdPlaysTheSongToItsEndAndASecondTapStopsIt() {
        val song = (pages.adapter as SongGuessingPageAdapter).getVideo(0)
        // A 3000 ms song with no preparation delay lets the fake player finish it after 3 seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.sourceUrl), ShadowMediaPlayer.MediaInfo(3000, 0))
        val cd = page(0).findViewById<ImageView>(R.id.iv_cd_img)
        fun icon() = shadowOf(cd.drawable).createdFromResId

        cd.performClick()
        waitFor(2)
        assertEquals(R.mipmap.img_cd_play to true, icon() to song.isPlay)
        // At 4 seconds the 3-second song has ended, so the icon and the flag are back to paused.
        waitFor(2)
        assertEquals(R.mipmap.img_cd_pause to false, icon() to song.isPlay)

        cd.performClick()
        waitFor(1)
        // A second tap one second after the first stops the song.
        cd.performClick()
        assertEquals(R.mipmap.img_cd_pause to false, icon() to song.isPlay)
    }
}
