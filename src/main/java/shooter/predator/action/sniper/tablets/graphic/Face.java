package shooter.predator.action.sniper.tablets.graphic;

public class Face {
	/**
	 * -1 marks an index not given for that triangle corner.
	 */
	public int[] v = new int[3];// Indices for vertices

	public int[] vt = new int[3];// Indices for texture vertices
		
	public int[] vn = new int[3];// Indices for normals

	public Face() {
		for (int i = 0; i < 3; i++) 
		{
			v[i] = vt[i] = vn[i] = -1;
		}
	}
}
