/*
 * Tests BH3DObject's three sources (a raw OBJ file, the same model with a dump to four files, and
 * a packed resource) by drawing through a recording GL. Every draw form has to send the same
 * vertex and texture arrays and one triangle list indexed 0, 1, 2 in order. Blend state and the
 * bound texture are read back from the recorded calls.
 */
package shooter.predator.action.sniper.tablets.graphic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renderer.RecordingGL;
import renderer.RecordingGL.Call;

/** Jobs 2 to 4: the OBJ model, its dump and the packed model. */
@RunWith(RobolectricTestRunner.class)
public class BH3DObjectTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final GL10 gl = RecordingGL.create();

	// model.obj's two triangles, one vertex a corner; its square face and short "v" line are skipped
	private static final float[] VERTICES = { 0, 0, 0, 1, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 0 };
	/**
	 * Six corners of 2 texture floats each, matching the six 3-float vertices above.
	 */
	private static final float[] TEXTURE = { 0, 0, 1, 0, 1, 1, 0, 0, 1, 1, 0, 1 };

	private static float[] floats(Object buffer) {
		// A duplicate shares the contents but has its own position, so rewinding here leaves the
		// recorded buffer's position untouched.
		FloatBuffer b = ((FloatBuffer) buffer).duplicate();
		b.position(0);
		float[] f = new float[b.remaining()];
		b.get(f);
		return f;
	}

	/** Each glDrawElements as its index count, after checking it draws triangles 0, 1, 2, ... */
	private static int drawnIndices() {
		List<Call> draws = RecordingGL.calls("glDrawElements");
		assertEquals(1, draws.size());
		Call d = draws.get(0);
		assertEquals(GL10.GL_TRIANGLES, d.i(0));
		assertEquals(GL10.GL_UNSIGNED_SHORT, d.i(2));
		ShortBuffer ind = ((ShortBuffer) d.args[3]).duplicate();
		// Indices run 0 to n-1 in order, so every face corner has its own vertex and no vertex is
		// shared.
		for (int i = 0; i < d.i(1); i++) assertEquals(i, ind.get(i));
		return d.i(1);
	}

	private static void assertDrewTheTwoTriangles() {
		assertEquals(6, drawnIndices());
		assertArrayEquals(VERTICES, floats(RecordingGL.calls("glVertexPointer").get(0).args[3]), 0f);
		assertArrayEquals(TEXTURE, floats(RecordingGL.calls("glTexCoordPointer").get(0).args[3]), 0f);
	}

	@Test
	public void objModelDrawsThreeIndicesAFace() {
		BH3DObject model = new BH3DObject(ctx, R.raw.model);
		model.setTexture(4);
		model.draw(gl);
		assertDrewTheTwoTriangles();
		assertEquals(4, RecordingGL.calls("glBindTexture").get(0).i(1));
		// 18 normal floats are 3 for each of the six corners.
		assertEquals(18, floats(RecordingGL.calls("glNormalPointer").get(0).args[2]).length);
	}

	@Test
	public void facesWithoutTextureOrNormalOrSlashesStillDrawEachCorner() {
		// model_plain.obj: "f 1 2 3" then "f 1//1 2//1 3//1"
		new BH3DObject(ctx, R.raw.model_plain).draw(gl);
		assertEquals(6, drawnIndices());
		assertArrayEquals(new float[] { 0, 0, 0, 1, 0, 0, 1, 1, 0, 0, 0, 0, 1, 0, 0, 1, 1, 0 },
				floats(RecordingGL.calls("glVertexPointer").get(0).args[3]), 0f);
		float[] normals = floats(RecordingGL.calls("glNormalPointer").get(0).args[2]);
		// A face given without a normal leaves zeros, while "//1" gives the last corner a z of 1.
		assertEquals(0f, normals[2], 0f);
		assertEquals(1f, normals[17], 0f);
	}

	@Test
	public void everyDrawFormSendsTheSameTriangles() {
		BH3DObject model = new BH3DObject(ctx, R.raw.model);

		model.draw(gl, 9);
		assertEquals(9, RecordingGL.calls("glBindTexture").get(0).i(1));
		assertDrewTheTwoTriangles();

		RecordingGL.log.clear();
		model.draw2(gl, false);
		// draw2 with false sends no triangles.
		assertEquals(0, RecordingGL.calls("glDrawElements").size());
		model.draw2(gl, true);
		assertDrewTheTwoTriangles();

		RecordingGL.log.clear();
		model.texturecoords_init(gl);
		model.texturecoords_only(gl);
		// The split form binds texture coordinates first and then draws the elements.
		model.drawelem(gl);
		assertDrewTheTwoTriangles();
	}

	@Test
	public void blendIsOffByDefaultThenAlphaOrAdditive() {
		BH3DObject model = new BH3DObject(ctx, R.raw.model);
		model.draw(gl);
		// A model without setup disables blending and sets no blend function.
		assertEquals(GL10.GL_BLEND, RecordingGL.calls("glDisable").get(0).i(0));
		assertEquals(0, RecordingGL.calls("glBlendFunc").size());

		model.setBlend(true);
		model.draw(gl);
		model.setLightBlend(false);
		model.draw(gl);
		List<Call> blends = RecordingGL.calls("glBlendFunc");
		// setBlend(true) on its own gives additive ONE, ONE; after setLightBlend(false) it is
		// source alpha over one minus source alpha.
		assertEquals(GL10.GL_ONE, blends.get(0).i(0));
		assertEquals(GL10.GL_ONE, blends.get(0).i(1));
		assertEquals(GL10.GL_SRC_ALPHA, blends.get(1).i(0));
		assertEquals(GL10.GL_ONE_MINUS_SRC_ALPHA, blends.get(1).i(1));
	}

	@Test
	public void dumpWritesFourBigEndianFilesUnderExternalStorage() throws IOException {
		// Only constructing with a folder and a name writes the dump; nothing has to be drawn.
		new BH3DObject(ctx, R.raw.model, "/mudelid", "auto");
		File dir = new File(Environment.getExternalStorageDirectory(), "mudelid");

		assertArrayEquals(VERTICES, readFloats(new File(dir, "auto._ver")), 0f);
		assertArrayEquals(TEXTURE, readFloats(new File(dir, "auto._tex")), 0f);
		float[] normals = readFloats(new File(dir, "auto._nor"));
		assertEquals(18, normals.length);
		assertEquals(1f, normals[17], 0f);
		File ind = new File(dir, "auto._ind");
		// 12 bytes are six big-endian shorts.
		assertEquals(12, ind.length());
		try (DataInputStream in = new DataInputStream(new FileInputStream(ind))) {
			for (int i = 0; i < 6; i++) assertEquals(i, in.readShort());
		}
	}

	private static float[] readFloats(File f) throws IOException {
		// DataInputStream reads big-endian, so four bytes make one float.
		float[] values = new float[(int) f.length() / 4];
		try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
			for (int i = 0; i < values.length; i++) values[i] = in.readFloat();
		}
		return values;
	}

	@Test
	public void packedModelDrawsWhatTheObjDrew() {
		BH3DObject packed = new BH3DObject(ctx, "model", R.raw.model_pack);
		packed.draw(gl);
		assertDrewTheTwoTriangles();
		// The packed normals differ from the OBJ's at index 2, so only the vertices, texture
		// coordinates and indices are compared.
		assertEquals(1f, floats(RecordingGL.calls("glNormalPointer").get(0).args[2])[2], 0f);
	}
}
