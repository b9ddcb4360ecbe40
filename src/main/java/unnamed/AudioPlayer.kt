package unnamed

import android.media.MediaPlayer

object AudioPlayer {

    private var player: MediaPlayer? = null

    // isNetwork: url is a network address, prepared in the background.
    fun play(url: String, onComplete: () -> Unit, isNetwork: Boolean) {
        release()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        mediaPlayer.setDataSource(url)
        mediaPlayer.setOnCompletionListener { onComplete() }
        // Handled here, a failed source does not count as played to its end.
        mediaPlayer.setOnErrorListener { _, _, _ -> true }
        if (isNetwork) {
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.prepareAsync()
        } else {
            mediaPlayer.prepare()
            mediaPlayer.start()
        }
    }

    fun stop() {
        // Stopping is valid only once it plays; a player still preparing is just released.
        if (player?.isPlaying == true) player?.stop()
        release()
    }

    fun release() {
        player?.release()
        player = null
    }
}
