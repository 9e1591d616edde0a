/*
 * Simulates one traffic car relative to the player's car: x is its sideways position across four
 * lane positions, z its distance along the road from the player, and fkiirus a per-step speed. A
 * caller runs do_Soidab once per step, which moves z, advances any running lane change,
 * acceleration, braking or straight-driving countdown, and returns false once the car should be
 * dropped. restart picks a new type, lane, speed and start position from the per-type and per-lane
 * tables, and turns the car into a police-type car if askPolice was called before it. The
 * collision methods set a sideways step fXSamm and start a lane change that carries it out, while
 * setCrashed stops acceleration and starts the crash countdown. A fixed set of timestamped slots
 * limits how often the same ID is accepted by Ytle.
 */
package chipset;

import java.util.Random;

public class car {

	/**
	 * Sideways position; the four lane positions are in autodeX, and doKorrigeeriKylgPorge holds
	 * it inside xAarMiinus..xAarPluss.
	 */
	public float x;
	protected float x1, x2;
	public float y;
	/**
	 * Distance from the player along the road; do_Soidab changes it every step and drops the car
	 * once it passes the limits there.
	 */
	public float z;
	protected float z1, z2;
	/**
	 * getKasHeliSees reports true for any non-zero value.
	 */
	public int HELI_RIDA = 0;
	public boolean bCrashedBetooni = false;
	
	
	/**
	 * setAvariiNurgad fills these three from the impact strength; X is clamped at -48, Y at ±15
	 * and Z at ±23.
	 */
	public float fAvariiNurkXkalleettetaha = 0; // korrigeeritav nihe
	public float fAvariiNurkYvasakuleparemale = 0;
	public float fAvariiNurkZkallevasakparem = 0;
	
	/**
	 * Set by setNurgadSodi and doSetAvariiKalleEtteTaha, and cleared only by doAvariiNurgadReset
	 * and restart.
	 */
	public boolean bAvariVasakNurkSodi = false;
	public boolean bAvariiParemNurkSodi = false;
	
	public float fAvariiKiirusEdasi = 0;
	public float fAvariiKiirusTagasi = 0;
	public float fAvariiKiirusKylgsuunas = 0;
	
	/**
	 * doSetAvariiKalleEtteTaha sets this to 10, and doAvariiKaldeSammud shrinks it by 3% per step
	 * for 60 steps, ending near 10*0.97^60 ≈ 1.6.
	 */
	public float fAvariiNurkKalleEtteTaha = 0; // korrigeeritav nihe
	
	private int iSammeTehaAvariiNurgal = 0;
	private int iSammeTehaAvariiNurgalMax = 60;
	
	public int KETSI_HELIRIDA = 0;
	
	/**
	 * Set to 600 when some lane changes finish; setSoidaOtse and restart reset it to 0.
	 */
	public int iOtseSoita = 0;
	/**
	 * While set, SetNewSuundRnd and restart take the lane from iSundRida; restart clears the flag
	 * after using it.
	 */
	private boolean bSundRida = false;
	
	public boolean bTestAuto = false;
	private int iSundRida = 0;
	private float fNurkPoordeSamm = 0;
	
	public boolean bTEST = false;
	
	/**
	 * Scales how far z moves per step in do_Soidab.
	 */
	private float fKiirusKoef = 1f;
	/**
	 * setVasakpoolneLiiklus(true) clears this and makes lanes 0 and 1 the oncoming ones.
	 */
	public boolean bLiiklusParempoolne = true;
	/**
	 * Number of slots in ytlemised; lHeliKestus is how long, in milliseconds, a slot stays taken.
	 */
	private int iYTlemisiMax = 10;
	private long lHeliKestus = 2000;
	
	private long lHeliKestusDefault = 2000;
	
	private int iReavahetus = 0;
	
	private String sSelgitus;
	
	private boolean bcloseup = false;

	private int iCrashiaID = 0;
	
	/**
	 * Blinker cycle: doSuunakaRelee counts iVilkujaSammeTeha 4,3,2,1,0 and wraps, and
	 * bGetKasSuunakatesVool is true only above 2, so on 2 of every 5 calls.
	 */
	private int iVilkujaSammeMax = 4;
	private int iVilkujaSammeTehaPooled = 2;
	private int iVilkujaSammeTeha = 0;
	
	private boolean bOhukadSees = false;
	public boolean bVasakSuundSees = false;
	public boolean bParemSuundSees = false;

	/**
	 * setCrashed(true) loads the counter with 400 when x < 0 and with 1200 otherwise; do_Soidab
	 * counts it down while crashed and drops the car at 0.
	 */
	private int iCrashCounterMax = 1200;
	private int iCrashCounterSuund1 = 400;
	private int iCrashCounter = iCrashCounterMax;
	public boolean bOtse = false;
	public boolean bOtseSoitLaksValja = false;
	private int iSammeTehaOtse = 0;
	
	/**
	 * GetEesoitevZ offsets z by this many units.
	 */
	private float AutodeZPikivaheMin = 4f;
	
	/**
	 * Set in restart from AutodeMaxKiirused[autoTyyp] plus a random 0..0.04.
	 */
	private float fMyMaxKiirus = 0f;
	
	/**
	 * Lowest starting speed in restart; set_ReduceKiirusBy also uses it as the threshold for
	 * slowing.
	 */
	private float fMyMinKiirus = 0.01f;
	
	private int iMoodaSoidetavaID = -1;
	
	private float fMoodaSoidetavaKiirus = 0;
	private int iMaxAutoTyype = 8;
	
	private boolean bPunaneAutoTagant = false;
	/**
	 * Per-step braking multipliers: 20 weak steps leave 0.998^20 ≈ 96% of the speed, and 30 strong
	 * steps leave 0.987^30 ≈ 67%.
	 */
	private float fPidurduskoefNork = 0.998f;
	private float fPidurduskoefTugev = 0.987f;
	
	private int iPidurdabStatud = 0;
	private int iPidurSammeTeha = 0;
	
	public boolean bPidurdab= false;
	public boolean bTugevPidurdus = false;
	
	public boolean bReaVahetusTehtud = false;
	public int iRandID = 0;
	private float fPidurkoef = 1f;
	public boolean bKiirendab = false;
	
	private float fKiirendusKoef = 1f;
	public boolean bOhtlik = false;

	/**
	 * Indexed by autoTyyp, like the acceleration factors below, which setKiirendamine loads into
	 * fKiirendusKoef.
	 */
	private float AutodeMaxKiirused[] = {0.14f, 0.11f, 0.09f, 0.105f, 0.115f, 0.1f, 0.12f, 0.21f, 0.13f, 0.15f, 0.1f}; 
	private float AutodeKiirendused[] = {1.02f, 1.0008f, 1.0005f, 1.0011f, 1.0012f, 1.0010f, 1.0011f, 1.0018f, 1.0011f, 1.003f, 1.003f};
	
	/**
	 * Indexed by autoTyyp in getTyypnimi.
	 */
	private String tyybiNimi[] = {"kollane", "sinine", "tnt", "kirsipunane", "flex", "elektri",
			"focus", "bmw", "yaris"};
	
	/**
	 * Indexed by autoID in getMass.
	 */
	private float AutodeMassid[] = {1.2f, 1.5f, 3.0f, 1.2f, 1.3f, 0.7f, 1.0f, 1.3f, 0.8f, 0.7f};
	
	/**
	 * Indexed by Suund in restart to scale the starting speed.
	 */
	private float AutoKiirusKoefitsendidRidadel[] = {0.85f, 1.25f, 0.95f, 0.85f, 0.8f, 0.9f};
	
	/**
	 * Indexed by autoTyyp in doKiirendusPealeReavahetust; each value is passed to
	 * set_ReduceKiirusBy as a per-step multiplier.
	 */
	private float AutoMoodasoiduKiirenduskoef[] = {1, 1.0015f, 1.0010f, 1.0030f, 1.0010f, 1.0010f,
		1.0015f, 1.0015f, 1.0015f, 1.0012f};
	
	/**
	 * Per-lane speed bounds used by doKorrigeeriKiirust; each restart rebuilds
	 * AutoMaxKiirusedRidadel as the Orig value plus a random 0..0.08.
	 */
	private float AutoMinimumKiirusedRidadel[] = {0.04f, 0.08f, 0.08f, 0.04f};
	private float AutoMaxKiirusedRidadelOrig[] = {0.06f, 0.09f, 0.14f, 0.07f};
	private float AutoMaxKiirusedRidadel[] = {0.09f, 0.12f, 0.12f, 0.09f};
	
	/**
	 * Per-type factor for the starting speed in restart.
	 */
	private float AutodeTyybiKiirusKoefitsendid[] = {1.0f, 0.8f, 0.80f, 0.85f, 1.05f, 0.90f, 0.9f, 0.9f, 0.9f, 0.9f};
	
	/**
	 * Target x for each lane index, used by getStartX and by the four-argument setReaVahetus.
	 */
	private float autodeX[] = {-1.4f, -0.58f, 0.58f, 1.35f, 0};
	
	public float AutodeVisibilityKaugus = 60;
	
	/**
	 * Start-distance tuning for getStartZ; AutodeZMaxParemMaha is also the far limit in do_Soidab
	 * for lanes 0 and 1.
	 */
	private float AutodeMinZ = 100f;
	private float AutodeZMaximum = 80f;
	private float AutodeZMaxParemMaha = 200f;
	
	private float AutodeJuhuZKordaja = 2;
	
	private float AutoZOrigin = 3;
	
	/**
	 * Total steps of the current lane change; iReaVahetusSammeNurgajaoks, a quarter of it, sets
	 * how long iNurk takes to ramp up and down.
	 */
	private int iReaVahetusSammeMax = 10;
	private int iReaVahetusNurgaSamme = 10;
	
	private int iKiirendusSammeTeha = 0;
	private int iKiirendusSammeTehaMax = 0;
	
	public boolean bKiirendusSees = false;
	public boolean bKiirendusLoppes = false;
	
	private int iReaVahetusSammeTeha = 0;
	private int iReaVahetusSammeNurgajaoks = 0;
	
	public boolean bReaVahetusSees = false;
	private float fXSamm = 0;
	
	/**
	 * do_Soidab resets this every step: -50 for police-type cars and -25 otherwise.
	 */
	private float fMin = -20;
	private float xAarMiinus = -1.6f;
	private float xAarPluss = 1.6f;
	
	/**
	 * Lanes whose cars come toward the player; do_Soidab lowers their z by both speeds combined.
	 */
	private int iAutodeSuund1Rida = 3;
	private int iAutodeSuund2Rida = 2;

	
	private int iRidaArvatav = 0;
	public short iKetsHeliStatus = 0;
	public boolean bVastasSuunas = false;
	
	/**
	 * Turning angle, derived from fXSamm during a lane change and zeroed when it ends.
	 */
	public int iNurk = 0;
	/**
	 * doHELI_Postponed stores one pending ID and volume; a second call replaces the first, and
	 * doPostPonedHeliDone clears only the flag.
	 */
	private int iHELI_POSTPONED = 0;
	private float fHELI_VOLUME_Postponed = 0;
	
	public boolean bHELI_POSTPONED;
	protected float fkiirus = 0;
	public float fKiirusLast = 0;
	public float fPoordedLast = 0;
	protected float fnurk = 0;
	protected boolean bSuunakasLeft = false;
	protected boolean bSuunakasRight = false;
	protected float dx = 0.3f;
	protected float dz = 0.92f;
	protected float dAx = 0.5f;
	protected float dAz = 0.5f;
	public int autoTyyp = 1;
	/**
	 * Lane index 0..3, used to index the per-lane tables and autodeX; -1 is also handled in some
	 * places.
	 */
	protected int Suund;
	protected int lastSuund = 0;
	private int iTargetSuund = 0;
	protected int health = 100;
	protected int autoID = 1;
	protected boolean bKasLykkan = false;
	
	protected Random r = new java.util.Random();
	public boolean bVisible = false;
	protected float voluume = 0f;
	public boolean bCrashed = false;
	

	private float fEesSoitjaKiirus = 0;
	
	public boolean bTuledPolevad = false;
	public boolean bEsituledSees = false;
	
	
	/**
	 * Lane at spawn, set at the end of restart; lane-change completion compares against it.
	 */
	private int iSuundOrigin = 0;
	/**
	 * doVilgutaEsitulesid toggles bEsituledSees on its first call and then on every third call.
	 */
	private int iClockTuliSeesSamme = 0;
	private int iClockTuliSeesMax = 2;
	public int ID = 0;
	
	/**
	 * Set by askPolice and used up by the next restart, which then sets bIsPolitseiCar and
	 * bAlarmSees.
	 */
	private boolean bKutsuPolitsei = false;
	private boolean bIsPolitseiCar = false;
	public boolean bAlarmSees = false;
	
	private int iPolPidurdaja = 0;
	public int iBlokkHeliStatus = 0;
	
	private float fJalitusMaxKiirusKoef = 1.4f;
	
	private HeliBuffer[] ytlemised;
	
	
	/**
	 * One slot: HeliRidaID 0 marks it free, and TimeStarted holds System.currentTimeMillis() from
	 * when it was taken.
	 */
	private class HeliBuffer{
		public int HeliRidaID;
		public long TimeStarted;
	}
	
	/**
	 * Starts in lane 0 and allocates every slot; speed, type and position keep their defaults
	 * until restart is called.
	 */
	public car(float VisibilityKaugus){
		this.bVisible = true;
		this.bcloseup = false;
		Suund=0;
		AutodeVisibilityKaugus = VisibilityKaugus;
		ytlemised = new HeliBuffer[iYTlemisiMax];
		for(int i=0;i<iYTlemisiMax;i++)
			ytlemised[i] = new HeliBuffer();
	}
	
	public void setVisibility(boolean b){
		bVisible = b;
	}
	
	public int iGetPostHeliRida(){
		return iHELI_POSTPONED;
	}
	
	public void doHELI_Postponed(int iHELI_ID, float fVolume){
		bHELI_POSTPONED = true;
		iHELI_POSTPONED = iHELI_ID;
		fHELI_VOLUME_Postponed = fVolume;
		
	}
	
	public float fGetPostPonedVol(){
		return fHELI_VOLUME_Postponed;
	}
	

	public void setKiirusKoef(float fkiirusk){
		fKiirusKoef = fkiirusk;
	}
	
	/**
	 * True only for a car that restart made police (bIsPolitseiCar) and that still has type 7;
	 * bIsPolitseiTyypiAuto tests the same.
	 */
	public boolean bIsPolice(){
		return (bIsPolitseiCar && this.autoTyyp == 7);
	}
	
	public void doPostPonedHeliDone(){
		bHELI_POSTPONED = false;
	}
	
	public void doSetJalitusMaxKiirusKoef(float fKiirusKoef){
		fJalitusMaxKiirusKoef = fKiirusKoef;
	}
	
	public void setKETSI_HELIRIDA(int iketsi_helirida){
		KETSI_HELIRIDA = iketsi_helirida;
		
	}
	public boolean bIsPolitseiTyypiAuto(){
		return bIsPolitseiCar && autoTyyp == 7;
	}
	
	public int getRidaArvatav(){
		return iRidaArvatav;
	}
	/**
	 * Stores the lane found from the current x by getRidaHetkel.
	 */
	public void doSetRidaArvatav(){
		iRidaArvatav = getRidaHetkel();
	}

	public void setSelgitus(String s){
		// Appends to the stored text instead of replacing it, adding the type name and current x;
		// restart empties it before writing its start line.
		this.sSelgitus = sSelgitus + "myname:"+ this.getTyypnimi() + " X:" + Float.toString(x)  +   s;
		
	}
   
	public String getsSelgitus(){
		return this.sSelgitus;
	}
	
	public void votaTeeAarde(float fVahe, boolean bTunnel){

		// A lane 0/1 car moves over 60 steps to autodeX[0] when the gap is over 3 and z > 3, or
		// under -1 and z < 3; a car that started in lane 2 or 3 moves to autodeX[3] when close,
		// behind the player or in a tunnel. setReaVahetus ignores either request while crashed,
		// changing lanes or driving straight.
		if (this.getSuund() < 2 && ((fVahe > 3 && z > 3) || (fVahe < -1 &&  z < 3))){
			setReaVahetus(60, 1, 0, 0.1f);
		}
		
		else if (this.getiSuundOrigin() > 1 &&((Math.abs(fVahe) < 8 && this.z > 1) || this.z < 0 || bTunnel)){
			setReaVahetus(60, 2, 3, 0.1f);
			if (this.z > 0){
			}
		}
	}
	
	public void setAlarmSees(boolean bAlarmiOlek){
		this.bAlarmSees = bAlarmiOlek;
	}
	
	public void setCloseUp(boolean b){
		this.bcloseup = b;
	}
	
	/**
	 * Once the 60-step counter runs out the tilt stops shrinking and keeps its last value.
	 */
	public void doAvariiKaldeSammud(){
		if (this.iSammeTehaAvariiNurgal > 0){
			this.iSammeTehaAvariiNurgal--;
			try{
			fAvariiNurkKalleEtteTaha*=0.97f;
			}catch (Exception e){}
		}
	}
	
	public void doSetAvariiKalleEtteTaha(){
		this.fAvariiNurkKalleEtteTaha = 10f;
		this.iSammeTehaAvariiNurgal = this.iSammeTehaAvariiNurgalMax;
		// If no corner was marked yet, both are marked.
		if (this.bAvariiParemNurkSodi == false && this.bAvariVasakNurkSodi == false){
			this.bAvariiParemNurkSodi = true;
			this.bAvariVasakNurkSodi = true;
		}
		
	}
	public boolean bGetAvariiKaldeSammud(){
		return this.iSammeTehaAvariiNurgal > 0;
	}
	public void setOhukadPeale(boolean b){
		this.bOhukadSees = b;
	}
	
	public boolean bVasakVilgub(){
		boolean bRetVal = false;
		
		// The second branch is the exact opposite of the first, so the result is simply: blinker
		// in its on phase and either the left signal or the hazards on.
		if (!this.bGetKasSuunakatesVool() || !(this.bVasakSuundSees || this.bOhukadSees)){
			bRetVal = false;
		} else if (this.bGetKasSuunakatesVool() && (this.bVasakSuundSees || this.bOhukadSees)){
			bRetVal = true;
		}
		return bRetVal;
	}
	public boolean bParemVilgub(){
		boolean bRetVal = false;
		if (!this.bGetKasSuunakatesVool() || !(this.bParemSuundSees || this.bOhukadSees)){
			bRetVal = false;
		} else if (this.bGetKasSuunakatesVool() && (this.bParemSuundSees || this.bOhukadSees)){
			bRetVal = true;
		}
		return bRetVal;
	}
	
	public boolean getCloseUp(){
		return this.bcloseup;
	}
	public void setbSundRida(int iRida){
		this.bSundRida = true;
		this.iSundRida = iRida;
		
	}
	public void setSuundVasak(boolean b){
		bVasakSuundSees = b;
	}

	public void setSuundParem(boolean b){
		bParemSuundSees = b;
	}

	public int getiCrashiaID(){
		return this.iCrashiaID;
	}
	
	public void setiCrashiaID(int iCrashia){
		this.iCrashiaID = iCrashia;
	}
	public void setbSundRida(boolean b){
		this.bSundRida = b;
		
	}	
	public void setVasakpoolneLiiklus(boolean bv){
		// Only switches to left-hand traffic; passing false changes nothing.
		if (bv == true){
			this.bLiiklusParempoolne = false;
			this.iAutodeSuund1Rida = 0;
			this.iAutodeSuund2Rida = 1;
		}
	}
	public void doSuunakateLylitused(){
		
		// Hazards come on when crashed or slower than 0.03; otherwise they go off and the signals
		// follow x and fXSamm. Example: x = 0.5 with fXSamm 0 turns left on and right off.
		if (this.bCrashed || this.fkiirus < 0.03f){
			this.setOhukadPeale(true);
		} else 
		
		{
			this.setOhukadPeale(false);
			if (this.x > -0.3f || this.fXSamm > 0.002f){
				this.setSuundVasak(true);
				this.setSuundParem(false);
			}
			
			// A step below -0.002 overrides to the right signal; with hazards just turned off, the
			// next two tests always run and clear the other side's signal when the step goes past
			// ±0.001.
			if (this.fXSamm < -0.002f){
				this.setSuundParem(true);
				this.setSuundVasak(false);
			}

			if (this.fXSamm > 0.001f && this.bOhukadSees == false){
				this.setSuundParem(false);
			}
			if (this.fXSamm < -0.001f && this.bOhukadSees == false){
				this.setSuundVasak(false);
			}
				
			
		}
	}
	public void setNurkPoordeSamm(float f){
		this.fNurkPoordeSamm = f;
		
	}
	
	public float getfNurkPoordeSamm(){
		return this.fNurkPoordeSamm;
	}
	
	public int getiSuundOrigin(){
		return this.iSuundOrigin;
	}
	
	
	public void setAvariiNurgad(float xOtsasoitja, float kiirusOtsaSoitjal, float temaMass, int otsasoitjaSuund){
		
		
		float dx = (xOtsasoitja-x)*0.08f;
		float nihe = xOtsasoitja-x;
		
		boolean b = false;
		float dk = 0;
		// Impact strength dk: a hitter in lane 0/1 gives |3·its speed·its mass − own speed|, other
		// lanes give |2·its speed·its mass + own speed|, and a mass over 10 multiplies it by 10.
		// Example: 0.1, 1.2 and own 0.05 give dk 0.31 and an X tilt of -31; with an x offset of
		// 0.5 (dx 0.04), Y = 27.3 is clamped to 15 and marks the left corner.
		if (otsasoitjaSuund < 2){
			dk = Math.abs(3f*(kiirusOtsaSoitjal*temaMass)-(1f*this.fkiirus));
		}
		else{
			dk =  Math.abs(2f*(kiirusOtsaSoitjal*temaMass)+(1f*this.fkiirus));
		}
		
		if (temaMass > 10) dk*=10;
		
		
		this.fAvariiNurkYvasakuleparemale = dk*dx*2200f;
		this.fAvariiNurkXkalleettetaha = -100f*dk;
		this.fAvariiNurkZkallevasakparem = dk*dx*1200f;
		

		// The flag b lets only the first clamp that fires call setNurgadSodi, and the sign passed
		// to it depends on which clamp fired.
		if (this.fAvariiNurkZkallevasakparem > 0 && this.fAvariiNurkZkallevasakparem > 23){ this.fAvariiNurkZkallevasakparem = 23; if (!b) {this.setNurgadSodi(nihe); b=true;}}
		if (this.fAvariiNurkZkallevasakparem < 0 && this.fAvariiNurkZkallevasakparem < -23){ this.fAvariiNurkZkallevasakparem = -23; if (!b) {this.setNurgadSodi(-nihe); b=true;}}
		if (this.fAvariiNurkXkalleettetaha < 0 && this.fAvariiNurkXkalleettetaha < -48) this.fAvariiNurkXkalleettetaha = -48;
		if (this.fAvariiNurkYvasakuleparemale > 0 && this.fAvariiNurkYvasakuleparemale > 15){ this.fAvariiNurkYvasakuleparemale = 15; if (!b){this.setNurgadSodi(-nihe);b=true;}}
		if (this.fAvariiNurkYvasakuleparemale < 0 && this.fAvariiNurkYvasakuleparemale < -15){ this.fAvariiNurkYvasakuleparemale = -15; if (!b){this.setNurgadSodi(nihe);}}
			
	}

	
	public void setNurgadSodi(float nihe){
		// An offset under 0.3 marks both corners; otherwise the sign picks one side. Corners are
		// only ever marked here, never cleared.
		if (Math.abs(nihe) < 0.3f){
			this.bAvariiParemNurkSodi = true;
			this.bAvariVasakNurkSodi = true;
		} else if (nihe < 0){
			this.bAvariVasakNurkSodi = true;
		} else {
			this.bAvariiParemNurkSodi = true;
		}
	}
	
	public void doSuunakaRelee(){
		this.iVilkujaSammeTeha--;
		if (this.iVilkujaSammeTeha < 0 ) this.iVilkujaSammeTeha = this.iVilkujaSammeMax;
	}
	
	public boolean bGetKasSuunakatesVool(){
		return iVilkujaSammeTeha > iVilkujaSammeTehaPooled;
	}
	public void setEsituledSisse(boolean b){
		this.bTuledPolevad = b;
		this.bEsituledSees = b;
	}
	public String getTyypnimi(){
		return this.tyybiNimi[this.autoTyyp];
	}
	
	public void doVilgutaEsitulesid(){
		this.iClockTuliSeesSamme--;
		if (this.iClockTuliSeesSamme < 0){
			this.iClockTuliSeesSamme = iClockTuliSeesMax;
			this.bEsituledSees = !bEsituledSees;
		}
	}
	
	
	public boolean bKasVastuAart(){
		// True when x lies outside either edge.
		return (this.x < this.xAarMiinus || this.x > this.xAarPluss);
	}
	
	public float getxAar(boolean bMiinusAar){
		float fRet = 0;
		if (bMiinusAar == true){
			fRet = this.xAarMiinus;
		} else {
			fRet = this.xAarPluss;
		}
		return fRet;
	}
	
	public void setXAared(float xMiinus, float xPluss){
		this.xAarMiinus = xMiinus;
		this.xAarPluss = xPluss;
	}
	public void doKorrigeeriKylgPorge(){
		// Outside an edge, a moving car (speed > 0) is pushed back to 90% of the edge, otherwise
		// it is crashed; the sideways step is then reversed and cut to 80%. Example: edge 1.6, x
		// 1.7, fXSamm 0.02 gives x 1.44 and fXSamm -0.016.
		if (this.x > this.xAarPluss  || x < xAarMiinus){
			if (this.x > this.xAarPluss){
				if (this.fkiirus > 0) this.x = this.xAarPluss *0.9f;
				else {
					this.x = this.xAarPluss *0.9f;
					this.setCrashed(true);
					this.setSelgitus("seina sees vist oli crashime!");
				}
			}
			if (this.x < this.xAarMiinus){
				if (this.fkiirus > 0) this.x = this.xAarMiinus*0.9f; 
				else {
					this.setCrashed(true);
					this.setSelgitus("seina sees vist oli crashime!");
				}
			}
			
			this.setXSamm(-this.getXSamm()*0.8f);
			this.setiCrashiaID(0);

		} 
		// The turning step is reversed and damped on every call, even when x was inside the edges,
		// and any lane change is ended.
		this.fNurkPoordeSamm = -this.fNurkPoordeSamm*0.8f;
		
		if (this.bReaVahetusSees){
			this.bReaVahetusSees = false;
		}
		// A crash is flagged when the next position is past either edge.
		if (this.x + this.fXSamm > this.xAarPluss || this.x + this.fXSamm < this.xAarMiinus) this.bCrashed = true;
	}
	
	public void doPidurdab(){
		
		// The counter reaches 0 on the last multiply; the flag is cleared and the factor reset to
		// 1 only on the next call.
		if (this.iPidurSammeTeha > 0){
			this.iPidurSammeTeha--;
			this.fkiirus*=this.fPidurkoef;
		}
		else
			{
			this.bPidurdab = false;
			this.fPidurkoef = 1;
			}
	}
	
	public void doOtseSoit(){

		// On the call after the counter runs out, bOtse is cleared and bOtseSoitLaksValja set;
		// do_Soidab checks bOtse right after this call.
		if (this.iSammeTehaOtse > 0){
			this.iSammeTehaOtse--;
			this.bOtseSoitLaksValja = false;
		}
		else
		{
			this.bOtse = false;
			this.bOtseSoitLaksValja = true;
			
		}
		
		
	}
	
	public void setOTseSoitTyhistada(){
		this.iSammeTehaOtse = 0;
		this.bOtse = false;
		this.bOtseSoitLaksValja = true;
		if (this.bIsPolitseiCar){
		}
	}
	
	public void setSoidaOtse(int iSamme){

			// Ignored while a straight run or a lane change is active, so the first accepted
			// request sets the length.
			if (this.bOtse == false && bReaVahetusSees == false){
				this.bOtse = true;
				this.iSammeTehaOtse = iSamme;
				this.iOtseSoita = 0;
			}
	}
	
	
	/**
	 * Extra per-step gain by speed band: under 0.04 → 1.15, 0.04–0.06 → 1.1, 0.06–0.08 → 1.07,
	 * 0.08–0.11 → 1.04, higher → 1. Example: speed 0.05 with factor 1.0008 becomes 0.05·1.0008·1.1
	 * ≈ 0.0550.
	 */
	private float fKiirendusvoimendi(){
			float fRet = 1f;
			if (this.fkiirus < 0.04f){fRet = 1.15f;}
			if (this.fkiirus < 0.06f && this.fkiirus > 0.04f){ fRet = 1.1f; }
			if (this.fkiirus < 0.08f && this.fkiirus > 0.06f){fRet = 1.07f;}
			if (this.fkiirus < 0.11f && this.fkiirus > 0.08f){fRet = 1.04f;}
			return fRet;
	}
	
	
	public void doKiirendab(){
		
		// Runs while steps remain and the car is not crashed; a speed under 0.02 first gets +0.005
		// so that multiplying can pull it up from near zero.
		if (this.iKiirendusSammeTeha > 0 && bCrashed == false){
			this.iKiirendusSammeTeha--;
			this.bKiirendab = true;
			this.bKiirendusSees = true;
			this.bKiirendusLoppes = false;
			if (this.bTugevPidurdus) this.bTugevPidurdus = false;
			if (this.fkiirus < 0.02f) this.fkiirus+=0.005f;
			
			
			this.fkiirus*=(this.fKiirendusKoef*this.fKiirendusvoimendi());
		}
		else
		{
			// Resetting fKiirendusKoef to 1 is how setKiirendamine knows to reload the per-type
			// factor.
			this.bKiirendab = false;
			this.bKiirendusSees = false;
			this.bKiirendusLoppes = true;
			this.fKiirendusKoef = 1;
			if (this.bAlarmSees){
			}

		}
		
		
	}
	
	public void setPidurdamine(int iSamme, boolean bTugev){
		// Ignored while already braking, so the running brake keeps its strength and length until
		// doPidurdab or setPidurdamineValja ends it.
		if (this.bPidurdab == false){
			this.bTugevPidurdus= bTugev;
			if (bTugev){
				this.fPidurkoef = this.fPidurduskoefTugev;
			} else { 
				this.fPidurkoef = this.fPidurduskoefNork;
			}
			this.bPidurdab = true;
			if (this.bIsPolitseiCar){
			}
			this.iPidurSammeTeha = iSamme;
		}
	}
	
	public void setKiirendamineValja(){
		this.bKiirendusSees = false;
		
		if (this.bAlarmSees){
		}
		
	}
	
	public void setPidurdamineValja(){
		this.bPidurdab = false;
		this.bTugevPidurdus = false;
	}
	
	public void setKiirendamine(int iSamme){
		if (this.bIsPolitseiCar && z > 30){
		}
		// Releases the brake of a same-direction lane 0/1 car just ahead of the player (z < 1) on
		// the left side (x < -0.4) that has fallen under 20% of its max speed.
		if (this.z < 1 && this.Suund < 2 && this.bVastasSuunas == false && bPidurdab){
			if (this.x < -0.4f && this.fkiirus < 0.2f*this.fMyMaxKiirus){
				this.bPidurdab = false;
			}
		}
		
		// A new run loads the per-type factor and step count; a run already going whose factor was
		// reset to 1 gets the factor back without restarting its count.
		if (this.bKiirendab == false){
			this.fKiirendusKoef = this.AutodeKiirendused[this.autoTyyp];
			bKiirendab = true;
			this.bKiirendusSees = true;
			this.iKiirendusSammeTeha = iSamme;

			if (this.bTugevPidurdus) this.bTugevPidurdus = false;

		}
		
		else if (this.fKiirendusKoef == 1) {
			this.fKiirendusKoef = this.AutodeKiirendused[this.autoTyyp];
		}

		// On a crashed car the flags are cleared again at once, though the step count stays as
		// set.
		if (this.bCrashed){
			this.bKiirendusSees = false;
			this.bKiirendab = false;
		}
	}
		
	public void setMaxAutoTyype(int iMax){
		this.iMaxAutoTyype = iMax;
		
	}
	public float getXSamm(){
		return this.fXSamm;
	}
	
	public boolean bKasOmaSuund(int iiSuund){
		// True for the two lanes whose cars come toward the player.
		if ((iiSuund == this.iAutodeSuund1Rida) || iiSuund == this.iAutodeSuund2Rida)
			return true;
		else
			return false;
	}
	
	
	public float GetEesoitevZ(){
		
		float zz = 0;
			// Gives the z 4 units in front of the car: minus for same-direction cars, plus for
			// oncoming cars in lanes 0/1 (left-hand traffic), minus for other oncoming lanes.
			if (this.bVastasSuunas == false){
				zz = this.z-this.AutodeZPikivaheMin;
			}
			else if (this.Suund < 2){
				zz = this.z+this.AutodeZPikivaheMin;
			}
			else
				zz = this.z-this.AutodeZPikivaheMin;
			
		return zz;
	}
	public float getEesoitevX(){
		return this.x;
	}
	public void doSetEtteJaandSammX(float fTagantTuliaUusSAmmX, float tagantTulijaMass){
		
		int iSammeLubatud = 45;
		float fLubatudLiikuda = 0.7f;
		int iMark = 1;
		
		// The pushed car gets the pusher's step reversed and scaled by 1 + pusher mass − own mass.
		// Example: step 0.01, masses 1.5 and 1.2 give -0.013; 45·0.013 = 0.585 is under 0.7, so it
		// is kept.
		float fSammXUus = (-fTagantTuliaUusSAmmX); 
		
		fSammXUus*=(1.0f+tagantTulijaMass-this.getMass());
		
		// The total sideways move over the allowed steps is capped at 0.7 units, one 45th of that
		// per step. The capped step keeps the sign of the push.
		if (fSammXUus < 0) iMark = -1;
		if ((Math.abs(iSammeLubatud*fSammXUus)) >  fLubatudLiikuda){
			fSammXUus = fLubatudLiikuda/iSammeLubatud;
			fSammXUus = iMark*Math.abs(fSammXUus);
		}
		this.fXSamm = fSammXUus;
		// The one-argument setReaVahetus skips the crash and straight-drive guards, so the car
		// drifts by fXSamm for 45 steps whatever its state.
		this.setReaVahetus(iSammeLubatud);
	}
	
	public void doSetTagantOtsa(float fEtteJaandKiirus, float fEtteJAandX, float fEtteJaandMass){
		
		// Rear impact: the step is the x offset times the closing speed, minus the current step,
		// scaled by 1 + own mass − other mass. Example: offset 0.3, speeds 0.15 and 0.05, equal
		// masses, no current step give 0.03; the closing speed 0.1 is over 0.07, and 45·0.03 =
		// 1.35 is under 1.4, so it is kept.
		float fSammXUus = (x-fEtteJAandX)*(fkiirus-fEtteJaandKiirus); 
		fSammXUus-=this.fXSamm;
		
		fSammXUus*=(1.0f+(this.getMass()-fEtteJaandMass));
		int iMark = 0;
		if (fSammXUus < 0) iMark =-1;
		else iMark=1;
		int iSammeLubatud = 0;
		float fLubatudLiikuda = 0;
		if (fkiirus-fEtteJaandKiirus > 0.07f){
			iSammeLubatud = 45;
			fLubatudLiikuda = 1.4f;
		}
		else{
			iSammeLubatud = 30;
			fLubatudLiikuda = 0.7f;
		}
		if ((Math.abs(iSammeLubatud*fSammXUus)) >  fLubatudLiikuda){
			fSammXUus = fLubatudLiikuda/iSammeLubatud;
			fSammXUus = iMark*Math.abs(fSammXUus);
		}
		this.fXSamm = fSammXUus;
		this.setReaVahetus(iSammeLubatud);
	}
	
	public void doSetSammXLaubakal(float fEtteJaandKiirus, float fEtteJAandX, float fEtteJaandMass){
		// Head-on impact: the x offset times the summed speeds, times the mass ratio, halved.
		// Example: offset 0.2, speeds 0.1 and 0.1, masses 1.5 and 1.2 give 0.025; the sum 0.2
		// picks 60 steps, and 60·0.025 = 1.5 is under 2, so it is kept.
		float fSammXUus = (x-fEtteJAandX)*(fkiirus+fEtteJaandKiirus); 
		
		fSammXUus = fSammXUus*(fEtteJaandMass/this.getMass())*0.5f;
		int iMark = 0;
		
		if (fSammXUus < 0) iMark =-1;
		else iMark=1;
		
		int iSammeLubatud = 0;
		float fLubatudLiikuda = 0;
		if (fkiirus + fEtteJaandKiirus > 0.18f){
			iSammeLubatud = 60;
			fLubatudLiikuda = 2;
		}
		else if (fkiirus +fEtteJaandKiirus > 0.14f && fkiirus + fEtteJaandKiirus < 0.18f){
			iSammeLubatud = 45;
			fLubatudLiikuda = 1.4f;
		}
		else{
			iSammeLubatud = 30;
			fLubatudLiikuda = 0.7f;
		}
		if ((Math.abs(iSammeLubatud*fSammXUus)) >  fLubatudLiikuda){
			fSammXUus = fLubatudLiikuda/iSammeLubatud;
			fSammXUus = iMark*Math.abs(fSammXUus);
		}
		this.fXSamm = fSammXUus;
		this.setReaVahetus(iSammeLubatud);
		
	}
	
	public boolean do_Soidab(float fMinuAutoKiirus){
		
		
		
		boolean bRet = true;
		// A crashed car keeps sliding: speed drops 2% per step, the sideways and turning steps are
		// applied and shrink by 5% and 7%, and the crash countdown runs.
		if (this.bCrashed){
			this.bKiirendab = false;
			this.bKiirendusSees = false;
			this.bAlarmSees = false;
			this.set_Kiirus(this.get_Kiirus()*0.98f);
			if (this.fXSamm!= 0){
				this.x+=this.fXSamm;
				this.fXSamm*=0.95f;
			}
			if (this.fNurkPoordeSamm != 0){
				this.iNurk += this.fNurkPoordeSamm;
				this.fNurkPoordeSamm*=0.93f;
			}
			this.iCrashCounter--;
			if (this.iCrashCounter < 0) this.iCrashCounter = 0;
		}
		// Oncoming lanes close in by both speeds; other lanes move by the difference, so a
		// same-direction car slower than the player drifts back. Example: 0.08 against 0.1 changes
		// z by -0.02.
		if (this.Suund == this.iAutodeSuund1Rida || this.Suund == this.iAutodeSuund2Rida)
			this.z-=this.fKiirusKoef*(this.fkiirus+fMinuAutoKiirus);
		else
			this.z+=this.fKiirusKoef*(this.fkiirus-fMinuAutoKiirus);
		
		// A negative speed creeps back toward zero by 0.001 per step unless crashed.
		if (this.fkiirus <0 && bCrashed == false) fkiirus+=0.001f;
		if (this.fXSamm == 0 && bCrashed == false) iNurk= 0;
		
		
		if (this.bIsPolitseiTyypiAuto()){
			fMin = -50f;}
		else{
			fMin = -25;}
		

		// The car is dropped when a lane 2/3 car passes z -5, a lane 0/1 car leaves fMin..200, the
		// lane is -1, or the crash countdown is spent; a dropped car skips the maneuver updates
		// but still runs the lane logic below.
		if ((this.z < -5 && this.Suund > 1) || (this.z < (fMin) && this.Suund < 2 ) || (this.z > this.AutodeZMaxParemMaha && this.Suund < 2) 
				|| this.Suund == -1 || this.iCrashCounter==0){
					
					bRet = false;
					
		} else {
			
			// bOhtlik equals bLiiklusParempoolne for a lane 0/1 car with x > 0 or a lane 3 car
			// with x < 0, and its opposite otherwise, which includes every lane 2 car.
			if ((this.x > 0f && this.Suund < 2) || (this.Suund > 2 && this.x < 0f)){
				
				this.bOhtlik = this.bLiiklusParempoolne;
				} 
			
			else {
				
				bOhtlik = !this.bLiiklusParempoolne;
				}

			if (this.bReaVahetusSees) this.doReavahetusVahetus();
			
			if (this.bKiirendab){ 
				if (this.bIsPolitseiTyypiAuto()){
					// A police-type car behind the player only keeps accelerating up to
					// fJalitusMaxKiirusKoef times the player's speed, 1.4 by default; ahead of the
					// player it accelerates freely.
					if ((this.z < 0 && this.fkiirus < this.fJalitusMaxKiirusKoef*fMinuAutoKiirus) || this.z > 0)
						this.doKiirendab();
				}
				else{
					this.doKiirendab();
				}
				
			}
			
			
			if (this.bPidurdab) this.doPidurdab();
			
			if (this.bOtse){
				this.doOtseSoit();
				// Once a straight run ends, a lane 0/1-origin car right of 0.1 and farther than 7
				// starts a 120-step change back to its spawn lane's x, unless its alarm is on.
				if (this.bOtse == false && bReaVahetusSees == false && this.getiSuundOrigin() < 2){
					if (this.get_X() > 0.1f && this.get_Z() > 7f){
						if (this.getAutoID() == 7 && this.getSuund()==1 && this.getiSuundOrigin()==1 && this.get_Z()  < 3){
						}
						if (!this.bAlarmSees){
							this.setReaVahetus(120, this.getSuund(), this.getiSuundOrigin(),fMinuAutoKiirus);
						}
					}
				}
				}
			
			}
		
		if (this.Suund == 2 && this.bCrashed == false && this.bReaVahetusSees == false){
			
		}
		
		// A lane 1 car aiming for lane 2, not changing lanes, past z 8 and right of 0 starts a
		// 90-step move to autodeX[1]; only police-type cars with the alarm on or braking skip it.
		if (this.bReaVahetusSees == false && this.z > 8 && this.Suund == 1 && this.iTargetSuund == 2 && this.x > 0 ){
			if (this.z < 4 && this.bKiirendusSees == false){
				if (this.bAlarmSees && !this.bPidurdab){
					this.setKiirendamine(10);
				}
				else{
					this.setKiirendamine(30);
				}
			} else {
				if (!this.bAlarmSees && !bPidurdab){
					this.setReaVahetus(90, 2, 1, this.fMyMaxKiirus);
				} else {
					if (!this.bIsPolitseiTyypiAuto()){
						this.setReaVahetus(90, 2, 1,this.fMyMaxKiirus);
					}
				}
			}
		} else if (this.x > 0 && this.bKiirendusSees == false && this.Suund == 1 && this.bAlarmSees==false){
			
			this.setKiirendamine(60);
		}
		
		return bRet;
	}

	public void doCountPidurdaja(){
		if (this.iPolPidurdaja > 0) this.iPolPidurdaja--;
		
	}
	
	public boolean bKasOmaReas(){
		boolean bRet = true;
		// Returns false only when no maneuver is running, the car is neither crashed nor braking,
		// and its lane's x test passes; true in every other case.
		if (!this.bReaVahetusSees && !this.bOtse && !this.bCrashed && !this.bPidurdab && ((this.Suund == 0 && this.get_X() > -1) || 
				(this.Suund==1 && (this.get_X() > -0.5f|| this.get_X() < 1)) || (this.Suund == 2 && (this.get_X() < 0.5f || this.get_X() > 1))
				|| (this.Suund == 3 && this.get_X() < 1))){
			bRet = false;
		}
			
		return bRet; 
	}
	
	public float getMass(){
		return (AutodeMassid[this.autoID]);
	}
	
	public void setCrashed(boolean b){
		// Acts only on a change of state, and either change turns the hazards on; crashing also
		// ends any lane change and acceleration.
		if (this.bCrashed != b){
			this.bCrashed = b;
			this.setOhukadPeale(true);
			if (b){ 
				if (this.x < 0f){
					this.iCrashCounter = iCrashCounterSuund1;
				} else {
					this.iCrashCounter = iCrashCounterMax;
				}
				this.bReaVahetusSees = false;
				this.bKiirendab = false;
				this.bKiirendusSees = false;
			}			
		}
	}
	public void setCrashCounter(int iCounter){
		this.iCrashCounter = iCounter;
	}
	
	public int getiCrashCounter(){
		return this.iCrashCounter;
	}
	public boolean isReaVahetus(){
		// Counts remaining steps, so it can differ from bReaVahetusSees, which other methods clear
		// on their own.
		return this.iReaVahetusSammeTeha > 0;
	}
	
	public void setReaVahetus(int iSamme){ 
		// Sets only the count and flag; fXSamm, the target lane and the angle ramp values stay as
		// they were.
		this.iReaVahetusSammeTeha = iSamme;
		this.bReaVahetusSees = true;
	}

	public void setReaVahetus(int iSamme, int iRidaPraegu, int iRidaTarget, float eesSoitjaK){
		
		int iSammeLisa = 0;
		// Cleared even when the request is refused.
		this.bReaVahetusTehtud = false;
		
		if (this.bCrashed == false && this.bReaVahetusSees == false && this.bOtse == false){
			if (this.bIsPolitseiCar && iRidaTarget > 1){
			}
			
			// Above a speed of 0.03 the lane change takes 1200 extra steps per unit of speed; a
			// speed of 0.1 adds 120.
			if (this.fkiirus > 0.03f) iSammeLisa = (int)(fkiirus*1200);
			// The step fXSamm spreads the whole gap to the target over every step. Example: x 0.58
			// to lane 0 (-1.4) at speed 0.1 takes 60+120 = 180 steps, so fXSamm ≈ -0.011 and the
			// ramp lasts 45 steps.
			this.iReaVahetusSammeTeha = iSamme+iSammeLisa;
			this.iReaVahetusSammeMax = iSamme+iSammeLisa;
			this.iReaVahetusSammeNurgajaoks = this.iReaVahetusSammeTeha/4;	
			this.bReaVahetusSees = true;
			this.fEesSoitjaKiirus = eesSoitjaK;
			this.fXSamm = (this.autodeX[iRidaTarget]-this.x)/this.iReaVahetusSammeTeha;
			
			this.iTargetSuund = iRidaTarget;
			this.lastSuund = this.Suund;
			// A car ahead under 70% of this speed triggers a strong 30-step brake; a slower one
			// not that slow brakes a police car only when it is ahead of the player (z > 0),
			// weakly.
			if (this.fEesSoitjaKiirus < 0.7*this.fkiirus){
				
				if (!this.bAlarmSees || !(this.z < 2)){
					this.setPidurdamine(30,true);
					if (this.bAlarmSees){
					}
				}				
			} else if (this.fEesSoitjaKiirus < this.fkiirus){
				if (!this.bAlarmSees || !(this.z < 0)){
					if (this.bIsPolitseiCar && this.z > 0){
						this.setPidurdamine(30,false);
					}
				}
			}
		} else {
			if (this.bIsPolitseiCar){
			}
		}
	}
	
	public void setXSamm(float fx){
		this.fXSamm = fx;
	}
	
	public int getNurkVert(){
		int iRet = 0;
		// A quarter of iNurk with integer division, so -9 gives -2; 0 while crashed.
		if (this.iNurk != 0 && this.bCrashed == false) iRet = this.iNurk/4;
		return iRet;
	}

	public void doKiirendusPealeReavahetust(){
		// Runs down the acceleration count and, while under max, multiplies the speed by the
		// per-type factor; set_ReduceKiirusBy refuses any step that would reach the max.
		if (this.bKiirendusSees){
			this.iKiirendusSammeTeha--;

			if (this.iKiirendusSammeTeha < 0){
				this.bKiirendusSees = false;
				this.iKiirendusSammeTeha = 0;
			}
			else if ((this.fkiirus < this.fMyMaxKiirus)){
				
				this.set_ReduceKiirusBy(AutoMoodasoiduKiirenduskoef[this.autoTyyp]);
			}
		}
	}
	
	private int getMoodaSoiduRidaMinust(){
		int iRet = 0;
		// Maps the predicted lane to a passing lane: 1 → 2, 0/2/3 → 1, any other value → 0.
		switch (this.getRidaArvatavMinuRida()){
		case 0:{iRet = 1; break;}
		case 1: {iRet = 2; break; }
		case 2: {iRet = 1; break; }
		case 3: {iRet = 1; break; }
		}
		return iRet;
	}

	public int iGetReavahetusSammeTeha(){
		return this.iReaVahetusSammeTeha;
	}
	
	public void setReavahetusValja(){
		this.iReaVahetusSammeTeha = 0;
		this.bReaVahetusTehtud  = true;
		this.bReaVahetusSees = false;
		if (this.bAlarmSees){
		}

	}
	public void doReavahetusVahetus(){
		if (this.bReaVahetusSees && this.bCrashed == false){
			
			// The angle is 800·fXSamm, ramped up from 0 over the first quarter of the steps and
			// down to 0 over the last quarter. Example: 180 steps, fXSamm -0.011: base -8, and 10
			// steps in it is (int)(-8·10/45) = -1.
			float fSammudeJaak = this.iReaVahetusSammeMax-this.iReaVahetusSammeNurgajaoks;
			this.iNurk = (int)(800f*this.fXSamm);
			
			if (this.iReaVahetusSammeTeha > fSammudeJaak)
			{
				this.iNurk = (int)(this.iNurk*((this.iReaVahetusSammeMax-this.iReaVahetusSammeTeha)/(float)this.iReaVahetusSammeNurgajaoks));
			}
			if (this.iReaVahetusSammeTeha < this.iReaVahetusSammeNurgajaoks){
				this.iNurk = (int)(this.iNurk*(this.iReaVahetusSammeTeha/(float)this.iReaVahetusSammeNurgajaoks));
			}
			if (this.iReaVahetusSammeTeha > 0) {
				this.iReaVahetusSammeTeha--;
				this.x+=this.fXSamm;
				
				// While moving, a car faster than the car it followed and ahead of the player (z >
				// 1) brakes gently for 60 steps; otherwise, if under its max, it accelerates for
				// the remaining steps.
				if (this.fkiirus > this.fEesSoitjaKiirus && this.bPidurdab == false && this.z > 1){
					if (this.bAlarmSees){
					}
					
					this.setPidurdamine(60,false);

				} else if (this.fkiirus < this.fMyMaxKiirus && this.bKiirendab == false && bCrashed == false){
					if (this.bAlarmSees){
					}
					// Police-type cars accelerate here when z < 3 or when their alarm is off.
					if ( this.bIsPolitseiTyypiAuto() && this.z < 3){
						this.setKiirendamine(this.iReaVahetusSammeTeha);
					}
					else if (!this.bAlarmSees)
						this.setKiirendamine(this.iReaVahetusSammeTeha);
				}
			}
			
			else{
				this.bReaVahetusSees = false;
				this.bReaVahetusTehtud  = true;
				if (this.bAlarmSees){
				}
			
				// For lane 0/1-origin cars the new lane comes from x: between -0.8 and 0.2 gives
				// 1, below -0.8 gives 0.
				if (this.getiSuundOrigin() < 2){
					this.iOtseSoita = 600;
					if (this.get_X() > -0.8f){
						if (this.get_X() < 0.2f){
							this.Suund = 1;
						}
						
					}
					
					if (this.get_X() < -0.8f){
						this.Suund = 0;
					}
				}
					
				// A car moving from lane 0 to a lane above 1 drives straight for 60 steps if z > 4
				// and its alarm is off.
				if (this.iTargetSuund > 1 && this.lastSuund < 1){
					
						if (fkiirus < fMyMinKiirus){
						}
						if (this.get_Z() > 4f && !bAlarmSees){
							this.setSoidaOtse(60);
						}
				}
				else{
					if (this.iTargetSuund == -1){
						this.setSoidaOtse(60);
						this.iTargetSuund = this.getiSuundOrigin();
					}
					// The target is taken as the lane only when target and spawn lane are on the
					// same side (both below 1 or both above 1).
					if (((this.iTargetSuund < 1 && this.getiSuundOrigin() < 1) || (this.iTargetSuund > 1 && this.getiSuundOrigin() > 1))){
						this.Suund = this.iTargetSuund;
					}
					
				}
				// A 1↔2 move on the right half (x > 0) that is not accelerating speeds up for 90
				// steps; with the alarm on only near the player (z < 4).
				if ((this.Suund == 1 && this.iTargetSuund == 2) || this.Suund == 2 && this.iTargetSuund == 1){
					if (this.bAlarmSees){
					}
	
					if (this.get_X() > 0 && this.bKiirendusSees == false){
						if (this.bAlarmSees){
							if (this.z < 4){
								this.setKiirendamine(90);
							}
							
						}
						else
							this.setKiirendamine(90);
						
						if (this.get_Z() < 5 && !bOtse && !this.bAlarmSees){
								this.setSoidaOtse(60);									
						}
					}

				}
				else
					this.iTargetSuund = this.getiSuundOrigin();

				// setSoidaOtse ignores calls while bOtse is set, so only the first call in this
				// completion block that finds it clear fixes the length of the straight run.
				if (this.Suund == 2){
					if (this.bIsPolitseiTyypiAuto()){
					}
					this.setSoidaOtse(90);
					this.setKiirendamine(30);

				} else{
					if (this.bAlarmSees){
					}
					this.setSoidaOtse(60);
				}
				
				if (this.Suund == 1 && this.iTargetSuund == 2 && this.get_X() > 0 && this.get_Z() < 4){
					if (this.bAlarmSees){
					}
					
					this.setPidurdamineValja();
					this.setSoidaOtse(90);
					if (this.bIsPolitseiTyypiAuto()){
					}
					this.setKiirendamine(90);
					
				} else {
					if (this.bIsPolitseiTyypiAuto()){
					}
					this.setSoidaOtse(60);

				}

				// Zeroing the step and angle keeps the next lane change from starting with a
				// leftover drift.
				this.fXSamm = 0;
				this.iNurk = 0;
				if (this.Suund == 1 && this.getiSuundOrigin() == 0){
					this.iOtseSoita = 600;
				}
				if (this.bIsPolitseiCar){
				}

			}
		}
		else
			if (this.iNurk != 0 && this.bCrashed == false){
				this.iNurk = 0;
			}
		
	}
	
	public void doKorrigeeriKiirust(float fminuAutoKiirus){

		
			
			// A car under its lane minimum that is neither braking nor crashed gets +0.005 when
			// under 0.02; a police-type car without alarm also starts a 60-step acceleration.
			// Suund must be 0..3 to index the table.
			if (this.fkiirus < this.fMyMaxKiirus && this.fkiirus < this.AutoMinimumKiirusedRidadel[Suund] && !bPidurdab && !bCrashed){
				if (this.fkiirus < 0.02f)
					this.fkiirus+=0.005f;
				
				if (!this.bAlarmSees && bIsPolitseiTyypiAuto())
					this.setKiirendamine(60);
				
			}
			
			// Above its own max and not braking: more than 20% over (e.g. 0.125 against 0.1)
			// brakes strongly for 30 steps, less brakes weakly for 20.
			if (this.fkiirus > this.fMyMaxKiirus && this.bPidurdab == false){

				
				if (this.fkiirus > this.fMyMaxKiirus*1.2){
					if (this.bAlarmSees){
					}
					this.setPidurdamine(30,true);
					if (this.bTestAuto){
					}
				
				}
				else
				{
					this.setPidurdamine(20,false);
					if (this.bAlarmSees){
					}
				}
				
			}
			// Lanes on the own-traffic side: far away (z > 130) above the lane minimum brakes
			// weakly, and above the lane max while not accelerating and with no alarm brakes
			// strongly.
			if (Suund < 2 && this.x < 0f && bLiiklusParempoolne || this.Suund > 1 && this.x>0 && !bLiiklusParempoolne){
				
				if (this.fkiirus>this.AutoMinimumKiirusedRidadel[Suund] && this.z > 130){
					
					if (this.bPidurdab == false){
						this.setPidurdamine(20,false);
					}
				}
				if (this.fkiirus>this.AutoMaxKiirusedRidadel[Suund] && this.bPidurdab == false 
						&& this.bKiirendusSees == false && !this.bAlarmSees){
					
					this.setPidurdamine(30,true);
					if (this.bAlarmSees){
					}
				}
			}
	}
	

	public float getStartZ(float maxZ){
		
		float fRet = 0;
		// Lanes above 1 start 10 past maxZ, plus 50 when that is under 100. Lanes 0/1 start 5
		// short of maxZ, or at 100 + random 0..1 if that passes 160. Example: lane 3 with maxZ 30
		// gives 40, then 90.
		if (Suund > 1){
			fRet = maxZ + 10;
			if (fRet < AutodeMinZ){
				fRet+=AutodeMinZ*0.5f;
			}
		}
		
		else{
			fRet = maxZ- 5;
			if ( fRet > AutodeZMaxParemMaha*0.8f)
			{
				fRet = AutodeMinZ+r.nextInt((int)AutodeJuhuZKordaja);
			}	
		}
		// Anything still under 80 gets +100, and a start inside the visibility distance gets a
		// random 0 or 1 more.
		if (fRet < AutodeMinZ * 0.8f) fRet+=AutodeMinZ;
		if (fRet < AutodeVisibilityKaugus){
			fRet+=r.nextInt((int)AutodeJuhuZKordaja);
		}
		
		return fRet;
	}
	
	public float getStartX(){
		float fRet = autodeX[Suund];
		return fRet;
	}
	
	public void SetNewSuundRnd(int ivasakCount, int iparemCount, int vVoimendi){
		
		int iRet = 0;
		
		if (bSundRida == false){
			// A random -1..3, or the forced lane, is folded to 0 or 3, then forced to 3 when
			// ivasakCount < vVoimendi·iparemCount. Example: 2 < 1·3 gives 3.
			iRet = r.nextInt(5) -1;
			Suund = iRet;
		} else {
			Suund = iSundRida;
		}
		
		if (Suund < 2)
			Suund = 0;
		if (Suund > 1)
			Suund = 3;
		if (Suund == -1)
			Suund = 0;

		if (ivasakCount < vVoimendi*iparemCount) Suund = 3;
		

	}
	
	public boolean getBoolkasCrashcounterNullis(){
		// do_Soidab clamps the counter at 0, so this is true only after setCrashCounter stored a
		// negative value.
		return this.iCrashCounter < 0;
	}
	
	public void askPolice(){
		this.bKutsuPolitsei = true;
	}
	
	public void dontCallPolice(){
		this.bKutsuPolitsei = false;
		this.bAlarmSees = false;
	}
	public void doAvariiNurgadReset() {
		this.bAvariiParemNurkSodi = false;
		this.bAvariVasakNurkSodi = false;
		
	}
	public void restart(float maxZ, float minuAutoKiirus, int iLastAutoType, int iMoodsaid){
		// Resets crash, corner, edge and lane-change state, rerolls the per-lane max speeds and
		// resets the crash countdown before picking the type.
		iRandID = r.nextInt(20);
		bKasLykkan = false;
		this.setCloseUp(false);
		bCrashed = false;
		iOtseSoita = 0;
		this.bAvariVasakNurkSodi = false;
		this.bAvariiParemNurkSodi = false;
		this.bCrashedBetooni = false;
		xAarMiinus = -1.6f;
		xAarPluss = 1.6f;
		this.bTEST = false;
		this.bTestAuto = false;
		this.iCrashiaID = -1;
		this.sSelgitus = "";
		for (int i=0; i < AutoMaxKiirusedRidadelOrig.length; i++){
			this.AutoMaxKiirusedRidadel[i] = this.AutoMaxKiirusedRidadelOrig[i];
			this.AutoMaxKiirusedRidadel[i] += r.nextFloat()* 0.08f;
		}
		this.iCrashCounter = this.iCrashCounterMax;
		autoTyyp = getNewAutoID(iLastAutoType);
		// With iMoodsaid over 1, types above 5 drop by 3, stepping down once more (wrapping up by
		// 2 below 0) if that repeats the last type; values past iMaxAutoTyype-1 become
		// iMaxAutoTyype-5.
		if (autoTyyp > 5 && iMoodsaid > 1){
			autoTyyp-=3;
			if (iLastAutoType == autoTyyp){
				autoTyyp--;
				if (autoTyyp < 0 ) autoTyyp += 2;
			}
			
		}
		if (autoTyyp > iMaxAutoTyype-1){
			autoTyyp = iMaxAutoTyype -5;
		}
		this.autoID = autoTyyp;
		

		
		// A pending askPolice makes this spawn type 7 with the alarm on; otherwise both police
		// flags are cleared.
		if (this.bKutsuPolitsei){
			this.autoTyyp = 7;
			this.bKutsuPolitsei = false;
			this.bIsPolitseiCar = true;
			this.bAlarmSees = true;
		} else {
			this.bIsPolitseiCar = false;
			this.bAlarmSees = false;
		}
		
		// After the bump and folding the lane is 0 or 3, unless forced; type 7 is then put in lane
		// 1.
		if (this.Suund==lastSuund) this.Suund++;
		this.lastSuund = this.Suund;
		this.bReaVahetusSees = false;
		this.iReaVahetusSammeTeha = 0;
		this.bOtse = false;
		this.bOtseSoitLaksValja = false;
		this.bReaVahetusTehtud = false;
		if (Suund > 1) Suund = 3;
		if (Suund < 3) Suund = 0;
		if (this.bSundRida) Suund = this.iSundRida;
		this.bSundRida = false;

			if (autoTyyp == 7){
				this.Suund = 1;
				this.autoTyyp = 7;
				this.autoID = this.autoTyyp;
			}
			else{
				this.autoID = this.autoTyyp;
			}
		
		
		
		
		// A type 7 roll without police status is rerolled, and a repeat 7 becomes 3.
		if (autoTyyp == 7 && !this.bAlarmSees){
			this.autoID = getNewAutoID(7); 
			if (this.autoID ==7) {
				this.autoID = 3;
				
			}
		} 
		this.autoTyyp = this.autoID; 
		// Starting speed is lane factor · type factor · player speed, or · fMyMaxKiirus when the
		// player speed is 0.
		if (minuAutoKiirus==0)
			fkiirus = this.AutoKiirusKoefitsendidRidadel[Suund]*this.AutodeTyybiKiirusKoefitsendid[autoTyyp]*fMyMaxKiirus;
		else
			fkiirus = this.AutoKiirusKoefitsendidRidadel[Suund]*minuAutoKiirus*this.AutodeTyybiKiirusKoefitsendid[autoTyyp];
		
		// A police-type car in lanes 0/1, or a type 7 car there with the player faster than 0.06
		// on a coin flip, spawns behind the player at z -40..-37 with 1.1× the player's speed,
		// e.g. 0.11 for 0.1.
		if (autoTyyp == 7 && (minuAutoKiirus > 0.06f || this.bIsPolitseiCar) && Suund < 2){
			if (r.nextFloat() > 0.5f || bIsPolitseiCar){
				if (this.bIsPolitseiTyypiAuto())
					z = -40f+r.nextFloat()*3;
				else
					z = -40f+r.nextFloat()*3;
				
				fkiirus = minuAutoKiirus*1.1f;
			}
			else{
				z = this.getStartZ(maxZ);
			}
		}
		else{
			z = this.getStartZ(maxZ);
			if (getSuund() > 1){
			}
		}
		
		if (this.z > 80 && this.Suund < 2){
		}
		
		x = this.getStartX();
		
		// Cars in the two oncoming lanes are marked as driving against the player.
		if (Suund==this.iAutodeSuund1Rida || this.Suund == this.iAutodeSuund2Rida){
			this.bVastasSuunas = true;
		} else {
			this.bVastasSuunas = false;
		}
		
		
		fMyMaxKiirus = this.AutodeMaxKiirused[autoTyyp];
		fMyMaxKiirus+=(r.nextFloat()*0.04f);
		
		
		if (fkiirus < fMyMinKiirus){
			fkiirus = fMyMinKiirus;
		}
		
		
		bKasLykkan = false;
		
		// The lane is recorded as the spawn lane only after every adjustment above.
		if (Suund==-1) Suund = 0;
		iSuundOrigin = Suund;
		if (Suund < 2){
		}
		
		this.setSelgitus("start nimi:"+this.getTyypnimi() + " z:" + Float.toString(this.get_Z()) 
				+ " x:" + Float.toString(this.get_X()) + " " );
	}
	
	public int getRidaHetkel(){
		
		int iRida = 0;
		// Bands: x below -0.8 → 0, -0.8..0 → 1, 0..0.8 → 2, anything else → 3.
		if (this.x < -0.8f){
			iRida = 0;
		}
		else{
			if (this.x > -0.8f && this.x < 0f){
				iRida = 1;
			}
			else{
				if (this.x < 0.8f && this.x > 0f){
					iRida = 2;
				}
				else{
					iRida = 3;
				}
			}
		}
		return iRida;
	}
		
	public int getRidaArvatavMinuRida(){
		return getRidaArvatav(this.x, this.fXSamm);
		
	}
	
	public int getRidaArvatav(float fx, float fXSamm){
		
		// Like getRidaHetkel, but a sideways step beyond ±0.014 near a boundary predicts the next
		// lane. Example: x 0.3 with step -0.02 gives 1 instead of 2.
		int iRida = 0;
		
		if (fx > 0.8f){
			iRida = 3;
			if (fx < 1 && fXSamm < -0.014f){
				iRida = 2;
			}
		}
		
		if (fx < 0.81f && fx > 0){
			iRida = 2;
			if (fx < 0.4f && fXSamm < -0.014f){iRida = 1;}
			if (fx > (0.6f) && (fXSamm > 0.014f)){iRida = 3;} 
		}
		if (fx < 0 && fx > -0.9f){
			iRida = 1;
			if (fx > -0.2f && fXSamm > -0.014f){iRida = 2;}
			if (fx < -0.7f && fXSamm < -0.014f){iRida = 0;} 
			
		}
		if (fx < -0.89f){
			iRida = 0;
			if (fx > -0.1f && fXSamm > -0.014f){iRida = 1;}
		}	
		return iRida;
	}
	
	public float getMaxKiirus(){
		return (this.fMyMaxKiirus);
	}
	public float getVolume(){
		return this.voluume;
	}
	public boolean getKasHeliSees(){
		
		// True for any non-zero HELI_RIDA.
		boolean bRet = true;
		
		if (HELI_RIDA == 0)
			bRet = false;
		
		return bRet;
	}
	
	public void setTestAuto(boolean b){
		this.bTestAuto = b;
	}
	//RETURN A NEW RANDOM AUTO TYPE!
	public int getNewAutoID(int iLastAutoTyyp){
		// Draws 0..iMaxAutoTyype-1 and turns 0 into 1; a repeat of the last type moves to the next
		// one. nextInt throws on a bound of 0 or less, which the catch turns into 1.
		int iRet = 0;
		try{
			iRet= r.nextInt(iMaxAutoTyype);}
		catch (Exception e){ iRet = 0;}
		if (iRet ==  0) iRet = 1;
		
		if (iRet > iMaxAutoTyype-1) iRet = iMaxAutoTyype-1;
		
		if (iRet == iLastAutoTyyp){iRet++;
			if (iRet > iMaxAutoTyype) iRet = 1;
			
		}
		
		return iRet;
		
	}
	public void setHealth(int ih){
		health = ih;
	}

	public int getAutoID(){
		return this.autoID;
	}	
	public void setSuund(int iSuund){
		this.Suund = iSuund;
	}
	public int getSuund(){
		return this.Suund;
	}
	public int getTargetSuund(){
		return this.iTargetSuund;
	}
	public int getHealth(){
		return health;
	}
	public void setX(float xx){
		this.x = xx;
	}
	public void setZ(float zz){
		this.z = zz;
	}	
	public boolean getKasLykkanKedagi(){
		return bKasLykkan;
	}
	public void setDZ(float ddz){
		this.dz = ddz;
	}
	public void setKasLykkan(boolean b){
		this.bKasLykkan = b;
	}
	public void setDX(float ddx){
		this.dx = ddx;
	}
	public void setAutoID(int id){
		
		// Ids above iMaxAutoTyype-1 are capped to it.
		if (id > iMaxAutoTyype-1){
			this.autoID = iMaxAutoTyype-1;
		}
		else this.autoID = id;
		if (this.autoID == 7){
		}
	}

	
	public void set_ReduceKiirusBy(float fMultiplier){
		// A multiplier above 1 is applied only if the result stays under the max and the car is
		// not crashed; one of 1 or less only if the result falls under fMyMinKiirus or the car is
		// crashed. Example: 0.05·0.9 = 0.045 with min 0.01 is not applied.
		float f = this.fkiirus*fMultiplier;
		if (fMultiplier > 1){
			if (f < this.fMyMaxKiirus && this.bCrashed == false){
				this.fkiirus = f;
			}
		}
		else if (f < this.fMyMinKiirus || this.bCrashed == true){
			this.fkiirus = f;
		}
			
	}
	

	public void set_Kiirus(float f){this.fkiirus = f;}
	public float get_Kiirus(){
		return this.fkiirus;
	}
	public float get_X(){
		return this.x;
	}
	public float get_Z(){
		return this.z;
	}
	
	
	
	public boolean Ytle(int iHeliID, long lHeliPikkus){
		// The new length stays in effect for every later call, not just this one.
		this.lHeliKestus = lHeliPikkus;
		return Ytle(iHeliID);
		
	}
	public boolean Ytle(int iHeliID){
		
		boolean bRet = false;
		
		long aegPraegu =  System.currentTimeMillis();
		// Refused while the same ID is still inside its window; otherwise expired slots are
		// cleared and the first free one taken, and it returns false when all 10 are busy.
		// Example: window 2000 ms, ID 5 at 0 ms is accepted, refused at 1500, accepted again at
		// 2500.
		if (!this.isThisHeliRunning(iHeliID)){
			for (int i=0; i < iYTlemisiMax; i++){
				if (Math.abs(aegPraegu-ytlemised[i].TimeStarted) > this.lHeliKestus){
					ytlemised[i].HeliRidaID = 0;
					ytlemised[i].TimeStarted = 0;
				}
			}
			
			int iVabaRida = this.getVabaHeliBuffer();
			if (iVabaRida != -1){ // on vaba rida
				bRet = true;
				ytlemised[iVabaRida].HeliRidaID = iHeliID;
				ytlemised[iVabaRida].TimeStarted =  aegPraegu;
			}
		}
		
		return bRet;
	}
	
	private boolean isThisHeliRunning(int iHeli){
		boolean bRet = false;
		
		long aegPraegu =  System.currentTimeMillis();
		for (int i = 0; i < this.iYTlemisiMax; i++){
			// Scans every slot for a matching ID started less than lHeliKestus milliseconds ago.
			if (this.ytlemised[i].HeliRidaID == iHeli && Math.abs(aegPraegu - this.ytlemised[i].TimeStarted) < this.lHeliKestus){
				bRet = true;
			}
		}
		return bRet;
	}
	
	
	private int getVabaHeliBuffer(){
		
		int iRet = -1;
		
		// Returns the first slot whose ID is 0, or -1 when none is free.
		for (int i=0; i < iYTlemisiMax; i++){
			if (ytlemised[i].HeliRidaID == 0){
				iRet = i;
				break;
			}
		}
		
		return iRet;
	}

}
