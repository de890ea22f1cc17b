/*
 * Plain stand-in for the clip track library (not served): slider moves on the clip track, in
 * milliseconds of the clip.
 */
package cliplistener;

public interface ClipVideoListener {
    void clipLeftSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength);

    void clipRightSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength);

    void cropFirstLeftSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength);

    void cropFirstRightSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength);

    void cropSecondLeftSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength);

    void cropSecondRightSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength);

    void splitFirstSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength);

    void splitSecondSliderChange(long position, long tailorStartTime, long tailorEndTime, long absoluteClipLength, long absolutelyMoveLength);
}
