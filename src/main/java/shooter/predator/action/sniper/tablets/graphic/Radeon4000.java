package shooter.predator.action.sniper.tablets.graphic;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * Mipmaps for the bound GL_TEXTURE_2D: uploads levels 1, 2, ... each half the size of the one
 * before (never below 1 a side), down to 1x1. The caller uploads level 0 and recycles its own
 * bitmap; the scaled copies are recycled here.
 */
public class Radeon4000 {

	public static void generateMipmapsForBoundTexture(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Bitmap eelmine = bitmap;
		// Each pass halves both sides but never below 1, so 8x2 uploads level 1 at 4x1, level 2 at
		// 2x1 and level 3 at 1x1, then stops.
		for (int level = 1; width > 1 || height > 1; level++) {
			width = Math.max(1, width / 2);
			height = Math.max(1, height / 2);
			Bitmap vaiksem = Bitmap.createScaledBitmap(eelmine, width, height, true);
			// The previous copy is freed only after the next one is scaled from it. The caller's
			// bitmap is never recycled here.
			if (eelmine != bitmap) eelmine.recycle();
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, level, vaiksem, 0);
			eelmine = vaiksem;
		}
		// A 1x1 input never enters the loop, so the copy left over is the caller's bitmap and
		// stays alive.
		if (eelmine != bitmap) eelmine.recycle();
	}
}
