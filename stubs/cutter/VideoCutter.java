/*
 * Plain stand-in for the video cutter library (not served): a cutter of video files.
 */
package cutter;

public interface VideoCutter {
}
