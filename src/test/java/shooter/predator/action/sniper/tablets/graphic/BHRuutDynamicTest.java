/*
 * Tests BHRuutDynamic through a recording GL: the built-in unit square, vertices loaded from a
 * file, and blend modes. It also tests the hit test of a box set with setCoords and moved to a
 * target point. Unlike BH3DObject, a new square blends additively until told otherwise.
 */
package shooter.predator.action.sniper.tablets.graphic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renderer.RecordingGL;
import renderer.RecordingGL.Call;

/** Job 8: the dynamic square, its hit box and its blends. */
@RunWith(RobolectricTestRunner.class)
public class BHRuutDynamicTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final GL10 gl = RecordingGL.create();

	private static float[] drawnVertices() {
		FloatBuffer b = ((FloatBuffer) RecordingGL.calls("glVertexPointer").get(0).args[3]).duplicate();
		// Capacity rather than remaining, so the whole buffer is read whatever its position.
		float[] f = new float[b.capacity()];
		b.position(0);
		b.get(f);
		return f;
	}

	@Test
	public void squareWithoutFileIsTheUnitQuadDrawnAsTwoTriangles() {
		BHRuutDynamic square = new BHRuutDynamic();
		square.draw(gl);

		Call draw = RecordingGL.calls("glDrawElements").get(0);
		assertEquals(GL10.GL_TRIANGLES, draw.i(0));
		assertEquals(6, draw.i(1));
		// Four corners in 12 floats drawn through 6 indices, two triangles.
		assertArrayEquals(new float[] { 0, 0, 0, 1, 0, 0, 1, 1, 0, 0, 1, 0 }, drawnVertices(), 0f);
	}

	@Test
	public void squareFromFileDrawsTheFilesVertices() {
		new BHRuutDynamic(ctx, R.raw.corridor).draw(gl);
		float[] v = drawnVertices();
		// 24 floats are eight vertices.
		assertEquals(24, v.length);
		assertEquals(1f, v[23], 0f);
	}

	@Test
	public void collisionHitsOnlyStrictlyInsideTheBoxMovedToTheTarget() {
		BHRuutDynamic square = new BHRuutDynamic();
		square.setCoords(0, 2, 0, 1, 0, 3);

		// The box x 0..2, z 0..3 moved to (10, 20) covers x 10..12 and z 20..23, and (11, 21) is
		// inside it.
		assertEquals(1, square.Collision(11, 21, 0, 0, 10, 20));
		// x 10 and z 23 lie on the box's edges, so a point has to be strictly inside to count.
		assertEquals(0, square.Collision(10, 21, 0, 0, 10, 20));
		assertEquals(0, square.Collision(11, 23, 0, 0, 10, 20));
		assertEquals(0, square.Collision(13, 21, 0, 0, 10, 20));
		assertEquals(0, square.Collision(11, 19, 0, 0, 10, 20));
	}

	@Test
	public void blendIsAdditiveAlphaOrOff() {
		BHRuutDynamic square = new BHRuutDynamic();
		square.draw(gl);
		square.setLightBlend(false);
		square.draw(gl);
		// The first draw, with nothing set, is already additive.
		Call additive = RecordingGL.calls("glBlendFunc").get(0);
		Call alpha = RecordingGL.calls("glBlendFunc").get(1);
		assertEquals(GL10.GL_ONE, additive.i(0));
		assertEquals(GL10.GL_ONE, additive.i(1));
		assertEquals(GL10.GL_SRC_ALPHA, alpha.i(0));
		assertEquals(GL10.GL_ONE_MINUS_SRC_ALPHA, alpha.i(1));

		RecordingGL.log.clear();
		square.setBlend(false);
		square.draw(gl);
		// setBlend(false) disables blending, and no blend function is set at all.
		assertEquals(0, RecordingGL.calls("glBlendFunc").size());
		assertEquals(GL10.GL_BLEND, RecordingGL.calls("glDisable").get(0).i(0));
	}
}
