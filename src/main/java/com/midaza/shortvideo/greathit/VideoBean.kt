package com.midaza.shortvideo.greathit

import java.io.Serializable

/** One song; isAnswer and isPlay are its guessing page's state. */
class VideoBean(
    val id: Int,
    val title: String,
    val options: String,
    val answer: String,
    val sourceUrl: String,
    var isAnswer: Int = 0,
    var isPlay: Boolean = false
) : Serializable
