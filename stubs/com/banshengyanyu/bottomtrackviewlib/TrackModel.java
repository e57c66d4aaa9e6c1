/*
 * Stand-in for the bottom track view library (com.banshengyanyu.bottomtrackviewlib), which is not
 * served: the modes of the clip track.
 */
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {

    /** OPERATION: the user moves the handles. */
    public enum ClipVideoMode { OPERATION }

    /** CLIP: the handles mark the part to keep. */
    public enum ClipMode { CLIP }
}
