/*
 * Plain mutable float triple that TSAknad uses for parsed vertex positions.
 */
package shooter.predator.action.sniper.tablets.graphic;

public class Vector3 {
	public float x;
	public float y;
	public float z;
	
	public Vector3(float fx, float fy, float fz) {
		x = fx;
		y = fy;
		z = fz;
	}
}
