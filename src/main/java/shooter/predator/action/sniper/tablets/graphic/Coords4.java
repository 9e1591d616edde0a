/*
 * A plain holder for two x and two z coordinates.
 */
package shooter.predator.action.sniper.tablets.graphic;

public class Coords4 {
	public float x1,x2,z1,z2;

	public Coords4(float fX1,float fX2,float fZ1,float fZ2) {
		x1 = fX1;
		x2 = fX2;
		z1 = fZ1;
		z2 = fZ2;
	}
}
