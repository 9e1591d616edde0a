/*
 * Holds a textured mesh as flat float arrays, filled either from a raw text resource of "v"/"vt"
 * lines or from caller arrays, then copied by Init into native-order direct buffers for OpenGL ES
 * 1.x. Up to three texture names are kept in textures, and iMitmesTex picks the slot that
 * loadTexture fills and draw binds. Callers load a texture before draw, which renders each run of
 * four vertices as a triangle strip and blends additively unless setBlend(false) was called.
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
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class TSAknad {

	private float vertices[];  
    private float texture[];     
	protected  FloatBuffer vertexBuffer;  		// Buffer for vertex-array  
	protected  FloatBuffer textureBuffer;  		// Buffer for texture-coords-array  
	private int vertices_Count = 0;				// Kui palju tippu me omame 
	private int iMitmesTex = 0;
	protected int[] textures = new int[3]; //siin omame tekstuuri id-d

	/**
	 * When true, draw adds colours with GL_ONE/GL_ONE blending; when false, blending is turned off
	 * for the draw.
	 */
	private Boolean blend = true;

	
	/**
	 * Init must follow the read because it sizes the buffers from the arrays that the read fills.
	 */
	public TSAknad (Context con, int FILE_ID) {
		
		readCorridorFile (con, FILE_ID);
		Init();
	}
	
	/**
	 * Both arrays are copied element by element, so later changes to vv or tt don't reach the
	 * mesh; the vertex count is vv.length / 3, e.g. 12 floats give 4 vertices.
	 */
	public TSAknad (float[] vv, float[] tt) {
		
		{	
			vertices = new float[vv.length];
			
			for (int i = 0; i < vv.length; i++) vertices[i] = vv[i];
			vertices_Count = vertices.length / 3; 
		}
			
		{	
			texture = new float[tt.length];
			
			for (int i = 0; i < tt.length; i++) texture[i] = tt[i];
		}
		Init();
			
	}
	
	/**
	 * Stores an existing texture name into slot iMitmes without generating one; iMitmes must be 0
	 * to 2.
	 */
	public void setTekstuurID(int iTekstuuriNumber, int iMitmes) {
		textures[iMitmes] = iTekstuuriNumber;
	}
	
	public int get_MitmesTex() {
		return iMitmesTex;
	}
	
	/**
	 * Indices at or past the three slots fall back to slot 0, and this choice decides where
	 * loadTexture writes its generated name and what draw binds.
	 */
	public void setMitmesTex (int iMitmes) {
		if (iMitmes < textures.length) iMitmesTex = iMitmes;
		else iMitmesTex = 0;
	}
	
	public int get_Texture() {
		return  textures[0]; 
	}
	
	public int get_Textures(int iMitmes) {
		
		// As in setMitmesTex, an index beyond the array returns slot 0 instead of throwing.
		return iMitmes < textures.length ? textures[iMitmes] : textures[0];
		
	}
	
	
	// Loeb ressursist tipud ("v") ja tekstuurikoordinaadid ("vt")
	private void readCorridorFile (Context con, int resId) {
		
		InputStream inputStream = con.getResources().openRawResource(resId); 
		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader buffreader = new BufferedReader(inputreader);
		
		String line;
		
		ArrayList<Vector3> v = new ArrayList<Vector3>();
		ArrayList<Vector2> vt= new ArrayList<Vector2>();
		
		try {
			while (( line = buffreader.readLine()) != null) {
				
				// Tokens are split on runs of whitespace, so a line with leading blanks has an
				// empty first token and is ignored; e.g. "v 1 2 0.5" adds one vertex, "vt 0 1"
				// adds one texture pair, and extra tokens are ignored.
				String[] elements  = (line.split("\\s+"));
				
				if (elements.length > 0) {
				
					if (elements[0].equals("v")) {
						
						// Short lines are reported and skipped, but a non-numeric coordinate
						// throws NumberFormatException out of the constructor, since only
						// IOException is caught below.
						if (elements.length < 4) {
							
							System.out.println("Something is wrong with the Corridor loading");
							
						}
						else {
						    
						    v.add(new Vector3(Float.parseFloat(elements[1]), Float.parseFloat(elements[2]), Float.parseFloat(elements[3])));
	
						}
					}
					
					if (elements[0].equals("vt")) {
						
						if (elements.length < 3) {
							
							System.out.println("Something is wrong with the obj loading");
							
						}
						else {
							
						    vt.add(new Vector2(Float.parseFloat(elements[1]), Float.parseFloat(elements[2])));
	
						}
					}
					
				}
			}
			
			{	
				// The arrays are sized after reading; the v and vt counts are independent, so
				// texture pairs line up with vertices only when the resource has one vt per v.
				vertices = new float[v.size() * 3];
				vertices_Count = vertices.length / 3; 
			}
				
			{	
				texture  = new float[vt.size() * 2];
			}
				
			
			// Flattens the list as x,y,z triples, so vertex j lands at indices 3j to 3j+2.
			for (int i = 0, j = 0; i < (v.size() * 3); i+=3, j++) {
				
				vertices[i] = v.get(j).x;
				vertices[i+1] = v.get(j).y;
				vertices[i+2] = v.get(j).z;
				
			}
			
			for (int i = 0, j = 0; i < (vt.size() * 2); i+=2, j++) {
				
			    texture[i] = vt.get(j).x;
				texture[i+1] = vt.get(j).y;
				
			}
			

			
		}
		
		catch (IOException e) {
			
			System.out.println("Mingi jama :");
			
		}
		finally {
			
			try {
				
				// Closing the reader also closes the resource stream it wraps.
				buffreader.close();
				
			} catch (IOException e) {
				
			}
		}
		
		System.out.println("stop here");

	}

	// Builds the direct buffers for vertices and texture coordinates
	private void Init() {  
        // Each float takes four bytes, and native byte order is needed because GL reads the direct
        // buffer memory as it is.
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(vertices.length * 4);  
        byteBuf.order(ByteOrder.nativeOrder());  
        vertexBuffer = byteBuf.asFloatBuffer();  
        // put advances the position, so the buffer is rewound next; otherwise GL would start
        // reading at the end.
        vertexBuffer.put(vertices);  
        ((Buffer) vertexBuffer).position(0);
        byteBuf = ByteBuffer.allocateDirect(texture.length * 4);   
        byteBuf.order(ByteOrder.nativeOrder());  
        textureBuffer = byteBuf.asFloatBuffer();  
        textureBuffer.put(texture);  
        ((Buffer) textureBuffer).position(0);
      

	}  
	
	public void setBlend(boolean b) {
		this.blend = b;
	}

	/** Load a texture from a raw resource as an OpenGL texture, with mipmaps
	 * parameter gl: GL context
	 * parameter texture: Resource ID
	 * parameter context: Application context*/
	public void loadTexture(GL10 gl, int texture, Context context) {
		loadTexture(gl, texture, context, true);
	}
	
	public void loadTexture(GL10 gl, int texture , Context context, boolean bMipMapOn) {
	
		// Get the texture from the Android resource directory
		InputStream imagestream = context.getResources().openRawResource(texture);
		Bitmap bitmap = null;
		try {
			
			bitmap = BitmapFactory.decodeStream(imagestream);
		
		} catch (Exception e) {
			// decoding failure is ignored; the stream is still closed below
		} finally {
	    	// Always close the stream when done with it
			try {
				
				imagestream.close();
				
			} catch (IOException e) {
				
			}
	    	
	    }
	    
		// Generate a texture name and bind it
		gl.glGenTextures(1, textures ,iMitmesTex );
		// The glGenTextures call just above writes the new name into textures[iMitmesTex], so the
		// current slot is overwritten and then bound here.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[iMitmesTex]);

		
		// With mipmaps on, minification samples mipmap levels, and the bitmap is passed to
		// Radeon4000.generateMipmapsForBoundTexture while this texture is still bound.
		if (bMipMapOn) {	
			
	    	gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST_MIPMAP_LINEAR);
	    	gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
	    	Radeon4000.generateMipmapsForBoundTexture(bitmap);
		} else {
	    	gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_NEAREST);
	    	gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,GL10.GL_LINEAR);
		}
 
		//Different possible texture parameters, e.g. GL10.GL_CLAMP_TO_EDGE
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
		
		// Level 0 is uploaded from the decoded bitmap, and the pixel data then lives in GL, so the
		// bitmap's memory is released with recycle.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
		
	}	
	
	public void draw(GL10 gl) {  

		// Binds whichever slot iMitmesTex selects at draw time.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[iMitmesTex]);
		
		gl.glFrontFace(GL10.GL_CCW);
		
		if (blend) {
	
		gl.glEnable(GL10.GL_BLEND); // liitmine
		// GL_ONE, GL_ONE adds source and destination colours, so overlapping quads brighten and
		// black texels leave the background unchanged.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
		} else {
			gl.glDisable(GL10.GL_BLEND);
		}

	
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);  
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);  	
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);  
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);  

		// every four vertices form one quad
		for (int i = 0; i < vertices_Count; i+=4) {
			// With 8 vertices this issues two strips starting at vertex 0 and vertex 4, each strip
			// of four forming two triangles.
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, i, 4);
		}
		
		
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
		// Culling and blending are left disabled after the draw, whatever state the caller had
		// set.
		gl.glDisable(GL10.GL_CULL_FACE);
		
		gl.glDisable(GL10.GL_BLEND); 

	}

}
