package peltador.MTOS;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a card half a turn about its vertical centre line. Half way, when the card stands edge on,
 * fromView is hidden and toView shown; after reverse() the swap goes the other way.
 */
public class FlipAnimator extends Animation {
	private View fromView, toView;
	private int centerX, centerY;
	private boolean forward = true;
	private Camera camera = new Camera();

	public FlipAnimator(View fromView, View toView, int centerX, int centerY) {
		this.fromView = fromView;
		this.toView = toView;
		this.centerX = centerX;
		this.centerY = centerY;
		setDuration(300);
	}

	public void reverse() {
		forward = !forward;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		float degrees = 180 * interpolatedTime;
		// Past half way the other side faces the viewer, so it is turned from -90 back to 0.
		if (interpolatedTime >= 0.5f) {
			degrees -= 180;
			// INVISIBLE, not GONE: the hidden side keeps its size for the next centre.
			fromView.setVisibility(forward ? View.INVISIBLE : View.VISIBLE);
			toView.setVisibility(forward ? View.VISIBLE : View.INVISIBLE);
		}
		if (!forward)
			degrees = -degrees;

		Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

}
