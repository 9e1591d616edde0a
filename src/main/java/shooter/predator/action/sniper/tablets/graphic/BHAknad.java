package shooter.predator.action.sniper.tablets.graphic;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws several quads from one vertex buffer, with additive blending.
 */
public class BHAknad extends TSAknad {

	private int vertices_Count = 0;

	public BHAknad(float[] klvertices, float[] kltextures) {
		super(klvertices, kltextures);
		// Three floats per vertex.
		vertices_Count = klvertices.length / 3;
	}

	public void setTexture(int iTextureID) {
		textures[0] = iTextureID;
	}

	public int getTexture() {
		return textures[0];
	}

	@Override
	public void draw(GL10 gl) {
		// Bind the texture
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glFrontFace(GL10.GL_CCW);
		// Blendi nimi läks lihtsalt fuckedi teisiti
		gl.glEnable(GL10.GL_BLEND);
		// Additive blending. Black texels add nothing, so they look transparent.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
		// Point to our buffers
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);

		// Enable the vertex and texture state
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
		// Draw mitu nelinurka
		// Juhul kui tekst lüüakse 4 vertice kohta
		for (int i = 0; i < vertices_Count; i = i + 4) {
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, i, 4);
		}
		// Disable the client state before leaving
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		gl.glDisable(GL10.GL_CULL_FACE);		
        gl.glDisable(GL10.GL_BLEND);
	}
}
