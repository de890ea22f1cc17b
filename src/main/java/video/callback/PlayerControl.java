/*
 * Declares the playback commands a video player exposes: state, start, pause, stop, seeking,
 * volume, fullscreen and release.
 */
package video.callback;

public interface PlayerControl {
    void setState(int state);

    void start();

    void pause();

    void stop();

    void reset();

    void seekTo(int secs, int afterPlay);

    void mute();

    void setVolume(int left, int right);

    void release();

    void prepare();

    void toggleFullscreen();
}
