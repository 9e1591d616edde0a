/*
 * Tests MapEditor's two passes over map.txt, which turn each keyword line into list entries and
 * then into flat arrays. Each wall gives 4 vertices of 3 floats, 4 texture points of 2 floats and
 * one Coords4 box. The wall pass and the window pass read different keywords from the same file.
 * samm3TeisendaListToVertices has to follow one of the samm2 passes.
 */
package shooter.predator.action.sniper.tablets.graphic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 10: map keywords become wall faces and collision boxes. */
@RunWith(RobolectricTestRunner.class)
public class MapEditorTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void eachWallGivesFourVerticesFourTexturePointsAndOneBox() {
		MapEditor map = new MapEditor();
		map.LoadMapFile(ctx, R.raw.map);
		PrintStream out = System.out;
		ByteArrayOutputStream said = new ByteArrayOutputStream();
		// Output is captured to read the message printed for the short line, and restored in
		// finally so a failure cannot leave it redirected.
		System.setOut(new PrintStream(said));
		try {
			map.samm2convertMapToList();
		} finally {
			System.setOut(out);
		}
		map.samm3TeisendaListToVertices();

		// "vhorSein 0 4 2 2" and "vVertSein 3 3 0 5"; "vhorSein 0 4 9" is too short
		assertTrue(said.toString().contains("Something is wrong"));
		assertEquals(24, map.get_Vertices().length);
		assertEquals(16, map.get_Textures().length);
		// "vhorSein 0 4 2 2" runs from x 0 to 4 at z 2, with bottom y 0 and top y 1.
		assertArrayEquals(new float[] { 0, 0, 2, 4, 0, 2, 0, 1, 2, 4, 1, 2 },
				Arrays.copyOfRange(map.get_Vertices(), 0, 12), 0f);
		assertArrayEquals(new float[] { 3, 0, 0, 3, 0, 5, 3, 1, 0, 3, 1, 5 },
				Arrays.copyOfRange(map.get_Vertices(), 12, 24), 0f);
		// u runs along the wall's length, 4 and then 5, and v from 0 to 1.
		assertArrayEquals(new float[] { 0, 0, 4, 0, 0, 1, 4, 1, 0, 0, 5, 0, 0, 1, 5, 1 }, map.get_Textures(), 0f);
		assertEquals(2, map.get_Collisions().size());
		Coords4 wall = map.get_Collisions().get(1);
		// The vertical wall's box has zero width in x, 3 to 3.
		assertArrayEquals(new float[] { 3, 3, 0, 5 }, new float[] { wall.x1, wall.x2, wall.z1, wall.z2 }, 0f);
	}

	@Test
	public void windowPassTakesOnlyWindowKeywords() {
		MapEditor map = new MapEditor();
		map.LoadMapFile(ctx, R.raw.map);
		map.samm2convertAknadToList();
		map.samm3TeisendaListToVertices();

		// "vAkenVertParem 0 1 2 5": glass at x 0.9, heights 0.25 to 0.75
		assertEquals(24, map.get_Vertices().length);
		assertArrayEquals(new float[] { 0.9f, 0.25f, 2, 0.9f, 0.25f, 5, 0.9f, 0.75f, 2, 0.9f, 0.75f, 5 },
				Arrays.copyOfRange(map.get_Vertices(), 0, 12), 1e-6f);
		// 24 floats are two window quads, each with its own box.
		assertEquals(2, map.get_Collisions().size());
	}
}
