package shooter.predator.action.sniper.tablets.graphic;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws one cell of a sprite sheet on a unit quad. The quad's texture coordinates span 0.25 in u
 * and v, so a cell is a quarter of the sheet each way.
 */
public class Anim4x4 {
	// Animeeriva Polygoni teksi
	public float posY = 0.0f;
	public float posX = 0.0f;
	public boolean animatsioonJookseb = false;
	// Hetkel animatsioonis oleva kaadri numbri salvestamiseks
	private int iPausiLoendur = 0;
	private int iJooksevKaader = 0;
	private float vahenduskoefitsent = 0.25f;

	private float vertices[];
	private float texture[];
	private byte indices[];

	private FloatBuffer vertexBuffer;
	private FloatBuffer textureBuffer;
	private ByteBuffer indexBuffer;

	public Anim4x4() {
		vertices = new float[] {
				0.0f, 0.0f, 0.0f,
				1.0f, 0.0f, 0.0f,
				1.0f, 1.0f, 0.0f,
				0.0f, 1.0f, 0.0f };

		texture = new float[] { 0.0f, 0.0f,
				vahenduskoefitsent, 0.0f,
				vahenduskoefitsent,
				vahenduskoefitsent,
				0.0f,
				vahenduskoefitsent };

		indices = new byte[] { 0, 1, 2, 0, 2, 3 };

		ByteBuffer byteBuf = ByteBuffer.allocateDirect(vertices.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		vertexBuffer = byteBuf.asFloatBuffer();
		vertexBuffer.put(vertices);
		vertexBuffer.position(0);

		byteBuf = ByteBuffer.allocateDirect(texture.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		textureBuffer = byteBuf.asFloatBuffer();
		textureBuffer.put(texture);
		textureBuffer.position(0);

		indexBuffer = ByteBuffer.allocateDirect(indices.length);
		indexBuffer.put(indices);
		indexBuffer.position(0);
	}

	public void animeeriKaadreid(int minKaader, int maxKaader, int kaadriPause,
			int MootKava,
			GL10 gl,
			int[] spriteSheets) {
		// Zero means the animation has not started, so the first call jumps to minKaader.
		if (iJooksevKaader == 0) {
			// algusesse kui jooksev_kaader on null
			// hakkame animeerima kaadreid minkaader -> maxkaader
			iJooksevKaader = minKaader;
		}
		iPausiLoendur++;
		// The frame advances once every kaadriPause + 1 calls. With kaadriPause 2 it moves on
		// every third call.
		if (iPausiLoendur > kaadriPause) {
			iPausiLoendur = 0;
			iJooksevKaader++;
		}
		// Past maxKaader nothing is drawn. The counter is not reset, so later calls stay stopped.
		if (iJooksevKaader > maxKaader) {
			animatsioonJookseb = false;
		} else {
			// Animatsioon käib
			naitaKaadrit(iJooksevKaader, MootKava, gl, spriteSheets);
			if (animatsioonJookseb == false) {
				animatsioonJookseb = true;
			}
		}
	}

	// draw function
	public void naitaKaadrit(int mitmesKaader,
			int Mootkava,
			GL10 gl,
			int[] spriteSheets) {
		// Tsükli this kaadri meetod
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glPushMatrix();
		// Esmalt teeb moot kavana, ehk Matrixi scaleerib mötaka
		// korra et, ei peaks igal klipis 0.25 välja otsima neljaga jagama
		float vahendus = (1.0f / Mootkava);
		// Scaling comes before the translate, so posX and posY are also scaled by 1/Mootkava.
		gl.glScalef(vahendus, vahendus, 1.0f);
		gl.glTranslatef(posX, posY, 0.0f);
		gl.glMatrixMode(GL10.GL_TEXTURE);
		// Resetting here keeps frame offsets from adding up across calls.
		gl.glLoadIdentity();
		
		// Summutus otsib animatsioonile vajalikud kaadrid
		float x = (float) (mitmesKaader - 1) / Mootkava;
		int TaisOsa = (int) x;
		float y = TaisOsa * (1.0f / Mootkava);
		x = x - TaisOsa;
		gl.glTranslatef(x, y, 0.0f);

		draw(gl, spriteSheets);
		// Leaves the texture matrix at identity so later draws do not inherit this frame's offset.
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glPopMatrix();
	}

	public void draw(GL10 gl, int[] spriteSheet) {
		// Bind the texture
		gl.glBindTexture(GL10.GL_TEXTURE_2D, spriteSheet[1]);
		gl.glFrontFace(GL10.GL_CCW);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glCullFace(GL10.GL_BACK);
		// Enable the vertex and texture state
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Point to our vertex buffer
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		// Draw the vertices as triangles, based on the Index Buffer
		// information
		gl.glDrawElements(GL10.GL_TRIANGLES, indices.length,
				GL10.GL_UNSIGNED_BYTE, indexBuffer);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_CULL_FACE);
	}
}
