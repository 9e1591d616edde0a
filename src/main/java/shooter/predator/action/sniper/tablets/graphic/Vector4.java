/*
 * Mutable holder for a 3D position plus a float named angle_rad.
 */
package shooter.predator.action.sniper.tablets.graphic;

public class Vector4 {
	public float x;
	public float y;
	public float z;
	public float angle_rad;
	
	public Vector4(float fx, float fy, float fz, float fangle_rad) {
		x = fx;
		y = fy;
		z = fz;
		angle_rad = fangle_rad;
	}
}
