/*
 * Tests that loading a texture on three model types makes a new GL texture name, keeps it as the
 * model's texture and uploads the bitmap while that name is bound, with the halved levels only
 * when mipmapped. A recording GL10 logs every call into a shared static log that the helpers read
 * back. JUnit builds a new instance for each test, so each test starts with an empty log.
 */
package shooter.predator.action.sniper.tablets.graphic;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renderer.RecordingGL;
import renderer.RecordingGL.Call;

/** Job 5: each loadTexture binds a new name; Radeon4000 uploads the smaller levels under it. */
@RunWith(RobolectricTestRunner.class)
public class TextureLoadingTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final GL10 gl = RecordingGL.create();

	/** The uploads after the last glBindTexture, as "level:WxH", behind the name that was bound. */
	private static List<String> uploadsUnderLastBind() {
		List<String> seen = new ArrayList<String>();
		// Clearing at each bind leaves only the last bind and the uploads after it; argument 1 of
		// glBindTexture is the texture name.
		for (Call c : RecordingGL.log) {
			if (c.name.equals("glBindTexture")) {
				seen.clear();
				seen.add("bound " + c.i(1));
			}
			if (c.name.equals("texImage2D")) seen.add(c.i(0) + ":" + c.i(1) + "x" + c.i(2));
		}
		return seen;
	}

	private static int newName() {
		List<Call> gen = RecordingGL.calls("glGenTextures");
		Call last = gen.get(gen.size() - 1);
		// glGenTextures takes (count, array, offset), so this reads the name the recording GL
		// wrote at the offset of the last call.
		return ((int[]) last.args[1])[(Integer) last.args[2]];
	}

	private static String minFilter() {
		// Returns the first min filter value set, compared as a string because it is passed as a
		// float.
		for (Call c : RecordingGL.calls("glTexParameterf"))
			if ((Integer) c.args[1] == GL10.GL_TEXTURE_MIN_FILTER) return Float.toString((Float) c.args[2]);
		return "none";
	}

	@Test
	public void mipmappedLoadUploadsEverySmallerLevelWhileTheNewNameIsBound() {
		BH3DObject model = new BH3DObject(ctx, R.raw.model);
		model.loadTexture(gl, R.raw.texture, ctx, true);

		int name = newName();
		assertEquals(name, model.getTexture());
		// From the 8x8 base, levels 1 to 3 halve to 4x4, 2x2 and 1x1 and are uploaded before level
		// 0.
		assertEquals("[bound " + name + ", 1:4x4, 2:2x2, 3:1x1, 0:8x8]", uploadsUnderLastBind().toString());
		assertEquals(Float.toString(GL10.GL_NEAREST_MIPMAP_LINEAR), minFilter());
	}

	@Test
	public void withoutMipmapsOnlyLevelZeroIsUploadedWithNearestFilter() {
		BHRuutDynamic square = new BHRuutDynamic();
		square.loadTexture(gl, R.raw.texture, ctx, false);

		assertEquals(newName(), square.getTexture());
		assertEquals("[bound " + newName() + ", 0:8x8]", uploadsUnderLastBind().toString());
		assertEquals(Float.toString(GL10.GL_NEAREST), minFilter());
	}

	@Test
	public void corridorLoadsWithMipmapsByDefaultAndWithoutOnRequest() {
		TSAknad corridor = new TSAknad(ctx, R.raw.corridor);
		corridor.loadTexture(gl, R.raw.texture, ctx);
		assertEquals(newName(), corridor.get_Texture());
		assertEquals("[bound " + newName() + ", 1:4x4, 2:2x2, 3:1x1, 0:8x8]", uploadsUnderLastBind().toString());

		// This load binds a new name, which clears the first load's uploads from the helper's
		// result.
		corridor.loadTexture(gl, R.raw.texture, ctx, false);
		assertEquals(newName(), corridor.get_Texture());
		assertEquals("[bound " + newName() + ", 0:8x8]", uploadsUnderLastBind().toString());
	}
}
