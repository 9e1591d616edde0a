/*
 * Tests Settingud's static getters and setters against the default preferences. Values are stored
 * as text, so each typed getter parses that text and falls back to a default. The fallback applies
 * when the key is missing and when the text does not parse: "0" for strings, false, 0, or a
 * default the caller passes as an int, a string or a float.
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

/** Job 1: settings kept as text in the default preferences. */
@RunWith(RobolectricTestRunner.class)
public class SettingudTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void storedValuesComeBack() {
		Settingud.SetPrefString("nimi", "Predator", ctx);
		Settingud.SetPrefBoolean("heli", true, ctx);
		Settingud.SetPrefInt("skoor", 1250, ctx);
		Settingud.SetPrefFloat("tundlikkus", 0.75f, ctx);

		assertEquals("Predator", Settingud.GetPrefString("nimi", ctx));
		assertTrue(Settingud.GetPrefBoolean("heli", ctx));
		assertEquals(1250, Settingud.GetPrefInt("skoor", ctx));
		// A stored value wins over either form of caller default.
		assertEquals(1250, Settingud.GetPrefInt("skoor", 7, ctx));
		assertEquals(1250, Settingud.GetPrefInt("skoor", "7", ctx));
		assertEquals(0.75f, Settingud.GetPrefFloat("tundlikkus", ctx, 2f), 0f);
	}

	@Test
	public void missingKeyGivesEachGettersDefault() {
		// "0" and not null, which myCar relies on when no upgrade is saved.
		assertEquals("0", Settingud.GetPrefString("puudub", ctx));
		assertFalse(Settingud.GetPrefBoolean("puudub", ctx));
		assertEquals(0, Settingud.GetPrefInt("puudub", ctx));
		assertEquals(7, Settingud.GetPrefInt("puudub", 7, ctx));
		assertEquals(9, Settingud.GetPrefInt("puudub", "9", ctx));
		assertEquals(2.5f, Settingud.GetPrefFloat("puudub", ctx, 2.5f), 0f);
	}

	@Test
	public void unparsableTextGivesTheDefault() {
		// "1.5x" parses neither as an int nor as a float.
		Settingud.SetPrefString("vigane", "1.5x", ctx);

		assertEquals(0, Settingud.GetPrefInt("vigane", ctx));
		assertEquals(7, Settingud.GetPrefInt("vigane", 7, ctx));
		assertEquals(9, Settingud.GetPrefInt("vigane", "9", ctx));
		assertEquals(2.5f, Settingud.GetPrefFloat("vigane", ctx, 2.5f), 0f);
		// Text other than a boolean reads as false.
		assertFalse(Settingud.GetPrefBoolean("vigane", ctx));
	}
}
