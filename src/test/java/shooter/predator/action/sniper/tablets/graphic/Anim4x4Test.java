/*
 * Runs one Anim4x4 through a recording GL call by call. Each call either draws one frame or draws
 * nothing. The step helper clears the log, makes one call and reads the drawn cell from the last
 * glTranslatef. In the asserts a cell is its column and row times 0.25, so "0.75,0.0" is column 3
 * of row 0 and "0.0,0.25" is column 0 of row 1.
 */
package shooter.predator.action.sniper.tablets.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import renderer.RecordingGL;
import renderer.RecordingGL.Call;

/** Job 9: sprite frames min..max, one cell of a 4x4 sheet each. */
@RunWith(RobolectricTestRunner.class)
public class Anim4x4Test {

	private final GL10 gl = RecordingGL.create();
	private final int[] sheets = { 11, 12 };

	/** The texture cell of the frame one call drew, or "none". */
	private String step(Anim4x4 anim) {
		RecordingGL.log.clear();
		anim.animeeriKaadreid(4, 5, 1, 4, gl, sheets);
		if (RecordingGL.calls("glDrawElements").isEmpty()) return "none";
		// The second sheet, id 12, is the one bound.
		assertEquals(12, RecordingGL.calls("glBindTexture").get(0).i(1));
		List<Call> moves = RecordingGL.calls("glTranslatef");
		Call cell = moves.get(moves.size() - 1);
		return cell.args[0] + "," + cell.args[1];
	}

	@Test
	public void framesMoveOnEveryPausePlusOneCallsThenStop() {
		Anim4x4 anim = new Anim4x4();
		assertEquals("0.75,0.0", step(anim));
		assertTrue(anim.animatsioonJookseb);
		assertEquals("0.0,0.25", step(anim));
		assertEquals("0.0,0.25", step(anim));
		// The frame after the last one draws nothing and clears the running flag, and later calls
		// stay silent.
		assertEquals("none", step(anim));
		assertFalse(anim.animatsioonJookseb);
		assertEquals("none", step(anim));
	}
}
