/*
 * Tests myCar's per-type settings, which are parsed from upgrade text shaped as
 * "type,slot-level,..." and written back in the same form. initCarSettingsByID sets both instance
 * fields and the static fSensorJagaja and fKaiguYlekanded. Those statics always show whichever
 * call ran last, and that is the reason each assert follows the init it checks. Values derive from
 * a type's base times one factor per upgrade level.
 */
package chipset;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shooter.predator.action.sniper.tablets.graphic.Settingud;

/** Job 16: the player's car, its type settings and its upgrades kept through Settingud. */
@RunWith(RobolectricTestRunner.class)
public class MyCarTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void upgradeStoredThroughSettingsIsReadBackByTheNextCar() {
		myCar garage = new myCar(60);
		garage.initCarSettingsByID(6, "6,1-2,2-1,3-3,4-1");
		// Slot 0 is the "1-" entry, so its level goes from 2 to 3.
		garage.doTeeUpgrade(0);
		Settingud.SetPrefString(garage.getUpgCarVoti(6), garage.createUpgrade_sVaartusSettingutele(6), ctx);

		myCar car = new myCar(60);
		// The key getUpgCarVoti(6) gives is "upgrade6", since the next car reads it back under
		// that name.
		car.initCarSettingsByID(6, Settingud.GetPrefString("upgrade6", ctx));
		assertEquals("6,1-3,2-1,3-3,4-1", car.createUpgrade_sVaartusSettingutele(6));
		// Speed level 3 gives three factors of 1.1 on the type's 0.13, and level 3 of the third
		// slot gives three factors of 0.997 on the brake's 0.998.
		assertEquals(0.13f * 1.1f * 1.1f * 1.1f, car.AutoKiirusPiiraja, 1e-6f);
		assertEquals(0.998f * 0.997f * 0.997f * 0.997f, car.fpidurdusKoef, 1e-6f);
		assertEquals(340f, myCar.fSensorJagaja, 0f);
		assertEquals(0.07f * 1.1f * 1.1f * 1.1f, myCar.fKaiguYlekanded[5], 1e-6f);
		assertEquals(0.02f * 1.05f, myCar.fKaiguYlekanded[1], 1e-6f);
	}

	@Test
	public void typesOutsideFiveToTenTakeTheDefaultWithoutUpgrades() {
		myCar car = new myCar(60);
		car.initCarSettingsByID(3, "3,1-4,2-4,3-4,4-4");
		// Type 3 is outside the range that takes upgrades, so its levels of 4 change nothing and
		// it gets the defaults.
		assertEquals(124, car.getKiirusPiiraja());
		assertEquals(0.995f, car.fpidurdusKoef, 0f);
		assertEquals(300f, myCar.fSensorJagaja, 0f);
		assertEquals(0.08f, myCar.fKaiguYlekanded[5], 0f);

		car.initCarSettingsByID(9, "9,1-1,2-2,3-0,4-2");
		// Type 9 applies its one speed level, while gear 5 stays at the default 0.08.
		assertEquals(0.124f * 1.1f, car.AutoKiirusPiiraja, 1e-6f);
		assertEquals(280f, myCar.fSensorJagaja, 0f);
		assertEquals(0.08f, myCar.fKaiguYlekanded[5], 0f);
	}

	@Test
	public void textThatDoesNotParseKeepsTheLevels() {
		myCar car = new myCar(60);
		car.initCarSettingsByID(5, "5,1-2,2-1,3-3,4-1");
		// "0" is what GetPrefString returns for a missing key, so a car never saved keeps the
		// levels it has.
		car.initCarSettingsByID(5, "0");
		assertEquals("5,1-2,2-1,3-3,4-1", car.createUpgrade_sVaartusSettingutele(5));
		assertEquals(0.1f * 1.1f * 1.1f, car.AutoKiirusPiiraja, 1e-6f);
		car.initCarSettingsByID(5, "5,1-4,2-x,3-0,4-0");
		// Slot 2's "x" and the zeros in slots 3 and 4 leave the old levels 1, 3 and 1, while slot
		// 1 takes 4.
		assertEquals("5,1-4,2-1,3-3,4-1", car.createUpgrade_sVaartusSettingutele(5));
	}

	@Test
	public void upgradedValuesAndTheNextLevelsPreview() {
		myCar car = new myCar(60);
		car.initCarSettingsByID(7, "7,1-2,2-3,3-4,4-0");
		car.setUpgValuesOrigin(120, 100, 50, 80);
		// Results are truncated: 120 * 1.1^2 = 145.2 gives 145, and level 3 gives 159.7, so 159.
		assertEquals(145, car.iGetSpeedUgraded());
		assertEquals(159, car.iGetSpeedUgradedNext());
		assertEquals(133, car.iGetAccelerateUpgraded());
		assertEquals(146, car.iGetAccelerateUpgradedNext());
		assertEquals(73, car.iGetBrakeUgraded());
		// 50 * 1.1^4 = 73.2 gives 73, and the preview stays 73, so level 4 is the top level.
		assertEquals(73, car.iGetBrakeUgradedNext());
		assertEquals(80, car.iGetSteeringUgraded());
		assertEquals(88, car.iGetSteeringUgradedNext());
		car.doTeeUpgrade(3);
		// Slot 3 goes from 0 to 1, giving steering 80 * 1.1 = 88; slot 7 changes no level in the
		// text.
		car.doTeeUpgrade(7);
		assertEquals(88, car.iGetSteeringUgraded());
		assertEquals("7,1-2,2-3,3-4,4-1", car.createUpgrade_sVaartusSettingutele(7));
	}

	@Test
	public void upgradePriceFollowsTheTypeAndTheLevel() {
		myCar car = new myCar(60);
		car.initCarSettingsByID(8, "8,1-3,2-0,3-1,4-2");
		// Prices are worked out from the levels present at this call, so it has to follow
		// initCarSettingsByID.
		car.initUpgPrices();
		assertEquals(5000, car.getUpgradePrice(0));
		assertEquals(1600, car.getUpgradePrice(1));
		assertEquals(1500, car.getUpgradePrice(2));
		assertEquals(2000, car.getUpgradePrice(3));

		car.initCarSettingsByID(10, "10,1-3,2-0,3-1,4-2");
		car.initUpgPrices();
		// The same level 3 costs 5000 on type 8 but 3000 on type 10.
		assertEquals(3000, car.getUpgradePrice(0));
	}
}
