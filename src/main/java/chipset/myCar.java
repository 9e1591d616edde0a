/*
 * Holds the tuning and upgrade state of the player's car on top of car. It keeps static tables for
 * each car type (turning steps, gear values, upgrade prices) and four upgrade levels: max speed,
 * acceleration, brake and steering. initCarSettingsByID parses a saved upgrade string with
 * dogetUpgradeLevelsByVaartus, turns each level into a multiplier and copies the chosen type's
 * tables into the shared static arrays. createUpgrade_sVaartusSettingutele writes the same format
 * back. Callers read prices from getUpgradePrice, preview current and next values through the
 * iGet...Ugraded methods, and raise a level with doTeeUpgrade. The tables and fSensorJagaja are
 * static, so every instance sees the values of the last car set up.
 */
package chipset;

public class myCar extends car{	
	
	/**
	 * Set by initCarSettingsByID to a per-type base minus 10 per steering level, e.g. type 6 with
	 * steering level 2 gives 350 - 20 = 330; unknown types get a flat 300.
	 */
	public static float fSensorJagaja;
	
	/**
	 * Live turning-step table; indices 0 to 5 are overwritten from the type's fpoordeSammudN table
	 * on setup, and being static it is shared by all instances.
	 */
	protected static float[] fpoordeSammud = {0.00f, 0.02f, 0.013f, 0.005f, 0.0025f, 0.0013f};
	protected static float[] fpoordeSammudKiirusSees = {0.00f, 0.01f, 0.005f, 0.0023f, 0.0002f, 0.0001f};
	/**
	 * Live gear table; setup writes only indices 0 to 5, so entries 6 to 14 keep these zeros, and
	 * entries 6 and 7 of the per-type source tables are never copied here.
	 */
	protected static float[] fKaiguYlekanded = {0.00f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
	/**
	 * This is static and filled from one of upgPrices0 to upgPrices5, depending on autoTyyp. It
	 * stays all zero until initUpgPrices or a type-5 setup runs.
	 */
	private static int[] upgPrices = {0,0,0,0, 0,0,0};
	/**
	 * Price multipliers indexed by upgrade kind, in the order 0 max speed, 1 acceleration, 2
	 * brake, 3 steering that getUpgradePrice uses.
	 */
	private static float[] upgPriceKoef = {1f, 0.8f, 0.5f, 0.5f};
	
	private static float[] fpoordeSammud0 = {0.00f, 0.02f, 0.007f, 0.002f, 0.0008f, 0.0006f};
	private static float[] fpoordeSammudKiirusSees0 = {0.00f, 0.0001f, 0.0001f, 0.0001f, 0.0001f, 0.0001f};
	private static float[] fKaiguYlekanded0 = {0.00f, 0.02f, 0.03f, 0.04f, 0.05f, 0.06f, 0.06f, 0.055f};
	private static int[] upgPrices0 = {1000,2000,2500,3000, 0,0,0};
	
	private static float[] fpoordeSammud1 = {0.00f, 0.02f, 0.008f, 0.003f, 0.0022f, 0.0008f};
	private static float[] fpoordeSammudKiirusSees1 = {0.00f, 0.0003f, 0.0003f, 0.0003f, 0.0003f, 0.0002f};
	private static float[] fKaiguYlekanded1 = {0.00f, 0.02f, 0.03f, 0.04f, 0.06f, 0.07f, 0.06f, 0.055f};
	private static int[] upgPrices1 = {1500,2500,3000,3500, 0,0,0};

	private static float[] fpoordeSammud2 = {0.00f, 0.02f, 0.006f, 0.003f, 0.002f, 0.001f};
	private static float[] fpoordeSammudKiirusSees2 = {0.00f, 0.0003f, 0.0003f, 0.0003f, 0.0003f, 0.0002f};
	private static float[] fKaiguYlekanded2 = {0.00f, 0.02f, 0.04f, 0.06f, 0.07f, 0.09f, 0.0f, 0.0f};
	private static int[] upgPrices2 = {3000,4000,5000,6000, 0,0,0};
	
	private static float[] fpoordeSammud3 = {0.00f, 0.02f, 0.011f, 0.004f, 0.002f, 0.0008f};
	private static float[] fpoordeSammudKiirusSees3 = {0.00f, 0.0003f, 0.0003f, 0.0003f, 0.0003f, 0.0003f};
	private static float[] fKaiguYlekanded3 = {0.00f, 0.02f, 0.03f, 0.04f, 0.06f, 0.075f, 0.06f, 0.055f};
	private static int[] upgPrices3 = {2000,3000,4000,5000, 0,0,0};	

	private static float[] fpoordeSammud4 = {0.00f, 0.02f, 0.01f, 0.005f, 0.0025f, 0.0006f};
	private static float[] fpoordeSammudKiirusSees4 = {0.00f, 0.01f, 0.005f, 0.002f, 0.001f, 0.0002f};
	private static float[] fKaiguYlekanded4 = {0.00f, 0.02f, 0.03f, 0.04f, 0.05f, 0.08f, 0.08f, 0.09f};
	private static int[] upgPrices4 = {750,1500,2250,3000, 0,0,0};	
	
	private static float[] fpoordeSammud5 = {0.00f, 0.02f, 0.01f, 0.005f, 0.0025f, 0.0006f};
	private static float[] fpoordeSammudKiirusSees5 = {0.00f, 0.01f, 0.005f, 0.002f, 0.001f, 0.0002f};
	private static float[] fKaiguYlekanded5 = {0.00f, 0.02f, 0.03f, 0.04f, 0.05f, 0.08f, 0.08f, 0.09f};
	private static int[] upgPrices5 = {750,1500,2250,3000, 0,0,0};	
	
	
	//*********myCar's spetsiifsed väärtused*********
	public float 	ratasVEX, 	//ratta vektori x-koord
					ratasVEY,	//ratta vektori y-koord
					ratasVEZ;	//ratta vektori z-koord	
	
	/**
	 * Private and only changed in this class by doUpdateCrashSammud.
	 */
	private float fCrashXSamm = 0f, fCrashXNurk = 0f;
	
    protected int iKaike = 5;
    /**
     * These defaults match types 9 and 10 with no upgrades; initCarSettingsByID replaces them.
     */
    protected float fpidurdusKoef = 0.995f;
    
    protected float AutoKiirusPiiraja = 0.124f;
    /**
     * Indexed by garage id from 0 to 8; ids 0 to 4 give 0 and an id outside 0 to 8 throws in
     * setEsiZ.
     */
    private float[] fesiZid = {0f, 0f, 0f, 0f, 0f, 1.2f, 1.38f, 1.4f, 1.25f};
    public float fEsiZ = 3.0f;
    
    /**
     * Upgrade levels; getUpgradePrice reads upgPrices at the level, so a level of 4 to 6 costs 0
     * and a level of 7 or more throws there.
     */
    private int iUpgradeMaxSpeed = 0;
    private int iUpgradeAccelerate = 0;
	private int iUpgradeBrake = 0;
	private int iUpgradeSteering = 0;
	
	/**
	 * Base values from setUpgValuesOrigin; the iGet...Ugraded methods scale them by 1.1 per
	 * upgrade level.
	 */
	private int iSpeed = 0;
	private int iAccelerateValue = 0;
	private int iBrakeValue = 0;
	private int iSteeringValue = 0;
	private int iUpradePriceYhik =1000;
	
	public myCar(float VisibilityKaugus){
		super(VisibilityKaugus);	
		}
	
	public void setEsiZ(int iGaraazID){
		fEsiZ = fesiZid[iGaraazID];
	}
		
	public float getCrashXSamm(){
		return fCrashXSamm;
	}
	
	public float getCrashXNurk(){
		return fCrashXNurk;
	}
	
	/**
	 * Multiplies both crash values by fKoef on each call, so a factor below 1 makes them decay
	 * geometrically: 0.5 applied twice leaves a quarter.
	 */
	public void doUpdateCrashSammud (float fKoef){
		fCrashXSamm *= fKoef;
		fCrashXNurk *= fKoef;
		
	}
	
	public int getUpgradeMaxSpeed(){
		return iUpgradeMaxSpeed;
	}
	public int getUpgradeKiirendus(){
		return iUpgradeAccelerate;
	}
	public int getUpgradePidurid(){
		return iUpgradeBrake;
	}
	public int getUpgradeRool(){
		return iUpgradeSteering;
	}
	
	/**
	 * Sets the levels directly with no range check; getUpgradePrice needs each to stay within 0 to
	 * 6.
	 */
	public void setUpgradeMuutujad(int iMaxSpeed, int iKiirendus, int iPidurdus, int iRool){
		iUpgradeMaxSpeed = iMaxSpeed;
		iUpgradeAccelerate = iKiirendus;
		iUpgradeBrake = iPidurdus;
		iUpgradeSteering = iRool;
	}
	
	public void setUpgValuesOrigin(int iSpeedv, int iAccer, int iBrake, int iSteering){
		iAccelerateValue = iAccer;
		iSpeed = iSpeedv;
		iBrakeValue = iBrake;
		iSteeringValue = iSteering;
	}
	
	public int iGetAcceleration(){
		return iAccelerateValue;
	}
	
	public int iGetSpeed(){
		return iSpeed;
	}
	
	public int  iGetBrake(){
		return iBrakeValue;
	}
	
	public int iGetSteering(){
		return iSteeringValue;
	}
	
	/**
	 * Scales the base speed by 1.1 to the power of the level and truncates: base 100 at level 2
	 * gives 100 * 1.21 = 121.
	 */
	public int iGetSpeedUgraded(){
		float fU =1;
		for (int i=0; i < iUpgradeMaxSpeed; i++){
			fU = fU * 1.1f;
		}
		int iRet = (int)(iSpeed * fU);
		
		return iRet;
	}
	
	/**
	 * Value after one more upgrade: adds one extra 1.1 factor while the level is below 4, so at
	 * level 4 or more it equals iGetSpeedUgraded, e.g. base 100 at level 1 shows 121 instead of
	 * 110.
	 */
	public int iGetSpeedUgradedNext(){
		float fU =1;
		for (int i=0; i < iUpgradeMaxSpeed; i++){
			fU = fU * 1.1f;
		}
		if (iUpgradeMaxSpeed<4) fU = fU * 1.1f;
		
		
		int iRet = (int)(iSpeed * fU);
		
		return iRet;
	}

	/**
	 * Same 1.1-per-level rule as iGetSpeedUgraded, applied to the base steering value.
	 */
	public int iGetSteeringUgraded(){
		float fU =1;
		for (int i=0; i < iUpgradeSteering; i++){
			fU = fU * 1.1f;
		}
		int iRet = (int)(iSteeringValue * fU);	
		
		return iRet;
	}
	
	/**
	 * Preview with one extra 1.1 factor only while the steering level is below 4.
	 */
	public int iGetSteeringUgradedNext(){
		float fU =1;
		for (int i=0; i < iUpgradeSteering; i++){
			fU = fU * 1.1f;
		}		
		if (iUpgradeSteering<4) fU = fU * 1.1f;
		
		int iRet = (int)(iSteeringValue * fU);	
		
		return iRet;
	}	
	
	/**
	 * Same 1.1-per-level rule applied to the base brake value.
	 */
	public int iGetBrakeUgraded(){
		float fU =1;
		for (int i=0; i < iUpgradeBrake; i++){
			fU = fU * 1.1f;
		}
		int iRet = (int)(iBrakeValue * fU);	
		
		return iRet;
	}
	
	public int iGetBrakeUgradedNext(){
		float fU =1;
		for (int i=0; i < iUpgradeBrake; i++){
			fU = fU * 1.1f;
		}		
		if (iUpgradeBrake<4) fU = fU * 1.1f;
		
		int iRet = (int)(iBrakeValue * fU);	
		
		return iRet;
	}	
	
	/**
	 * Same 1.1-per-level rule applied to the base acceleration value; the next-level variant below
	 * adds one more factor below level 4.
	 */
	public int iGetAccelerateUpgraded(){
		float fU =1;
		for (int i=0; i < iUpgradeAccelerate; i++){
			fU = fU * 1.1f;
		}
		int iRet = (int)(iAccelerateValue * fU);	
		
		return iRet;
	}
	
	public int iGetAccelerateUpgradedNext(){
		float fU =1;
		for (int i=0; i < iUpgradeAccelerate; i++){
			fU = fU * 1.1f;
		}
		if (iUpgradeAccelerate<4) fU = fU * 1.1f;
		int iRet = (int)(iAccelerateValue * fU);	
		
		return iRet;
	}
	
	/**
	 * Looks up the level of the chosen kind and multiplies upgPrices[level] by that kind's
	 * upgPriceKoef, truncating. With type 5 prices, acceleration at level 1 costs 0.8 * 2000 =
	 * 1600. An iNuppStatus outside 0 to 3 leaves level at 0 but then throws on upgPriceKoef.
	 */
	public int getUpgradePrice(int iNuppStatus){
				//iNuppStatus {0=maxspeed, 1=acceleration, 2=brake, 3=steering}
		int iRet =  0;
		int level =0;
		
		switch (iNuppStatus){
		case (0):
			  level = iUpgradeMaxSpeed;
			  break;
		case (1):
			  level = iUpgradeAccelerate;
			  break;
		case (2):
			  level = iUpgradeBrake;
			  break;	  
		case (3):
			  level = iUpgradeSteering;
			  break;
		
		}
		
		iRet = (int)(upgPriceKoef[iNuppStatus] * upgPrices[level]);
		
		System.out.println("");
		
		return iRet;
		
	}
	
	
	/**
	 * Gives the same key that getUpgVotiByVaartus derives from a value string whose first field is
	 * iAuto.
	 */
	public String getUpgCarVoti(int iAuto){
		String s = "upgrade"+Integer.toString(iAuto);
		return s;
	}
	
	
	/**
	 * Prefixes the text before the first comma with upgrade, so 16,1-4,2-4,3-0,4-0 gives
	 * upgrade16; a string without commas is used whole, and a null input is caught and yields an
	 * empty string.
	 */
	public String getUpgVotiByVaartus(String sVaartus){
		//16,1-4,2-4,3-0,4-0
		String sVoti = "";
		
		try{
			String[] element = sVaartus.split(",");
			sVoti = "upgrade"+element[0];
		}
		catch (Exception e) {
			System.out.println("L55 viga getUpgVotibyV"+e.getMessage());
		}
		return sVoti;
	}
	
	
	
	//upgrade sõne loomine
	public String createUpgrade_sVaartusSettingutele(int iGaraaziAuto){
		//16,1-4,2-4,3-0,4-0
		String sVaartus = "";
		
		System.out.println("L55 createUpgrade_sVaartusSettingutele hakkas iGaraaiauto:"+iGaraaziAuto+" maxSpeed="+iUpgradeMaxSpeed);
		
		try{	
			// Builds the format that dogetUpgradeLevelsByVaartus reads: car id, then kind-level
			// pairs numbered 1 to 4; id 7 with levels 2, 1, 0, 3 gives 7,1-2,2-1,3-0,4-3.
			sVaartus = Integer.toString(iGaraaziAuto)+",";
			sVaartus += "1-";
			sVaartus += Integer.toString(this.iUpgradeMaxSpeed);
			sVaartus += ",2-";
			sVaartus += Integer.toString(this.iUpgradeAccelerate);
			sVaartus += ",3-";
			sVaartus += Integer.toString(this.iUpgradeBrake);
			sVaartus += ",4-";
			sVaartus += Integer.toString(this.iUpgradeSteering);
		}
		catch (Exception e){
			System.out.println("L55 error getUpdatevaartus"+e);
		}	
		
		
		System.out.println("L55 createUpgrade_sVaartusSettingutele tagastab:"+sVaartus);
		return sVaartus;
	}
	
	
	/**
	 * Parses that format into autoID and the four levels, taking each level after the dash of
	 * fields 1 to 4 in order. Only the first field is trimmed, so a space in another field fails
	 * parsing. Any exception is caught and printed: fields assigned before the failure stay
	 * changed and the rest keep their old values. sVoti is only logged.
	 */
	public void dogetUpgradeLevelsByVaartus(String sVaartus){
		
		try {
			String sVoti = getUpgVotiByVaartus(sVaartus);
			System.out.println("L58 getUpgradeLevelsByVaartus F0 voti://"+sVoti+"// vaartus:"+sVaartus);	
			String[] elements = sVaartus.split(",");	
			System.out.println("L55 F1 element0=("+elements[0]+")len:"+elements[0].length());
			autoID = Integer.parseInt(elements[0].trim());
			System.out.println("L55 F2");
			iUpgradeMaxSpeed = Integer.parseInt(elements[1].split("-")[1]);
			iUpgradeAccelerate = Integer.parseInt(elements[2].split("-")[1]);
			System.out.println("L58 F4 iUpgradeAccelerate="+iUpgradeAccelerate);	
			
			iUpgradeBrake = Integer.parseInt(elements[3].split("-")[1]);
			System.out.println("L58 F4 iUpgradeBrake="+iUpgradeBrake);
			
			String[] element = elements[4].split("-");
			iUpgradeSteering = Integer.parseInt(element[1]);
			System.out.println("L58 F4 iUpgradeSteering="+iUpgradeSteering+" kuigi element[1] oli : "+element[1]);
			
		} catch (Exception e) {
            System.out.println("L58 Error sVotmega "+e.getMessage());
		}
		
	}
	
	/**
	 * Returns a label followed by the level of the chosen kind, e.g. SPEED2; values outside 0 to 3
	 * give an empty string.
	 */
	public String sGetMidaUpgradeti(int iMidaUpgradeda){
		
		String sRet="";
		
		switch (iMidaUpgradeda){
		case 0:
			sRet = "SPEED"+Integer.toString(iUpgradeMaxSpeed);
			break;
		case 1:
			sRet = "kiirendus"+Integer.toString(iUpgradeAccelerate);
			break;
		case 2:
			sRet = "pidur"+Integer.toString(iUpgradeBrake);
			break;
		case 3:
			sRet = "rool"+Integer.toString(iUpgradeSteering);
			break;
		}
		
		return sRet;
	}
	
	/**
	 * Raises one level by one, using the same 0 to 3 kind order as getUpgradePrice; other values
	 * change nothing.
	 */
	public void doTeeUpgrade(int iMidaUpgradeda){
		switch (iMidaUpgradeda){
			case 0:
				iUpgradeMaxSpeed++;
				break;
			case 1:
				iUpgradeAccelerate++;
				break;
			case 2:
				iUpgradeBrake++;
				break;
			case 3:
				iUpgradeSteering++;
				break;
			}
	}
	
	//upgrade väärtus
		public int getUpgValue(int iNuppStatus){
			// Uses a 1-based kind order, unlike getUpgradePrice: 1 returns the speed limit in
			// thousandths, 2 to 4 a fixed 50 and anything else 0.
			int iRet = 0;
			switch (iNuppStatus){
			case (1):
				  iRet = getKiirusPiiraja();
				  break;
			case (2):
				  iRet = 50;
				  break;
			case (3):
				  iRet = 50;
				  break;
			case (4):
				  iRet = 50;
				  break;
			}
			
			return iRet;
		}

		public int getKiirusPiiraja(){
			// Speed limit in thousandths, truncated: a type 7 car with no speed upgrades has 0.17
			// and returns 170.
			return (int)(AutoKiirusPiiraja * 1000);
		}
		/**
		 * Types 6 to 10 need this call, because their branches in initCarSettingsByID leave
		 * upgPrices untouched; it copies all seven entries.
		 */
		public void initUpgPrices(){
			for (int i=0; i < upgPrices.length; i++){
				// Types 5 to 10 map to upgPrices0 to upgPrices5. Any other type leaves upgPrices
				// unchanged.
				switch (autoTyyp){
				case (5):
					upgPrices[i] = upgPrices0[i];
					break;
				case(6):
					upgPrices[i] = upgPrices1[i];
					break;
				case(7):
					upgPrices[i] = upgPrices2[i];
					break;
				case(8):
					upgPrices[i] = upgPrices3[i];
					break;	
				case(9):
					upgPrices[i] = upgPrices4[i];
					break;					
				case(10):
					upgPrices[i] = upgPrices5[i];
					break;
				}
				
			}
		}
		
	/**
	 * Sets autoID and autoTyyp to id, then parses the upgrade string. Parsing overwrites autoID
	 * with the string's first field unless it fails before that; only type 5 sets autoID back to
	 * id afterwards.
	 */
	public void initCarSettingsByID(int id, String sUpradeVaartus){
		
		autoID = id;
		autoTyyp = id;
		float fUkiirus = 1f;
		int i = 0;
		
		dogetUpgradeLevelsByVaartus(sUpradeVaartus);		

		// Max speed multiplier is 1.1 per level, so level 2 gives 1.21.
		float fUMaxKiirus = 0f;
		fUMaxKiirus += 1f;
		for (i=0; i < iUpgradeMaxSpeed; i++){
			fUMaxKiirus = fUMaxKiirus *1.1f;
		}
		
		
		float fUKiirendus = 0f;
		fUKiirendus += 1f;
		for (i=0; i < iUpgradeAccelerate; i++){
			// Acceleration gains 5% per level: level 1 turns type 5's slot 2 value 0.03 into
			// 0.0315.
			fUKiirendus = fUKiirendus *1.05f;
		}

		float fUPidurid = 0f;
		fUPidurid += 1f;
		for (i=0; i < iUpgradeBrake; i++){
			// Two brake levels on type 5 give 0.998 * 0.994009, about 0.992.
			fUPidurid = fUPidurid *0.997f;
		}

		// Steering lowers the sensor base by 10 per level.
		int iUSteering = 0;
		for (i=0; i < iUpgradeSteering; i++){
			iUSteering = iUSteering - 10;
		}		
		
		
		float fUAcc;
		// Walks the six table slots: slots 0 to 4 are scaled by the acceleration multiplier and
		// slot 5 by the speed multiplier. fUkiirus becomes the speed multiplier only at i == 5, so
		// AutoKiirusPiiraja, rewritten on every pass, ends as its base times the speed multiplier.
		for (i=0; i<6; i++){

				if (i==5){
					fUkiirus = fUMaxKiirus;
				}
				
				if (i<5){
					fUAcc = fUKiirendus;
				} else {
					fUAcc = 1f;
				}
			
			
			switch (id){
			case (5): 
				fpidurdusKoef = 0.998f * fUPidurid;
				AutoKiirusPiiraja = 0.1f * fUkiirus;
				fSensorJagaja  = iUSteering+400;
			    fpoordeSammud[i] = fpoordeSammud0[i];
			    fpoordeSammudKiirusSees[i] = fpoordeSammudKiirusSees0[i];
			    if (i==5){
			    	// Type 5 with speed level 2: 0.06 * 1.21 = 0.0726 in slot 5, and
			    	// AutoKiirusPiiraja ends at 0.1 * 1.21 = 0.121.
			    	fKaiguYlekanded[i] = fKaiguYlekanded0[i] * fUkiirus;
			    } else {
			    	fKaiguYlekanded[i] = fKaiguYlekanded0[i] * fUAcc;
			    }
				
			    autoID = id;
				autoTyyp = id;					
				
				// Copies only prices 0 to 5; index 6 keeps whatever it held.
				upgPrices[i] = upgPrices0[i];
				
				break;				
			case (6): 
				fpidurdusKoef = 0.998f * fUPidurid;
				AutoKiirusPiiraja = 0.13f * fUkiirus;
				fSensorJagaja  = iUSteering+350;
			    fpoordeSammud[i] = fpoordeSammud1[i];
			    fpoordeSammudKiirusSees[i] = fpoordeSammudKiirusSees1[i];
			    if (i==5){
			    	fKaiguYlekanded[i] = fKaiguYlekanded1[i] * fUkiirus;
			    } else {
			    	fKaiguYlekanded[i] = fKaiguYlekanded1[i] * fUAcc;
			    }
			    System.out.println("L62 kiiruspiiraja ["+i+"]"+AutoKiirusPiiraja+" fUk:"+fUkiirus);
			    break;
			 
			case (7):
				fpidurdusKoef = 0.998f * fUPidurid;
				AutoKiirusPiiraja = 0.17f* fUkiirus;
				fSensorJagaja  = iUSteering+330;
			    fpoordeSammud[i] = fpoordeSammud2[i];
			    fpoordeSammudKiirusSees[i] = fpoordeSammudKiirusSees2[i];
			    if (i==5){
			    	fKaiguYlekanded[i] = fKaiguYlekanded2[i] * fUkiirus;
			    } else {
			    	fKaiguYlekanded[i] = fKaiguYlekanded2[i] * fUAcc;
			    }
			    break;
				
			case (8): 
				fpidurdusKoef = 0.998f * fUPidurid;
				AutoKiirusPiiraja = 0.14f * fUkiirus;
				fSensorJagaja  = iUSteering+350;
			    fpoordeSammud[i] = fpoordeSammud3[i];
			    fpoordeSammudKiirusSees[i] = fpoordeSammudKiirusSees3[i];
			    if (i==5){
			    	fKaiguYlekanded[i] = fKaiguYlekanded3[i] * fUkiirus;
			    } else {
			    	fKaiguYlekanded[i] = fKaiguYlekanded3[i] * fUAcc;
			    } 			     
			    break;
				
			case (9): 
				fpidurdusKoef = 0.995f * fUPidurid;
				AutoKiirusPiiraja = 0.124f * fUkiirus;
				fSensorJagaja  = iUSteering+300;
			    fpoordeSammud[i] = fpoordeSammud4[i];
			    fpoordeSammudKiirusSees[i] = fpoordeSammudKiirusSees4[i];
			    
			    // Types 9 and 10 copy gear values unscaled, so for them upgrades change only the
			    // speed limit, brake factor and sensor value.
			    fKaiguYlekanded[i] = fKaiguYlekanded4[i];				    
			    break;	

			case (10): 
				fpidurdusKoef = 0.995f * fUPidurid;
				AutoKiirusPiiraja = 0.124f * fUkiirus;
				fSensorJagaja  = iUSteering+300;
			    fpoordeSammud[i] = fpoordeSammud5[i];
			    fpoordeSammudKiirusSees[i] = fpoordeSammudKiirusSees5[i];
			    
			    fKaiguYlekanded[i] = fKaiguYlekanded5[i];				    
			    break;				
			   
				// Any other id ignores all upgrade multipliers and uses the type 10 tables with
				// fixed brake, speed and sensor values.
				default:
					 fpidurdusKoef = 0.995f;
					 AutoKiirusPiiraja = 0.124f;
					 fSensorJagaja  = 300f; 
				     fpoordeSammud[i] = fpoordeSammud5[i];
				     fpoordeSammudKiirusSees[i] = fpoordeSammudKiirusSees5[i];
				     
				     fKaiguYlekanded[i] = fKaiguYlekanded5[i];				     
				     

				     break;	
					
			}			
			
			
		}
		
		
		
	}

	
	
}
