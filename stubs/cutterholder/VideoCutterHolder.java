/*
 * Plain stand-in for the video cutter library (not served): the shared cutter.
 */
package cutterholder;

import cutter.VideoCutter;
import cutterimpl.VideoCutterImpl;

public class VideoCutterHolder {
    public static VideoCutter cutter = new VideoCutterImpl();
}
