/*
 * Launches MainAct and gathers every TextView's text in depth-first view order. It prints them and
 * checks the first seven: the first guessing page's number, right count and two options, then the
 * first practise row. It also expects five laid-out practise rows.
 */
package com.midaza.shortvideo.greathit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midaza.shortvideo.greathit.activity.MainAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Starts the app and prints the texts that its screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Children are visited in index order, so the list follows the view tree rather than the
     * screen layout. Views that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherShowsTheFirstSongAndThePractiseList() {
        val activity = Robolectric.buildActivity(MainAct::class.java).setup().get()
        val root = activity.window.decorView
        println("Screen texts:\n" + texts(root).joinToString("\n"))

        assertEquals(listOf("1", "猜对数:0", "茉莉花", "康定情歌", "1", "茉莉花", "去完成"), texts(root).take(7))
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.rv_practise).childCount)
    }
}
