/*
 * Callbacks for video player events. Each takes a video tag string and variable extra arguments
 * whose meaning the caller defines. Stop, resume, seekbar and blank-area clicks each have a
 * separate fullscreen variant, touch-screen gestures report volume, position and brightness seeks
 * separately, and start errors and playback errors use different methods.
 */
package video.callback;

public interface VideoEventListener {

    void onStartPrepared(String videotag, Object... objects);

    void onPrepared(String videotag, Object... objects);

    void onClickStartIcon(String videotag, Object... objects);

    void onClickStartError(String videotag, Object... objects);

    void onClickStop(String videotag, Object... objects);

    void onClickStopFullscreen(String videotag, Object... objects);

    void onClickResume(String videotag, Object... objects);

    void onClickResumeFullscreen(String videotag, Object... objects);

    void onClickSeekbar(String videotag, Object... objects);

    void onClickSeekbarFullscreen(String videotag, Object... objects);

    void onClickStartThumb(String videotag, Object... objects);

    void onClickBlank(String videotag, Object... objects);

    void onClickBlankFullscreen(String videotag, Object... objects);

    void onTouchScreenSeekVolume(String videotag, Object... objects);

    void onTouchScreenSeekPosition(String videotag, Object... objects);

    void onTouchScreenSeekLight(String videotag, Object... objects);

    void onPlayError(String videotag, Object... objects);

}
