/*
 * Holds one textured quad for OpenGL ES 1.0, either a unit square over the whole image or geometry
 * read from a raw text resource, and draws it with its own texture. A constructor fills the vertex
 * and texture-coordinate arrays first, then init copies them and the index list into native-order
 * direct buffers. draw binds the texture created by loadTexture and, by default, blends
 * additively. Collision is a separate rectangle test whose size comes from setCoords.
 */
package shooter.predator.action.sniper.tablets.graphic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class BHRuutDynamic {

	private float PLAHVATUS_SCALE;
	private Boolean blend = true;
	private boolean LightBlend = true;
	private float x1, y1, x2, y2, z1, z2;
	private float deltax, deltaz;
	private ByteBuffer indexBuffer;
	private FloatBuffer vertexBuffer;
	private FloatBuffer textureBuffer;

	// Anim4x4's unit quad until a file replaces it
	private float vertices[] = { 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f };
	// The texture coordinates (u, v), the whole image
	private float texture[] = { 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f };
	// Texture ids
	private int[] tekstuurid = new int[1];
	/**
	 * Set only by readVerticesFile; draw does not read it.
	 */
	private int vertices_Count = 0;

	public BHRuutDynamic() {
		init();
	}

	/**
	 * readVerticesFile must run before init, because init copies whatever the arrays hold at that
	 * moment.
	 */
	public BHRuutDynamic(Context con, int iFileID) {
		readVerticesFile(con, iFileID);
		init();
	}

	public int getTexture() {
		return tekstuurid[0];
	}

	/**
	 * Only lines starting with "v" (three floats) or "vt" (two floats) are kept, in file order;
	 * every other line is skipped. Short lines are logged and skipped. For example, four "v" lines
	 * give a 12-float vertices array and a count of 4.
	 */
	private void readVerticesFile(Context con, int resId) {
		InputStream inputStream = con.getResources().openRawResource(resId);
		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader buffreader = new BufferedReader(inputreader);

		String line;
		ArrayList<Vector3> v = new ArrayList<Vector3>();

		ArrayList<Vector2> vt = new ArrayList<Vector2>();

		try {
			while ((line = buffreader.readLine()) != null) {
				String[] elements = line.split("\\s+");

				if (elements.length > 0) {
					if (elements[0].equals("v")) {
						if (elements.length < 4) {
							System.out.println(
									"Something is wrong with the Corridor loading");
							continue;
						} else {
							v.add(new Vector3(Float.parseFloat(elements[1]), Float
									.parseFloat(elements[2]), Float.parseFloat(elements[3])));
						}
					}

					if (elements[0].equals("vt")) {
						if (elements.length < 3) {
							System.out

									.println("Something is wrong with the obj loading");
							continue;
						}

						vt.add(new Vector2(Float.parseFloat(elements[1]), Float
								.parseFloat(elements[2])));
					}
				}
			}

			// Both arrays are replaced even if the file held no matching lines, which leaves them
			// empty.
			vertices = new float[v.size() * 3];
			vertices_Count = vertices.length / 3;

			texture = new float[vt.size() * 2];

			int i, j;
			j = 0;

			for (i = 0; i < v.size() * 3; i = i + 3) {
				vertices[i] = v.get(j).x;
				vertices[i + 1] = v.get(j).y;
				vertices[i + 2] = v.get(j).z;
				j++;
			}

			j = 0;
			for (i = 0; i < vt.size() * 2; i = i + 2) {
				texture[i] = vt.get(j).x;
				texture[i + 1] = vt.get(j).y;
				j++;
			}

		} catch (IOException e) {
			System.out.println("Mingi jama :");
		} finally {
			try {
				buffreader.close();
			} catch (IOException e) {
			}
		}

		System.out.println("stop here");

	}

	public float get_PLAHVATUSCALE() {
		return PLAHVATUS_SCALE;
	}

	public void set_PLAHVATUSSCALE(float scale) {
		PLAHVATUS_SCALE = scale;
	}

	/**
	 * Only the spans x2 - x1 and z2 - z1 are used later. Collision overwrites x1 and z1.
	 */
	public void setCoords(float xx1, float xx2, float yy1, float yy2,
			float zz1, float zz2) {
		x1 = xx1;
		x2 = xx2;
		y1 = yy1;
		y2 = yy2;
		z1 = zz1;
		z2 = zz2;

		deltax = x2 - x1;
		deltaz = z2 - z1;
	}

	/**
	 * Returns 1 when X lies strictly inside (targetX, targetX + deltax) and Z strictly inside
	 * (targetZ, targetZ + deltaz), otherwise 0. With deltax 2, deltaz 3 and a target of (5, 5),
	 * the point (6, 7) gives 1, while (7, 7) gives 0 because 7 is not below 7. A negative span
	 * leaves an empty range, so the result is 0.
	 */
	public int Collision(float X, float Z, float X2, float Z2, float targetX,
			float targetZ) {
		int iRet = 0;

		x1 = targetX;
		z1 = targetZ;

		if (X < (x1 + deltax) && X > x1)
			iRet = 1;

		if (iRet > 0) {
			if (Z < (z1 + deltaz) && Z > z1) {
				iRet = 1;
			} else {
				iRet = 0;// Ei tabas täpselt Z suunalt.
			}
		} else {
			iRet = 0;// Ei tabas täpselt X suunalt;
		}

		return iRet;
	}

	/**
	 * Two triangles over vertices 0 to 3. Field initialisers run before the constructors, so init
	 * can already read this array.
	 */
	private byte indices[] = { 0, 1, 2, 0, 2, 3 };

	private void init() {
		// GL reads these buffers directly, so they must be direct and in native byte order. Their
		// position is reset to 0 so GL starts at the first element.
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
		byteBuf = ByteBuffer.allocateDirect(indices.length);
		indexBuffer = byteBuf;
		indexBuffer.put(indices);
		indexBuffer.position(0);
	}

	public void setLightBlend(boolean b) {
		LightBlend = b;
	}

	public void setBlend(boolean b) {
		blend = b;
	}

	// draw function
	public void draw(GL10 gl) {
		// Bind the texture
		gl.glBindTexture(GL10.GL_TEXTURE_2D, tekstuurid[0]);
		gl.glFrontFace(GL10.GL_CCW);
		// By default blending is on in additive (ONE, ONE) mode. setLightBlend(false) switches to
		// ordinary alpha blending. Blending stays enabled after draw returns.
		if (blend == true) {
			gl.glEnable(GL10.GL_BLEND);
			if (LightBlend == false) {
				gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			} else {
				// Blendi nimi läks lihtsalt fuckedi teisiti
				gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
			}
		} else {
			gl.glDisable(GL10.GL_BLEND);
		}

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
		// Disable the client state before leaving
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_CULL_FACE);
	}

	// Load the texture for the square
	public void loadTexture(GL10 gl, int texture, Context context,
			boolean bMipMapOn) {
		Bitmap bitmap = null;
		InputStream imagestream = context.getResources()
 .openRawResource(
				texture);
		try {
			bitmap = BitmapFactory.decodeStream(imagestream);
		} catch (Exception e) {
		} finally {
			try {
				imagestream.close();
				imagestream = null;
			} catch (IOException e) {
			}
		}

		// Each call makes a new texture name and stores it in tekstuurid[0]. Until this runs, draw
		// binds texture 0.
		gl.glGenTextures(1, tekstuurid, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, tekstuurid[0]);
		// The mipmap path uses a mipmapped minification filter. The other path samples only the
		// base level, which it uploads itself.
		if (bMipMapOn == true) {
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MIN_FILTER,
					GL10.GL_NEAREST_MIPMAP_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					GL10.GL_LINEAR);
			Radeon4000.generateMipmapsForBoundTexture(bitmap);
		} else {
			gl.glTexParameterf(GL10.GL_TEXTURE_2D,
					GL10.GL_TEXTURE_MIN_FILTER,
					GL10.GL_NEAREST);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					GL10.GL_LINEAR);
		}
		// With REPEAT, texture coordinates outside 0 to 1 wrap around instead of clamping.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_REPEAT);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
				GL10.GL_REPEAT);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// The bitmap is recycled only after GLUtils has uploaded it, because GL keeps its own
		// copy.
		bitmap.recycle();
	}
}
