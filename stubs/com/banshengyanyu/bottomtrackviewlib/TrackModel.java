/*
 * Plain stand-in for the clip track library (not served): the track's modes.
 */
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    public enum ClipVideoMode {OPERATION}

    public enum ClipMode {CLIP}
}
