/*
 * Tests TSAknad and BHAknad, which draw each quad as a 4-vertex triangle strip through a recording
 * GL. strips() lists each strip's first vertex, so "0 4" means two quads. bound() reads the last
 * texture bound. Blend is additive unless switched off, and TSAknad's texture slots decide which
 * id is bound and which slot a loaded texture fills.
 */
package shooter.predator.action.sniper.tablets.graphic;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renderer.RecordingGL;
import renderer.RecordingGL.Call;

/** Jobs 6 and 7: corridors and windows drawn as 4-vertex strips. */
@RunWith(RobolectricTestRunner.class)
public class CorridorTest {

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final GL10 gl = RecordingGL.create();

	/** The first vertex of each strip drawn. */
	private static String strips() {
		StringBuilder s = new StringBuilder();
		for (Call c : RecordingGL.calls("glDrawArrays")) {
			assertEquals(GL10.GL_TRIANGLE_STRIP, c.i(0));
			assertEquals(4, c.i(2));
			s.append(c.i(1)).append(' ');
		}
		return s.toString().trim();
	}

	private static int bound() {
		List<Call> binds = RecordingGL.calls("glBindTexture");
		return binds.get(binds.size() - 1).i(1);
	}

	private static void assertAdditive() {
		Call blend = RecordingGL.calls("glBlendFunc").get(0);
		assertEquals(GL10.GL_BLEND, RecordingGL.calls("glEnable").get(0).i(0));
		assertEquals(GL10.GL_ONE, blend.i(0));
		assertEquals(GL10.GL_ONE, blend.i(1));
	}

	@Test
	public void corridorFileDrawsOneStripAQuadWithAdditiveBlend() {
		TSAknad corridor = new TSAknad(ctx, R.raw.corridor);
		corridor.draw(gl);
		// The corridor file's eight vertices make two strips.
		assertEquals("0 4", strips());
		assertAdditive();
	}

	@Test
	public void corridorFromArraysDrawsWithoutBlendWhenAsked() {
		MapEditor map = new MapEditor();
		map.LoadMapFile(ctx, R.raw.map);
		map.samm2convertMapToList();
		map.samm3TeisendaListToVertices();
		// MapEditor's map pass has to run in its two steps before the arrays exist.
		TSAknad walls = new TSAknad(map.get_Vertices(), map.get_Textures());
		walls.setBlend(false);
		walls.draw(gl);

		assertEquals("0 4", strips());
		assertEquals(0, RecordingGL.calls("glBlendFunc").size());
		assertEquals(GL10.GL_BLEND, RecordingGL.calls("glDisable").get(0).i(0));
	}

	@Test
	public void textureSlotsChooseWhatIsBoundAndLoaded() {
		TSAknad corridor = new TSAknad(ctx, R.raw.corridor);
		corridor.setTekstuurID(5, 0);
		corridor.setTekstuurID(6, 1);
		// Slot 1 is chosen, so its id 6 is bound and not slot 0's 5.
		corridor.setMitmesTex(1);
		corridor.draw(gl);
		assertEquals(6, bound());

		corridor.loadTexture(gl, R.raw.texture, ctx, false);
		int loaded = bound();
		assertEquals(5, corridor.get_Textures(0));
		// Loading fills only the current slot 1, with the id GL generated, and slot 0 keeps 5.
		assertEquals(loaded, corridor.get_Textures(1));
		corridor.draw(gl);
		assertEquals(loaded, bound());

		corridor.setMitmesTex(3);
		// 3 is out of range and becomes 0, so slot 0's 5 is bound, and get_Textures(3) also
		// returns 5.
		assertEquals(0, corridor.get_MitmesTex());
		corridor.draw(gl);
		assertEquals(5, bound());
		assertEquals(5, corridor.get_Textures(3));
	}

	@Test
	public void windowsFromTheMapsWindowPassDrawAsAdditiveStrips() {
		MapEditor map = new MapEditor();
		map.LoadMapFile(ctx, R.raw.map);
		// The window pass and not the wall pass, which is why BHAknad gets window quads.
		map.samm2convertAknadToList();
		map.samm3TeisendaListToVertices();
		BHAknad windows = new BHAknad(map.get_Vertices(), map.get_Textures());
		windows.setTexture(8);
		windows.draw(gl);

		assertEquals(8, bound());
		assertEquals("0 4", strips());
		assertAdditive();
	}
}
