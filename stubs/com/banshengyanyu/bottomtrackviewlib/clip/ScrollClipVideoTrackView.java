/*
 * Stand-in for the bottom track view library (com.banshengyanyu.bottomtrackviewlib), which is not
 * served: a plain track as wide as the video is long, with two handles that mark the part to keep.
 * A touch takes the nearer handle and moves it (never past the other one); the listener hears each
 * move and the release.
 */
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import cliptrack.ClipVideoListener;

public class ScrollClipVideoTrackView extends View {
    private static final int HANDLE = 16;
    private final Paint paint = new Paint();
    private TrackModel.ClipVideoMode clipVideoMode;
    private TrackModel.ClipMode mode;
    private ClipVideoListener listener;
    private long duration, start, end;
    private boolean left;

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The handles move by touch only in OPERATION mode. */
    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        this.clipVideoMode = clipVideoMode;
    }

    /** The handles move by touch only in CLIP mode. */
    public void setMode(TrackModel.ClipMode mode) {
        this.mode = mode;
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the video at path, durationMs long, with the handles at startMs and endMs. flag and
     * count are the library's own options; this plain track draws no frames and uses neither.
     */
    public void a(String path, long durationMs, boolean flag, long startMs, long endMs, int count) {
        duration = durationMs;
        start = startMs;
        end = endMs;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clipVideoMode != TrackModel.ClipVideoMode.OPERATION || mode != TrackModel.ClipMode.CLIP || duration <= 0 || getWidth() == 0) {
            return false;
        }
        long time = Math.max(0, Math.min(duration, (long) (event.getX() * duration / getWidth())));
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            left = time * 2 < start + end;
            return true;
        }
        if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return true;
        }
        if (left) {
            start = Math.min(time, end);
        } else {
            end = Math.max(time, start);
        }
        invalidate();
        if (listener == null) {
            return true;
        }
        long position = left ? start : end;
        if (action == MotionEvent.ACTION_MOVE && left) {
            listener.onLeftHandleMoved(position, start, end, end - start, duration);
        } else if (action == MotionEvent.ACTION_MOVE) {
            listener.onRightHandleMoved(position, start, end, end - start, duration);
        } else if (left) {
            listener.onLeftHandleReleased(position, start, end, end - start, duration);
        } else {
            listener.onRightHandleReleased(position, start, end, end - start, duration);
        }
        return true;
    }

    /** Grey track, the kept part light blue, the handles dark blue. */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFF9E9E9E);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (duration <= 0) {
            return;
        }
        float l = getWidth() * (float) start / duration;
        float r = getWidth() * (float) end / duration;
        paint.setColor(0xFF90CAF9);
        canvas.drawRect(l, 0, r, getHeight(), paint);
        paint.setColor(0xFF1A3F8F);
        canvas.drawRect(l, 0, l + HANDLE, getHeight(), paint);
        canvas.drawRect(r - HANDLE, 0, r, getHeight(), paint);
    }
}
