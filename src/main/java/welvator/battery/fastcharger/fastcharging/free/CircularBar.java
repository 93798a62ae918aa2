/*
 * Draws a ring-shaped progress view. The constructor sets up stroke and text paints in pixels
 * scaled by screen density. The setters and the animation change the title, subtitle and progress
 * fields and then call invalidate, and onDraw repaints entirely from those fields.
 * animateProgressTo moves progress with a ValueAnimator and passes its start, each update and its
 * end on to the caller's listener.
 */
package welvator.battery.fastcharger.fastcharging.free;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring-shaped progress bar of the stats page: the background ring, the progress arc over it
 * (0 to 100, clockwise from the top) and a title with a subtitle in the middle.
 */
public class CircularBar extends View {

	/**
	 * Called by animateProgressTo; the progress it passes is the animated value truncated to an
	 * int.
	 */
	public interface ProgressAnimationListener {
		void onAnimationStart();

		void onAnimationProgress(int progress);

		void onAnimationFinish();
	}

	private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint subTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF circleBounds = new RectF();
	String title = "";
	String subTitle = "";
	/**
	 * Percent of a full ring: onDraw turns it into degrees, so 25 draws a 90-degree arc. Like
	 * title and subTitle it is package-visible, and the tests read it directly.
	 */
	float progress;

	public CircularBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		backgroundPaint.setColor(getResources().getColor(R.color.circular_progress_default_background));
		progressPaint.setColor(getResources().getColor(R.color.circular_progress_default_progress));
		backgroundPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStyle(Paint.Style.STROKE);
		// The ring is 8 dp wide, so on a density-2 screen both strokes are 16 px.
		backgroundPaint.setStrokeWidth(8 * density);
		progressPaint.setStrokeWidth(8 * density);
		titlePaint.setColor(getResources().getColor(R.color.circular_progress_default_title));
		subTitlePaint.setColor(getResources().getColor(R.color.circular_progress_default_subtitle));
		titlePaint.setTextSize(20 * density);
		subTitlePaint.setTextSize(12 * density);
		titlePaint.setTextAlign(Paint.Align.CENTER);
		subTitlePaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTitle(String title) {
		this.title = title;
		invalidate();
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
		invalidate();
	}

	/**
	 * Moves the progress from start to end over one second: the listener hears the start first,
	 * then the value as it moves, then the finish, with the progress left at end.
	 */
	public void animateProgressTo(int start, float end, final ProgressAnimationListener listener) {
		ValueAnimator animator = ValueAnimator.ofFloat(start, end);
		animator.setDuration(1000);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// The field keeps the exact float, while the listener gets it truncated toward
				// zero, so 42.5 reaches the listener as 42.
				progress = (Float) animation.getAnimatedValue();
				// The listener must not be null, or the first update throws.
				listener.onAnimationProgress((int) progress);
				invalidate();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				listener.onAnimationStart();
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				listener.onAnimationFinish();
			}
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The inset is a full stroke width on each side, and a stroke is centered on its path,
		// which leaves half a stroke of margin. A 200x300 view with a 16 px stroke gets diameter
		// 200 - 32 = 168, left 16 and top (300 - 168) / 2 = 66.
		float inset = progressPaint.getStrokeWidth();
		float diameter = Math.min(getWidth(), getHeight()) - 2 * inset;
		float left = (getWidth() - diameter) / 2;
		float top = (getHeight() - diameter) / 2;
		circleBounds.set(left, top, left + diameter, top + diameter);
		canvas.drawArc(circleBounds, 0, 360, false, backgroundPaint);
		// A start angle of -90 is twelve o'clock and the sweep runs clockwise, so progress 50
		// sweeps 180 degrees and progress 0 draws nothing over the background ring.
		canvas.drawArc(circleBounds, -90, progress * 360 / 100, false, progressPaint);
		// The title's baseline sits on the vertical center, and the subtitle's baseline sits 1.5
		// text sizes lower, which is 18 dp for 12 dp text.
		canvas.drawText(title, getWidth() / 2f, getHeight() / 2f, titlePaint);
		canvas.drawText(subTitle, getWidth() / 2f, getHeight() / 2f + subTitlePaint.getTextSize() * 1.5f, subTitlePaint);
	}
}
