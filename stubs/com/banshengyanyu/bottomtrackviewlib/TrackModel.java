// Stand-in for the bottom track view library's TrackModel: the modes a ScrollClipVideoTrackView is set to.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    public enum ClipVideoMode { OPERATION }

    public enum ClipMode { CLIP }
}
