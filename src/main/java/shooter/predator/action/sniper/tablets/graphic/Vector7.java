/*
 * Mutable record of a 3D position, an integer iID and three more floats; the constructor takes
 * iiID just before fangle_rad.
 */
package shooter.predator.action.sniper.tablets.graphic;

public class Vector7 {
	public float x;
	public float y;
	public float z;
	
	public int   iID;
	public float fnurk_alg;
	public float fnurk_lopp;
	public float angle_rad;
	
	public Vector7(float fx, float fy, float fz, float nurk_alg, float nurk_lopp, int iiID, float fangle_rad) {
		x = fx;
		y = fy;
		z = fz;
		iID = iiID;
		fnurk_alg = nurk_alg;
		fnurk_lopp = nurk_lopp;
		angle_rad = fangle_rad;
		
	}
}
