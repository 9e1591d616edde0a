/*
 * Plain mutable pair of floats, used for parsed texture coordinates.
 */
package shooter.predator.action.sniper.tablets.graphic;

public class Vector2 {
	public float x;
	public float y;
	
	public Vector2(float fx, float fy) {
		x = fx;
		y = fy;
	}
}
