package renderer;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the GPU's texture upload (a Robolectric shadow of android.opengl.GLUtils):
 * texImage2D logs the level and the bitmap's size into RecordingGL's log and, as GLUtils does,
 * refuses a recycled bitmap.
 */
@Implements(GLUtils.class)
public class ShadowGLUtils {

	@Implementation
	protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
		if (bitmap.isRecycled()) throw new IllegalArgumentException("bitmap is recycled");
		// Logs only; real GLUtils uploads pixels.
		RecordingGL.record("texImage2D", level, bitmap.getWidth(), bitmap.getHeight());
	}
}
