/*
 * Tests the traffic car one behaviour at a time: driving, crashing, braking, accelerating,
 * sideways pushes, indicators, headlights, police and voice slots. Each test builds its own car,
 * mostly through started(). It then either sets fields through the setters and calls do_Soidab
 * once per frame, or calls one adjusting method directly and reads the flags and values it leaves.
 * Order matters throughout: a setter only takes effect on the following do_Soidab calls, and
 * several asserts count exactly how many calls a step lasts.
 */
package chipset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 12 to 15: a traffic car driving, crashing, flashing and speaking. */
public class CarTest {

	/** A car restarted in lane 0 at z 145, where the player drives at 0.1. */
	private static car started() {
		car c = new car(60);
		// A type 7 car always starts in lane 1, so it is left out
		c.setMaxAutoTyype(7);
		// The first test pins what this restart gives: direction 0, x -1.4 and z 145 from the 150
		// passed in.
		c.restart(150, 0.1f, 1, 0);
		return c;
	}

	@Test
	public void restartedCarDrivesUntilItLeavesTheRoad() {
		car c = started();
		// restartNeverGivesTypeZero shows that type 0 never comes out of a restart, so this holds
		// for any random choice.
		assertNotEquals(0, c.autoTyyp);
		assertEquals(0, c.getSuund());
		assertEquals(-1.4f, c.get_X(), 0f);
		assertEquals(145f, c.get_Z(), 0f);
		assertTrue(c.get_Kiirus() > 0);

		c.set_Kiirus(0.05f);
		assertTrue(c.do_Soidab(0.1f));
		// z falls by the car's own speed, 145 - 0.05 = 144.95, and not by the 0.1 passed to
		// do_Soidab.
		assertEquals(144.95f, c.get_Z(), 1e-4f);

		c.setZ(-24.96f);
		// One step takes z to about -25.01, and that call reports that the drive has ended.
		assertFalse(c.do_Soidab(0.1f));
	}

	@Test
	public void restartNeverGivesTypeZero() {
		car c = new car(60);
		for (int i = 0; i < 200; i++) {
			// i % 3 follows from i % 9, so the 200 runs repeat nine argument pairs; the loop
			// checks the type and the 0.01 speed floor on every one.
			c.restart(150, 0.1f, i % 9, i % 3);
			assertTrue(c.autoTyyp > 0);
			assertTrue(c.get_Kiirus() >= 0.01f);
		}
	}

	@Test
	public void crashCounterRunningOutEndsTheDrive() {
		car c = started();
		c.setCrashed(true);
		// At x -1.4, left of centre, a crash gives 400 frames; at x 0.5 it gives 1200 (see the
		// crash test below).
		assertEquals(400, c.getiCrashCounter());
		c.setCrashCounter(2);
		assertTrue(c.do_Soidab(0.1f));
		// With the counter at 2, the first frame still drives and the second reports the end.
		assertFalse(c.do_Soidab(0.1f));
	}

	@Test
	public void laneChangeReachesTheTargetLaneOverItsSteps() {
		car c = started();
		c.set_Kiirus(0.1f);
		// 10 steps and 120 more for the speed
		c.setReaVahetus(10, 0, 1, 1f);
		for (int i = 0; i < 130; i++) c.do_Soidab(0.1f);
		// After 130 frames the car has moved 0.82 from -1.4 and the change is still running; frame
		// 131 clears the flag and the step.
		assertEquals(-0.58f, c.get_X(), 1e-4f);
		c.do_Soidab(0.1f);
		assertFalse(c.bReaVahetusSees);
		assertEquals(0f, c.getXSamm(), 0f);
	}

	@Test
	public void brakeUnderWayIsNotRestarted() {
		car c = started();
		c.set_Kiirus(0.1f);
		c.setPidurdamine(2, true);
		// A second request for 50 steps while 2 steps are under way is ignored, as the third frame
		// shows.
		c.setPidurdamine(50, false);
		c.do_Soidab(0.1f);
		c.do_Soidab(0.1f);
		// Each braking frame multiplies the speed by 0.987: 0.1 becomes 0.0987, then 0.0974169.
		assertEquals(0.1f * 0.987f * 0.987f, c.get_Kiirus(), 1e-6f);
		c.do_Soidab(0.1f);
		assertFalse(c.bPidurdab);
		// The third frame ends the brake and leaves the speed where the two steps put it.
		assertEquals(0.1f * 0.987f * 0.987f, c.get_Kiirus(), 1e-6f);
	}

	@Test
	public void accelerationRaisesSpeedEachFrameForItsSteps() {
		car c = started();
		c.set_Kiirus(0.05f);
		c.setKiirendamine(2);
		c.do_Soidab(0.1f);
		float first = c.get_Kiirus();
		assertTrue(first > 0.05f);
		c.do_Soidab(0.1f);
		assertTrue(c.get_Kiirus() > first);
		c.do_Soidab(0.1f);
		// Two requested steps raise the speed on two frames; the third frame clears the flag.
		assertFalse(c.bKiirendab);
	}

	@Test
	public void speedOverMaxIsBrakedHardOrSoftly() {
		car c = started();
		c.set_Kiirus(c.getMaxKiirus() * 1.5f);
		// 1.5 times the maximum gives a hard brake and 1.1 times a soft one; the threshold lies
		// somewhere between these two values.
		c.doKorrigeeriKiirust(0.1f);
		assertTrue(c.bPidurdab);
		assertTrue(c.bTugevPidurdus);

		c = started();
		c.set_Kiirus(c.getMaxKiirus() * 1.1f);
		c.doKorrigeeriKiirust(0.1f);
		assertTrue(c.bPidurdab);
		assertFalse(c.bTugevPidurdus);
	}

	@Test
	public void crashKeepsTheWreckLongerRightOfCentreAndStopsTheLaneChange() {
		car c = started();
		c.setReaVahetus(10, 0, 1, 1f);
		c.setX(0.5f);
		c.setCrashed(true);
		assertEquals(1200, c.getiCrashCounter());
		assertFalse(c.bReaVahetusSees);
		c.setCrashCounter(5);
		// A crash that is already counting is not restarted, so the counter stays at 5 and is not
		// reset to 1200.
		c.setCrashed(true);
		assertEquals(5, c.getiCrashCounter());
	}

	@Test
	public void crashAnglesAreCappedAndMarkTheHitCorner() {
		car c = started();
		c.setX(0);
		c.set_Kiirus(0.1f);
		c.setAvariiNurgad(1, 0.2f, 1.5f, 0);
		// These exact angles come from a speed of 0.1 at x 0, so any change to the caps shows up
		// here.
		assertEquals(23f, c.fAvariiNurkZkallevasakparem, 0f);
		assertEquals(15f, c.fAvariiNurkYvasakuleparemale, 0f);
		assertEquals(-48f, c.fAvariiNurkXkalleettetaha, 0f);
		assertTrue(c.bAvariiParemNurkSodi);
		assertFalse(c.bAvariVasakNurkSodi);

		c.doAvariiNurgadReset();
		// With 2 as the last argument, both corners are marked at once.
		c.setAvariiNurgad(0.1f, 0.2f, 20f, 2);
		assertTrue(c.bAvariiParemNurkSodi && c.bAvariVasakNurkSodi);
	}

	@Test
	public void sidewaysPushesAreCappedOverTheirSteps() {
		car c = started();
		c.setX(0);
		c.set_Kiirus(0.2f);
		c.doSetTagantOtsa(0.05f, 1, c.getMass());
		// At speed 0.2 the push spreads -1.4 over 45 steps; at 0.1 it spreads -0.7 over 30, so
		// both the distance and the step count follow the speed.
		assertEquals(-1.4f / 45, c.getXSamm(), 1e-7f);
		assertEquals(45, c.iGetReavahetusSammeTeha());

		// The step is cleared between cases so each assert sees one push only.
		c.setXSamm(0);
		c.set_Kiirus(0.1f);
		c.doSetTagantOtsa(0.05f, 1, c.getMass());
		assertEquals(-0.7f / 30, c.getXSamm(), 1e-7f);
		assertEquals(30, c.iGetReavahetusSammeTeha());

		c.doSetSammXLaubakal(0.1f, -1, c.getMass());
		// A head-on hit with side -1 pushes the car the positive way, 2 over 60 steps at speed
		// 0.1, and 1.4 over 45 at 0.05.
		assertEquals(2f / 60, c.getXSamm(), 1e-7f);
		assertEquals(60, c.iGetReavahetusSammeTeha());
		c.set_Kiirus(0.05f);
		c.doSetSammXLaubakal(0.1f, -1, c.getMass());
		assertEquals(1.4f / 45, c.getXSamm(), 1e-7f);

		c.doSetEtteJaandSammX(-0.1f, c.getMass());
		// The push has the opposite sign to its argument; an argument as small as 0.001 is used as
		// the step as it stands, with no cap.
		assertEquals(0.7f / 45, c.getXSamm(), 1e-7f);
		assertEquals(45, c.iGetReavahetusSammeTeha());
		c.doSetEtteJaandSammX(0.1f, c.getMass());
		assertEquals(-0.7f / 45, c.getXSamm(), 1e-7f);
		c.doSetEtteJaandSammX(0.001f, c.getMass());
		assertEquals(-0.001f, c.getXSamm(), 1e-7f);
	}

	@Test
	public void carOffTheRoadEdgeIsPutBackOrCrashes() {
		car c = started();
		c.set_Kiirus(0.1f);
		c.setX(2f);
		c.setXSamm(0.05f);
		c.doKorrigeeriKylgPorge();
		// Off the edge at x 2 while moving, the car is put back to 1.6 * 0.9 = 1.44, and its step
		// 0.05 is reversed and cut to -0.04.
		assertEquals(1.6f * 0.9f, c.get_X(), 1e-6f);
		assertEquals(-0.04f, c.getXSamm(), 1e-6f);
		assertFalse(c.bCrashed);

		c.set_Kiirus(0);
		c.setX(2f);
		c.doKorrigeeriKylgPorge();
		// At speed 0 the same position ends in a crash instead.
		assertTrue(c.bCrashed);
	}

	@Test
	public void tiltForwardDecaysOverItsSteps() {
		car c = started();
		c.doSetAvariiKalleEtteTaha();
		assertEquals(10f, c.fAvariiNurkKalleEtteTaha, 0f);
		assertTrue(c.bAvariiParemNurkSodi && c.bAvariVasakNurkSodi);
		c.doAvariiKaldeSammud();
		// The first step takes the tilt from 10 to 9.7.
		assertEquals(9.7f, c.fAvariiNurkKalleEtteTaha, 1e-5f);
		for (int i = 0; i < 59; i++) c.doAvariiKaldeSammud();
		assertFalse(c.bGetAvariiKaldeSammud());
		float left = c.fAvariiNurkKalleEtteTaha;
		c.doAvariiKaldeSammud();
		// After 60 steps in all, the tilt stops changing.
		assertEquals(left, c.fAvariiNurkKalleEtteTaha, 0f);
	}

	/** Five relay steps of one indicator: '+' lit, '-' dark. */
	private static String flashes(car c, boolean left) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 5; i++) {
			// The relay advances before each read, so the pattern depends on where it stood before
			// the helper was called.
			c.doSuunakaRelee();
			s.append((left ? c.bVasakVilgub() : c.bParemVilgub()) ? '+' : '-');
		}
		return s.toString();
	}

	@Test
	public void indicatorFollowsTheSidewaysStepAndHazardsWhenCrashedOrSlow() {
		car c = started();
		c.set_Kiirus(0.1f);
		c.setXSamm(-0.01f);
		c.doSuunakateLylitused();
		// A negative sideways step at normal speed lights only the right indicator.
		assertEquals("++---", flashes(c, false));
		assertEquals("-----", flashes(c, true));

		c.set_Kiirus(0.01f);
		c.doSuunakateLylitused();
		// At speed 0.01 the left side flashes as well, which is the hazard case for a slow car.
		assertEquals("++---", flashes(c, true));

		c = started();
		c.set_Kiirus(0.1f);
		c.setCrashed(true);
		c.doSuunakateLylitused();
		assertEquals("++---", flashes(c, true));
		assertEquals("++---", flashes(c, false));
	}

	@Test
	public void headlightsFlipEveryThirdCall() {
		car c = started();
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			c.doVilgutaEsitulesid();
			s.append(c.bEsituledSees ? '+' : '-');
		}
		// Lit for three calls and dark for three, starting lit.
		assertEquals("+++---", s.toString());
	}

	@Test
	public void askedPoliceComesOnTheNextRestartOnly() {
		car c = started();
		c.askPolice();
		c.restart(150, 0.1f, 1, 0);
		assertEquals(7, c.autoTyyp);
		assertTrue(c.bAlarmSees);
		assertTrue(c.bIsPolice());
		// Police comes with direction 1, where the same restart arguments gave 0 in started(), and
		// despite the type cap set there.
		assertEquals(1, c.getSuund());

		c.restart(150, 0.1f, 1, 0);
		// The request is used up, so the following restart gives an ordinary car again.
		assertFalse(c.bAlarmSees);
		assertFalse(c.bIsPolice());
	}

	@Test
	public void voiceIdIsRefusedWhileItRuns() throws InterruptedException {
		car c = new car(60);
		assertTrue(c.Ytle(3, 50));
		// While id 3 is running it is refused; a different id is accepted at the same time.
		assertFalse(c.Ytle(3));
		assertTrue(c.Ytle(4));
		Thread.sleep(80);
		// The 80 ms sleep outlasts the 50 passed with id 3, so the id is free again.
		assertTrue(c.Ytle(3));
	}

	@Test
	public void tenVoiceSlotsAtMost() {
		car c = new car(60);
		for (int id = 1; id <= 10; id++) assertTrue(c.Ytle(id));
		// Ten ids started with the one-argument form are all still running, so an eleventh finds
		// no free slot.
		assertFalse(c.Ytle(11));
	}
}
