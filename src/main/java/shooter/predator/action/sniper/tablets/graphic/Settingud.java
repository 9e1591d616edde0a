/*
 * Static helpers that store typed settings as text in the app's default SharedPreferences and
 * parse them back. Each setter converts its value with toString and writes it with commit, and
 * only prints a message if that fails. Each getter reads the string and parses it, returning a
 * default when the key is absent or the parse fails. A key should be written and read through the
 * same type's pair of methods, because every stored form is plain text.
 */
package shooter.predator.action.sniper.tablets.graphic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Settingud {

	Boolean bmuutusiOli = false; // Seda saab kontrollida kas muudeti midagi
									// seadetes

	// ++++++++++++++++++++++++++++++ Preferenced
	// ++++++++++++++++++++++++++++++

	/**
	 * SetPrefString
	 * -------------------------------------------
	 * Salvestab stringi vaikimisi SharedPreferences'isse.
	 * 
	 */
	static public void SetPrefString(String Voti, String Vaartus, Context Con) {

		try {
			SharedPreferences sharedPrefs = PreferenceManager
					.getDefaultSharedPreferences(Con);
			// commit writes synchronously before returning, and any exception is swallowed, so a
			// failed save only prints a line.
			sharedPrefs.edit().putString(Voti, Vaartus).commit();
		} catch (Exception e) {
			System.out.println("Setoptions viga");
		}

	}

	/**
	 * SetPrefBoolean
	 * -------------------------------------------
	 * Salvestab boolean'i stringina vaikimisi SharedPreferences'isse.
	 * 
	 */
	static public void SetPrefBoolean(String Voti, boolean bVaartus, Context Con) {

		try {
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(Con);
					// Stored as the text "true" or "false", which GetPrefBoolean parses back.
					sharedPrefs.edit().putString(Voti, Boolean.toString(bVaartus)).commit();
		} catch (Exception e) {
			System.out.println("Setoptions viga");
		}

	}
	
	
	
	public static boolean GetPrefBoolean(String Voti, Context Con) {
		boolean bRet = false;

		try {

			// Boolean.valueOf gives true only for "true" in any letter case, and an absent key
			// reads as "false", so the result is false.
			bRet = Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(Con).getString(Voti, "false"));

		} catch (Exception e) {
			// A key stored under a non-string type makes getString throw ClassCastException, which
			// is caught here, so false is returned.
			System.out.println("Probleem GetPrefInt voti " + Voti
					+ " : " + e.getMessage());
		}

		return bRet;
	}

	/**
	 * SetPrefInt
	 * -------------------------------------------
	 * Salvestab int'i stringina vaikimisi SharedPreferences'isse.
	 * 
	 */
	static public void SetPrefInt(String Voti, int Vaartus, Context Con) {

		try {
			SharedPreferences sharedPrefs = PreferenceManager
					.getDefaultSharedPreferences(Con);
			sharedPrefs.edit().putString(Voti, Integer.toString(Vaartus))
					.commit();
		} catch (Exception e) {
			System.out.println("Setoptions viga");
		}

	}

	/**
	 * SetPrefFloat
	 * -------------------------------------------
	 * Salvestab float'i stringina vaikimisi SharedPreferences'isse.
	 * 
	 */
	static public void SetPrefFloat(String Voti, float Vaartus, Context Con) {

		try {
			SharedPreferences sharedPrefs = PreferenceManager
					.getDefaultSharedPreferences(Con);
			sharedPrefs.edit().putString(Voti, Float.toString(Vaartus))
					.commit();
		} catch (Exception e) {
			System.out.println("Setoptions viga");
		}

	}

	public static String GetPrefString(String Voti, Context Con) {
		// "N/A" is returned only when the lookup throws, because an absent key already yields "0"
		// from the getString default.
		String Ret = "N/A";

		try {

			Ret = PreferenceManager.getDefaultSharedPreferences(Con).getString(
					Voti, "0");

		} catch (Exception e) {
			System.out.println("Probleem GetPrefInt voti " + Voti
					+ " : " + e.getMessage());
		}

		return Ret;
	}

	public static int GetPrefInt(String Voti, Context Con) {
		int Ret = 0;

		try {

			// An absent key parses "0", while text such as "abc" throws NumberFormatException and
			// Ret keeps 0.
			Ret = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(
					Con).getString(Voti, "0"));

		} catch (Exception e) {
			System.out.println("T55 GetPrefInt voti " + Voti
					+ " : " + e.getMessage());
		}

		return Ret;
	}

	public static float GetPrefFloat(String Voti, Context Con, float fDefaultValue) {
		float Ret = fDefaultValue;

		try {

			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(Con);

			// The default is turned into text so that a missing key parses back to fDefaultValue,
			// e.g. 1.5f becomes "1.5" and returns 1.5f.
			Ret = Float.parseFloat(sharedPrefs.getString(Voti,
					Float.toString(fDefaultValue)));

		} catch (Exception e) {
			System.out.println("Probleem GetPrefInt voti " + Voti
					+ " : " + e.getMessage());
		}

		return Ret;
	}

	public static int GetPrefInt(String Voti, String sPuuduvVaartus, Context Con) {
		int Ret;

		try {

			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(Con);

			Ret = Integer.parseInt(sharedPrefs.getString(Voti, sPuuduvVaartus));

		} catch (Exception e) {
			System.out.println("Probleem GetPrefInt voti " + Voti
					+ " : " + e.getMessage());
			// sPuuduvVaartus is both the getString default and this fallback, so it must itself be
			// a decimal integer string, since this parse has no handler around it.
			Ret = Integer.valueOf(sPuuduvVaartus);

		}

		return Ret;
	}

	public static int GetPrefInt(String Voti, int iPuuduvVaartus, Context Con) {
		int Ret = iPuuduvVaartus;

		try {

			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(Con);

			// This uses the same round trip as GetPrefFloat: a missing key reads back
			// iPuuduvVaartus, and a failed parse leaves Ret at that default.
			Ret = Integer.parseInt(sharedPrefs.getString(Voti,
					Integer.toString(iPuuduvVaartus)));

		} catch (Exception e) {
			System.out.println("Probleem GetPrefInt voti " + Voti
					+ " : " + e.getMessage());

		}

		return Ret;
	}

}
