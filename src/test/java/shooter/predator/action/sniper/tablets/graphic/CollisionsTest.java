/*
 * Tests Collisions against the walls that MapEditor builds from map.txt, against points from a raw
 * file, and through its static bound and segment tests. set_Delta sets padding that the moving and
 * point tests use. Results are ints: 0 for no hit, otherwise a code that in kasCollisionLiikumine
 * tells which test found it.
 */
package shooter.predator.action.sniper.tablets.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11: shots against the map's walls and against points. */
@RunWith(RobolectricTestRunner.class)
public class CollisionsTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	/** Walls of map.txt: z = 2 for x 0..4, and x = 3 for z 0..5. */
	private Collisions walls() {
		MapEditor map = new MapEditor();
		map.LoadMapFile(ctx, R.raw.map);
		map.samm2convertMapToList();
		Collisions c = new Collisions(map.get_Collisions());
		// The walls are padded by 0.1 on each axis.
		c.set_Delta(0.1f, 0.1f);
		return c;
	}

	@Test
	public void shotSegmentHitsTheMapsWalls() {
		Collisions c = walls();
		// (1,0) to (1,4) crosses z = 2, and (5,1) to (2,1) crosses x = 3.
		assertEquals(1, c.kasCollision(1, 0, 1, 4));
		assertEquals(1, c.kasCollision(5, 1, 2, 1));
		// The segment ends at z 1, before the wall at z 2.
		assertEquals(0, c.kasCollision(1, 0, 2, 1));
		// x -1 is left of both walls' x spans.
		assertEquals(0, c.kasCollision(-1, 3, -1, 8));
	}

	@Test
	public void movingShotTellsWhichTestHit() {
		Collisions c = walls();
		// inside the padded wall's x span while near z = 2
		assertEquals(1, c.kasCollisionLiikumine(1, 1.95f, 1.5f, 2.5f));
		// leaving the x span while crossing z = 2
		assertEquals(2, c.kasCollisionLiikumine(3.95f, 1.95f, 4.2f, 2.05f));
		// a step right across the wall x = 3, then one up across the wall z = 2
		assertEquals(1, c.kasCollisionLiikumine(2, 1, 4, 1));
		assertEquals(2, c.kasCollisionLiikumine(1, 1, 1, 3));
		// Nowhere near either wall.
		assertEquals(0, c.kasCollisionLiikumine(10, 10, 10.5f, 10.5f));
	}

	@Test
	public void shotAgainstPointsStaticAndMoving() {
		Collisions c = new Collisions(ctx, R.raw.points);
		c.set_Delta(0.5f, 0.3f);
		// The file gives two points.
		assertEquals(2, c.coords_Count);

		assertEquals(1, c.kasCollision3(4, 5, 6, 5, false));
		assertEquals(1, c.kasCollision3(-3.2f, 1, -3.2f, 3, false));
		// The same run as the first hit, but one unit further in z, misses.
		assertEquals(0, c.kasCollision3(4, 6, 6, 6, false));

		assertEquals(1, c.kasCollision3(4.9f, 4.9f, 5.5f, 5.5f, true));
		// The moving form uses the padding, and this segment, shifted by 0.6 in z, passes outside
		// it.
		assertEquals(0, c.kasCollision3(4.9f, 5.5f, 5.5f, 6, true));
	}

	@Test
	public void boundsAreAStrictSquare() {
		assertEquals(1, Collisions.kasInBoundsSellega(0, 0, 0.9f, -0.9f, 1));
		// A distance of exactly 1 is outside, so the square's edges are excluded.
		assertEquals(0, Collisions.kasInBoundsSellega(0, 0, 1, 0, 1));
		assertEquals(0, Collisions.kasInBoundsSellega(0, 0, 0, 1.5f, 1));
	}

	@Test
	public void segmentsIntersectWhenCrossingOrTouching() {
		// An empty wall list is enough, since linesIntersect only uses its arguments.
		Collisions c = new Collisions(new java.util.ArrayList<Coords4>());
		assertTrue(c.linesIntersect(0, 0, 2, 2, 0, 2, 2, 0));
		// Sharing the end point (2, 0) counts as meeting.
		assertTrue(c.linesIntersect(0, 0, 2, 0, 2, 0, 3, 1));
		// Overlapping collinear segments count, while collinear ones with a gap between them and
		// parallel ones do not.
		assertTrue(c.linesIntersect(0, 0, 2, 0, 1, 0, 3, 0));
		assertFalse(c.linesIntersect(0, 0, 2, 0, 3, 0, 4, 0));
		assertFalse(c.linesIntersect(0, 0, 2, 0, 0, 1, 2, 1));
	}
}
