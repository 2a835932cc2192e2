/*
 * Draws and drives a seek bar as a plain View. Progress, maximum and buffered value are floats
 * kept within 0..max. Each real change through the private setProgress notifies the listener with
 * a SeekParams that holds the progress truncated to long and whether a touch caused it. Touch maps
 * the finger's x on the track to a progress value, with start and stop callbacks around the drag.
 * Drawing and touch share trackLeft, trackWidth and xOf, so the thumb sits where a touch at that x
 * would seek.
 */
package nl.garnolin.mcdpg.amalia.common.view.seekbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The SDK's playback seek bar: a track with the buffered part (secondary progress), the played part
 * and a round thumb. Progress runs from 0 to {@link #getMax()} (e.g. milliseconds of a media item).
 * The user can drag it only while {@link #isUserSeekAble()}.
 */
public class AmaliaSeekbar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Pixels per dp, read once; the thumb radius and the track thickness scale by it.
     */
    private final float density;

    private float max = 0f;
    private float progress = 0f;
    private float secondaryProgress = 0f;
    /**
     * Gates touch only; progress set from code still moves the bar.
     */
    private boolean userSeekAble = true;
    private boolean thumbHidden = false;
    private boolean roundedCorners = false;
    /**
     * True from ACTION_DOWN until ACTION_UP or CANCEL, so moves without a preceding down are
     * ignored.
     */
    private boolean tracking = false;
    private OnSeekChangeListener listener;

    public AmaliaSeekbar(Context context) {
        this(context, null);
    }

    public AmaliaSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmaliaSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // Defaults that let the bar draw before a caller sets its own colours.
        setColors(Color.WHITE, Color.WHITE, 0x4DFFFFFF, 0x80FFFFFF);
    }

    /** Colours of the played part, the thumb, the track and the buffered part. */
    public void setColors(int progressColor, int thumbColor, int trackColor, int secondaryProgressColor) {
        progressPaint.setColor(progressColor);
        thumbPaint.setColor(thumbColor);
        trackPaint.setColor(trackColor);
        secondaryPaint.setColor(secondaryProgressColor);
        invalidate();
    }

    public void setRoundedCorners(boolean roundedCorners) {
        this.roundedCorners = roundedCorners;
        invalidate();
    }

    public void hideThumb(boolean hide) {
        thumbHidden = hide;
        invalidate();
    }

    public boolean isUserSeekAble() {
        return userSeekAble;
    }

    public void setUserSeekAble(boolean userSeekAble) {
        this.userSeekAble = userSeekAble;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public float getMax() {
        return max;
    }

    /** A new maximum below the progress brings the progress down to it. */
    public void setMax(float max) {
        // A negative maximum becomes 0, which turns off touch and pins every value to 0.
        this.max = Math.max(0f, max);
        if (progress > this.max) {
            // The lowered progress reaches the listener as a change not made by the user.
            setProgress(this.max, false);
        }
        invalidate();
    }

    public void setMax(long max) {
        setMax((float) max);
    }

    public long getProgress() {
        return (long) progress;
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    public void setProgress(long progress) {
        setProgress((float) progress, false);
    }

    public float getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setSecondaryProgress(float secondaryProgress) {
        // Clamped against the current max, so set the max first. For example, with max 100 a value
        // of 150 becomes 100.
        this.secondaryProgress = clamp(secondaryProgress);
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(0f, Math.min(value, max));
    }

    private void setProgress(float value, boolean fromUser) {
        float clamped = clamp(value);
        // Unchanged values stop here, so the listener hears only real changes and no redraw is
        // queued.
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (listener != null) {
            listener.onSeeking(new SeekParams(this, (long) progress, fromUser));
        }
    }

    private float thumbRadius() {
        // 6 dp, so with density 2 the radius is 12 px.
        return 6f * density;
    }

    private float trackLeft() {
        // The track is inset by the thumb radius so the thumb fits at both ends.
        return getPaddingLeft() + thumbRadius();
    }

    private float trackWidth() {
        // For example, width 300, no padding and radius 12 give left 12 and width 300 - 12 - 12 =
        // 276. The width is never negative on tiny views.
        return Math.max(0f, getWidth() - getPaddingRight() - thumbRadius() - trackLeft());
    }

    private float xOf(float value) {
        // With no maximum every value maps to the left end, which avoids a division by zero.
        return max <= 0f ? trackLeft() : trackLeft() + trackWidth() * (value / max);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height wraps the thumb's diameter plus vertical padding; the width comes from the
        // parent.
        int height = (int) (2 * thumbRadius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Half the track thickness, giving a 3 dp bar. Rounded corners use it as the radius, so
        // the ends become semicircles.
        float half = 1.5f * density;
        float corner = roundedCorners ? half : 0f;
        float left = trackLeft();
        // One rect is reused: first the full track, then the same rect cut at the buffered x and
        // at the played x. They are drawn in that order so the played part paints over the
        // buffered part.
        rect.set(left, centerY - half, left + trackWidth(), centerY + half);
        canvas.drawRoundRect(rect, corner, corner, trackPaint);
        rect.right = xOf(secondaryProgress);
        canvas.drawRoundRect(rect, corner, corner, secondaryPaint);
        rect.right = xOf(progress);
        canvas.drawRoundRect(rect, corner, corner, progressPaint);
        if (!thumbHidden) {
            canvas.drawCircle(xOf(progress), centerY, thumbRadius(), thumbPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Ignored touches return false so the parent can handle them; a zero max leaves no range
        // to seek in.
        if (!userSeekAble || !isEnabled() || max <= 0f) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag once the finger moves.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    seekTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    // The lift position is applied before the stop call, so the listener reads the
                    // final progress.
                    seekTo(event.getX());
                    tracking = false;
                    if (listener != null) {
                        listener.onStopTrackingTouch(this);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private void seekTo(float x) {
        float width = trackWidth();
        // The fraction is clamped to 0..1. For example, left 12, width 276 and x 150 give 0.5, and
        // with max 60000 that becomes 30000.
        float fraction = width <= 0f ? 0f : (x - trackLeft()) / width;
        setProgress(max * Math.max(0f, Math.min(1f, fraction)), true);
    }
}
