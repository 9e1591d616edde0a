/*
 * Parses a triangle mesh from a text resource with v, vn, vt and f lines, or reads it from a
 * zipped raw resource of binary arrays, into four arrays (vertices, normals, texture, indices). It
 * then copies each array into a direct, native-order NIO buffer and draws it with OpenGL ES 1.x
 * client-side arrays and glDrawElements. Each constructor fills the arrays first and then builds
 * the buffers from them, so the buffers are fixed once construction ends. The draw methods read
 * only the buffers, the two blend flags and a texture name, and loadTexture creates that texture
 * name in textures[0]. texturecoords_init, texturecoords_only and drawelem split one draw into
 * separate calls, and drawelem draws with whatever pointers are set, so the other two must run
 * before it on the same GL context.
 */
package shooter.predator.action.sniper.tablets.graphic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.microedition.khronos.opengles.GL10;

public class BH3DObject {
	private FloatBuffer vertexBuffer;	//Vertexbufferi kujutame float-massiivina
	private ShortBuffer indexBuffer;	//Indeksite bufferi kujutame short-massiivina
	private FloatBuffer textureBuffer;
	private FloatBuffer normalBuffer;
	private float vertices[];	//Meie koordinaadid
	private float normals[];	//normaalid
	private short indices[];	//Indeksid draw ordersi jaoks
	/**
	 * Starts as an empty array rather than null, so the texture buffer can still be built when the
	 * zip loader finds no _tex entry; the buffer is then zero-length.
	 */
	private float texture[] = new float[0];	//Tekstuurikoordinaadid
	/**
	 * When false, every draw method disables GL_BLEND before drawing. When true, the blend
	 * function is picked from LightBlend.
	 */
	private boolean Blend=false;//Kas kasutada blendi meie ehitatava elemendi juures
	/**
	 * Only read while Blend is true: true selects additive blending (GL_ONE, GL_ONE) and false
	 * selects ordinary alpha blending.
	 */
	private boolean LightBlend=true;//Üks blend on erinev, selle määrajks see boolean
	/**
	 * One-element array because glGenTextures writes the generated name into an int array;
	 * draw(GL10) binds textures[0].
	 */
	private int[] textures = new int[1];
	
	// Loads the mesh from an .obj resource only
	public BH3DObject(Context con, int iFile) {
		// Must run first, because it allocates all four arrays and every buffer below is sized
		// from their lengths.
		readObjFile(con, iFile);
		
		// Four bytes per float, so two triangles give 18 vertex floats and 72 bytes. Native byte
		// order is needed because GL reads the raw memory directly.
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(vertices);
		// put() leaves the position at the end, so rewinding to 0 makes GL read from the first
		// element.
		vertexBuffer.position(0);
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(normals.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		normalBuffer = byteBuf.asFloatBuffer();
		normalBuffer.put(normals);
		normalBuffer.position(0);
		byteBuf = ByteBuffer.allocateDirect(texture.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		textureBuffer = byteBuf.asFloatBuffer();
		textureBuffer.put(texture);
		textureBuffer.position(0);
		// Two bytes per short index; six indices take 12 bytes.
		byteBuf = ByteBuffer.allocateDirect(indices.length * 2);
		byteBuf.order(ByteOrder.nativeOrder());
		indexBuffer = byteBuf.asShortBuffer();
		indexBuffer.put(indices);
		indexBuffer.position(0);
	}
	
	// Loads the .obj resource and also writes the buffers as binary files to external storage
	public BH3DObject(Context con, int iFile, String sPath, String sAuto) {
		readObjFile(con, iFile);
		
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(vertices);
		vertexBuffer.position(0);
		System.out.println("T11 write params :" + sPath + " sAuto=" + sAuto);
		
		DataOutputStream dOut;
		try {
			File sdCard = Environment.getExternalStorageDirectory();
			// The path is built by joining strings, so sPath needs its own leading separator:
			// "/models" gives the storage root followed by "/models".
			File dir = new File(sdCard.getAbsolutePath() + sPath);
			if (!dir.exists()) {
				System.out.println("T11 write teeme kataloogi " + sPath);
			    dir.mkdirs();
			}
			else 
				System.out.println("T11 write kataloog oli olemas " + sPath);
			
			// The suffixes "._ver", "._nor", "._tex" and "._ind" end in the "_ver", "_nor", "_tex"
			// and "_ind" names that the zip constructor matches, so these files, once zipped into
			// a raw resource, can be loaded by it.
			String s = sAuto + "._ver";
			File file = new File(dir, s);
			FileOutputStream fos = new FileOutputStream(file);
			// DataOutputStream writes big-endian, and the zip constructor reads with
			// DataInputStream, which is also big-endian, so the bytes round-trip whatever the
			// device's native order is.
			dOut = new DataOutputStream(fos);
			System.out.println("T11 write vertic tsykkel hakkam");
			// An IOException on one element is logged and the loop goes on to the next element, so
			// a failing stream prints one message per remaining float.
			for (int i=0; i<vertices.length; i++){
				try {
					dOut.writeFloat(vertices[i]);
				}
				catch (IOException e) {
					System.out.println("T11 ERROR vertices: " + e.getLocalizedMessage());		
					e.printStackTrace();
				}
			} 
			try {
		    	dOut.flush();
			  	if (dOut != null) dOut.close();
			}
			catch (Exception e){
		    	System.out.println("T11 write flush error" + e.getLocalizedMessage());
			}
		} catch (FileNotFoundException e) {
			System.out.println("T11 write Error :" + e.getLocalizedMessage() + " params:" + sPath + " sAuto=" + sAuto);
			e.printStackTrace();
		}		
		System.out.println("T11 write normalite tsykkel hakkab");
		// Each array's buffer is built before its file is written, and a write failure does not
		// touch the buffer.
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(normals.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		normalBuffer = byteBuf.asFloatBuffer();
		normalBuffer.put(normals);
		normalBuffer.position(0);
		try {
			File sdCard = Environment.getExternalStorageDirectory();
			// Every section works out the directory again and creates it when missing, so each of
			// the four writes stands on its own.
			File dir = new File(sdCard.getAbsolutePath() + sPath);
			if (!dir.exists()) {
				System.out.println("T11 write teeme kataloogi " + sPath);
			    dir.mkdirs();
			}
			String s = sAuto + "._nor";
			File file = new File(dir, s);
			FileOutputStream fos = new FileOutputStream(file);
			dOut = new DataOutputStream(fos);
			for (int i=0; i<normals.length; i++){
				try {
					dOut.writeFloat(normals[i]);
				}
				catch (IOException e) {
					System.out.println("T11 ERROR normalid: " + e.getLocalizedMessage());		
					e.printStackTrace();
				}
			} 
			try {
		    	dOut.flush();
			  	if (dOut != null) dOut.close();
			}
			catch (Exception e){
		    	System.out.println("T11 write flush error" + e.getLocalizedMessage());
			}
		} catch (FileNotFoundException e) {
			System.out.println("T11 write 2 Error :" + e.getLocalizedMessage() + " params:" + sPath + " sAuto=" + sAuto);
			e.printStackTrace();
		}		
		System.out.println("T11 write textur tsykkel hakkab");
		byteBuf = ByteBuffer.allocateDirect(texture.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		textureBuffer = byteBuf.asFloatBuffer();
		textureBuffer.put(texture);
		textureBuffer.position(0);
		try {
			File sdCard = Environment.getExternalStorageDirectory();
			File dir = new File(sdCard.getAbsolutePath() + sPath);
			if (!dir.exists()) {
				System.out.println("T11 write teeme kataloogi " + sPath);
			    dir.mkdirs();
			}
			String s = sAuto + "._tex";
			File file = new File(dir, s);
			FileOutputStream fos = new FileOutputStream(file);
			dOut = new DataOutputStream(fos);
			for (int i=0; i<texture.length; i++){
				try {
					dOut.writeFloat(texture[i]);
				}
				catch (IOException e) {
					System.out.println("T11 write 3 Error :" + e.getLocalizedMessage() + " params:" + sPath + " sAuto=" + sAuto);
					e.printStackTrace();
				}
			} 
			try {
		    	dOut.flush();
			  	if (dOut != null) dOut.close();
			}
			catch (Exception e){
		    	System.out.println("T11 write flush error" + e.getLocalizedMessage());
			}
		} catch (FileNotFoundException e) {
			System.out.println("T11 write 4 Error :" + e.getLocalizedMessage() + " params:" + sPath + " sAuto=" + sAuto);
			e.printStackTrace();
		}		
		System.out.println("T11 write indices tsykkel hakkab");
		byteBuf = ByteBuffer.allocateDirect(indices.length * 2);
		byteBuf.order(ByteOrder.nativeOrder());
		indexBuffer = byteBuf.asShortBuffer();
		indexBuffer.put(indices);
		indexBuffer.position(0);
		try {
			File sdCard = Environment.getExternalStorageDirectory();
			File dir = new File(sdCard.getAbsolutePath() + sPath);
			if (!dir.exists()) {
				System.out.println("T11 write teeme kataloogi " + sPath);
			    dir.mkdirs();
			}
			String s = sAuto + "._ind";
			File file = new File(dir, s);
			FileOutputStream fos = new FileOutputStream(file);
			dOut = new DataOutputStream(fos);
			// Indices are written as two-byte shorts, so an index file of N entries is 2N bytes,
			// matching the divide-by-two on reading.
			for (int i=0; i<indices.length; i++){
				try {
					dOut.writeShort(indices[i]);
				}
				catch (IOException e) {
					System.out.println("T11 write normalite tsykkel hakkab" + e.getLocalizedMessage());		
					e.printStackTrace();
				}
			} 
			try {
		    	dOut.flush();
			  	if (dOut != null) dOut.close();
			}
			catch (Exception e){
		    	System.out.println("T11 write flush error" + e.getLocalizedMessage());
			}
		} catch (FileNotFoundException e) {
			System.out.println("T11 write 5 Error :" + e.getLocalizedMessage() + " params:" + sPath + " sAuto=" + sAuto);
			e.printStackTrace();
		}		
		System.out.println("T11 on oma töö ära teinud");
	}	
	
	// Reads the binary buffers from a zipped raw resource
	public BH3DObject(Context con, String oFn, int iR) {
		int test=1;
		if (test==1){
	    	
	    	System.out.println("T67 katse algus ");
	    	// The raw resource iR is read as a zip archive, and each entry is matched to one array
	    	// by its name suffix.
	    	InputStream is=con.getResources().openRawResource(iR);
	    	System.out.println("T67 zipi nimi= "+con.getResources().getResourceName(iR));
			ZipInputStream zis = new ZipInputStream(is);
	    	BufferedInputStream bist=new BufferedInputStream(zis);
	    	// dist reads through the ZipInputStream, which after getNextEntry gives only the
	    	// current entry's decompressed bytes and reports end-of-stream at the entry's end.
	    	DataInputStream dist=new DataInputStream(bist);
			try {
				ZipEntry ze;
				while((ze = zis.getNextEntry()) != null){			
					String sn=ze.getName();
					// ZipEntry.getSize() returns -1 when the size is not stored in the entry
					// header; -1/4 is 0 in integer division, so the array is then empty.
					int suurus=((int)ze.getSize());
					// The type is chosen by suffix alone, so "gun._ver" and "gun_ver" both fill
					// vertices. An entry matching no suffix is left unread, and getNextEntry moves
					// past it.
					if (sn.endsWith("_ver")){
						int ii=0;
						System.out.println("T67 pakis vertised:"+sn + " size2 " + ze.getSize()/4);
						try{
							System.out.println("T67 malu algus ");
							// The uncompressed size is divided by four bytes per float; a 72-byte
							// entry gives 18 floats, that is six vertices.
							vertices= new float[suurus/4];
							int iimax=vertices.length;		
							System.out.println("T67 malu lopp ");
							System.out.println("T67 lugemistsykkel algab vertices ");
							for(int i=0;i<iimax;i++){
								vertices[i]=dist.readFloat();
							}
							System.out.println("T67 lugemistsykkel loppes vertices ");
							}
						catch(Exception e){
							System.out.println("T67 ii=" + ii + " ze getsize=" + ze.getSize());
							System.out.println("T67 read vertice error ja " + e.getLocalizedMessage() + "ze.getsize=" + ze.getSize());
						}
					}
					if (sn.endsWith("_ind")){
					System.out.println("T67 pakis indiced:"+sn + " size2 " + ze.getSize()/2);
						try{
							// Two bytes per short: a 36-byte entry gives 18 indices, that is six
							// triangles.
							indices=new short[suurus/2];	
							int iimax=indices.length;
							System.out.println("T67 indices faili suurus "+indices.length);
							for(int ii=0;ii<iimax;ii++){
								indices[ii]=dist.readShort();
							}
						}
						catch(Exception e){System.out.println("T67 read error "+ e.getLocalizedMessage());
						}
					}
					if (sn.endsWith("_nor")){
						System.out.println("T67 pakis normalid:"+sn + " size2 " + ze.getSize()/4);
						try{
							normals=new float[suurus/4];		
							int iimax=normals.length;
							System.out.println("T67 normals faili suurus "+normals.length);
							for(int ii=0;ii<iimax;ii++){
								normals[ii]=dist.readFloat();
							}
						}
						catch(Exception e){System.out.println("T67 read error "+ e.getLocalizedMessage());
						}
					}
					if (sn.endsWith("_tex")){
						System.out.println("T67 pakis tekstures:"+sn + " size2 " + ze.getSize()/4);
						try{
							texture=new float[suurus/4];					
							int iimax=texture.length;
							System.out.println("T67 texture faili suurus "+texture.length);
							for(int ii=0;ii<iimax;ii++){
								texture[ii]=dist.readFloat();
							}
						}
						catch(Exception e){System.out.println("T67 read error "+ e.getLocalizedMessage());
						}
					}
				}
			} catch (IOException e) {
		    	System.out.println("T67 error lugemisel" + e.getLocalizedMessage());		
				e.printStackTrace();
			}
			finally {
			try {
				// Closing the ZipInputStream also closes the resource stream it wraps.
				zis.close();
			} catch (IOException e) {
		    	System.out.println("T67 error zis.close" + e.getLocalizedMessage());		
				e.printStackTrace();
			}
			}
		}
		System.out.println("T67 tavalugemine jätkub");
    	if (test==2){
    		try{
    		InputStream inputStream=con.getResources().openRawResource(iR);
    		BufferedInputStream bis=new BufferedInputStream(inputStream);
    		DataInputStream dis=new DataInputStream(bis);
    		int i=0;
    		vertices=new float[dis.available()/4];
			while(dis.available() > 0){
				vertices[i]=dis.readFloat();
				i++;
				}
			dis.close();
    		}
    		catch(Exception e){System.out.println("T66 read error "+ e.getLocalizedMessage());
    		}		}
		// An archive with no _ver, _nor or _ind entry leaves that array null, and .length then
		// throws NullPointerException. A missing _tex keeps the initial empty array.
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(vertices);
		vertexBuffer.position(0);
	
		if (test==2){
		try{
		InputStream inputStream=con.getResources().openRawResource(iR);
		BufferedInputStream bis=new BufferedInputStream(inputStream);
		DataInputStream dis=new DataInputStream(bis);
		int i=0;
		normals=new float[dis.available()/4];
		System.out.println("T67 normals faili suurus "+normals.length);
		while(dis.available() > 0){
			normals[i]=dis.readFloat();
			i++;
			}
		dis.close();
		}
		catch(Exception e){System.out.println("T66 read error "+ e.getLocalizedMessage());
		}		}
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(normals.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		normalBuffer = byteBuf.asFloatBuffer();
		normalBuffer.put(normals);
		normalBuffer.position(0);
		
		if (test==2){
		try{
		InputStream inputStream=con.getResources().openRawResource(iR);
		BufferedInputStream bis=new BufferedInputStream(inputStream);
		DataInputStream dis=new DataInputStream(bis);
		int i=0;
		texture=new float[dis.available()/4];
		System.out.println("T67 texture faili suurus "+texture.length);
		while(dis.available() > 0){
			texture[i]=dis.readFloat();
			i++;
			}
		dis.close();
		}
		catch(Exception e){System.out.println("T66 read error "+ e.getLocalizedMessage());
		}
		}
		byteBuf = ByteBuffer.allocateDirect(texture.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		textureBuffer = byteBuf.asFloatBuffer();
		textureBuffer.put(texture);
		textureBuffer.position(0);
		
		if (test==2) {
			try{
			InputStream inputStream=con.getResources().openRawResource(iR);
			BufferedInputStream bis=new BufferedInputStream(inputStream);
			DataInputStream dis=new DataInputStream(bis);
			int i=0;
			indices=new short[dis.available()/2];	
			System.out.println("T67 indices faili suurus "+indices.length);
			while(dis.available() > 0){
				indices[i]=dis.readShort();
				i++;
				}
			dis.close();
			}
			catch(Exception e){System.out.println("T66 read error "+ e.getLocalizedMessage());
			}
		}
		byteBuf = ByteBuffer.allocateDirect(indices.length * 2);
		byteBuf.order(ByteOrder.nativeOrder());
		indexBuffer = byteBuf.asShortBuffer();
		indexBuffer.put(indices);
		indexBuffer.position(0);
		
	}


	public void setBlend(boolean b) {
		Blend=b;
	}

	public void setLightBlend(boolean b) {
		LightBlend=b;
	}
	
	/**
	 * Only stores the name that draw(GL10) binds; it does not create or upload any GL texture.
	 */
	public void setTexture(int iTextureID) {
		textures[0]=iTextureID;
	}
	public int getTexture() {
		return textures[0];
	}
	
	
	private void readObjFile(Context con, int resId) {
		String sFn;
	// The resource string is used only in the log lines; if it cannot be read, "err" is logged
	// instead.
	try{sFn=con.getResources().getString(resId).toLowerCase();}
	catch (Exception e){
		System.out.print("err"+e.getLocalizedMessage());
		sFn="err";
	}	
	InputStream inputStream=con.getResources().openRawResource(resId);
	System.out.println("obj file");
	InputStreamReader inputreader=new InputStreamReader(inputStream);
	BufferedReader buffreader= new BufferedReader(inputreader);
	System.out.println("T11 readobjfile alustas  sFN="+sFn);
	// This will reference one line at a time
    String line;
    
    ArrayList<Vector3> v = new ArrayList();
    ArrayList<Vector3> vn = new ArrayList();
    ArrayList<Vector2> vt = new ArrayList();
    ArrayList<Face> faces = new ArrayList();
    
    Face newFace;
 
    try {
       while(( line = buffreader.readLine()) != null){
            // Splitting on runs of whitespace means a line with leading spaces yields an empty
            // first element, so that line matches no keyword and is skipped.
            String[] elements=line.split("\\s+");
        	if (elements.length>0){
	        		if  (elements[0].equals("v")){
	        			// Lines with too few fields are logged and skipped; any extra fields, such
	        			// as a fourth vertex component, are ignored.
	        			if (elements.length<4){
	        				System.out.println("Something is wrong with the obj loading"); //This is three vertex coordinates
	        				}
	        			else{
	        				v.add(new Vector3(Float.parseFloat(elements[1]),
	        						Float.parseFloat(elements[2]),
	        						Float.parseFloat(elements[3])));
	        			}
	        		}
	        		if (elements[0].equals("vn")){
	        			if (elements.length<4){
	        				System.out.println("Something is wrong with the obj loading"); //This is three normal coordinates
	        				}
	        			else{
	        				vn.add(new Vector3(Float.parseFloat(elements[1]),
	        						Float.parseFloat(elements[2]),
	        						Float.parseFloat(elements[3])));
	        			}
	        		}
	        		if (elements[0].equals("vt")){
	        			if (elements.length<3){
	        				System.out.println("Something is wrong with the obj loading"); //This is two texture coordinates
	        				}
	        			else{
	        				vt.add(new Vector2(Float.parseFloat(elements[1]),
	        						Float.parseFloat(elements[2])));
	        			}
	        		}
	        		if (elements[0].equals("f")){
	        			// Only faces with exactly three corners are accepted, so quads and larger
	        			// polygons are logged and dropped, not split into triangles.
	        			if (elements.length!=4){
	        					System.out.println("Something is wrong with the obj loading"); //This is three vertices in a face
	        				}
	        			else{
	        				newFace=new Face();
	        				for (int i=1;i<4;i++){
	        					String seg=elements[i];
	        					// A bare segment like "5" gives only the vertex; "5//2" skips the texture.
	        					if (seg.indexOf("/")!=0){
	        						String[] faceOrder=seg.split("/");
	        						if (faceOrder.length>0)
	        							newFace.v[i-1]=Integer.valueOf(faceOrder[0])-1;
	        						if (faceOrder.length>1)
	        							if (faceOrder[1].length()>0)
		        							newFace.vt[i-1]=Integer.valueOf(faceOrder[1])-1;
	        						if (faceOrder.length>2)
	        							newFace.vn[i-1]=Integer.valueOf(faceOrder[2])-1;
	        					}
	        					
	        				}
	        				faces.add(newFace);
	        			}
	        		}	        		        		
	        	}

        	}
        	vertices = new float[faces.size() * 3 * 3];//3 floats per vertex, times 3 vertices in each triangle. Vertices always at the same spot.
        	normals = new float[faces.size() * 3 * 3];//Normals in the same order as vertices.
        	indices = new short[faces.size() * 3]; //One index per face vertex.
        	texture = new float[faces.size() * 3 * 2];//2 floats per vertex, times 3 vertices in each triangle.
		
        int i, ii;
        // Separate write cursors for the vertex, index, texture and normal arrays, advanced by 3,
        // 1, 2 and 3 floats or shorts per corner.
        int j=0, jin=0, jt=0, jn=0;
        for (i=0; i < faces.size(); i++){
        	for(ii=0; ii<3; ii++){
        		try {
        		// Each face corner gets its own copy of the position, so a vertex shared by
        		// several faces is stored once per use.
        		vertices[j++]=v.get(faces.get(i).v[ii]).x;
        		vertices[j++]=v.get(faces.get(i).v[ii]).y;
        		vertices[j++]=v.get(faces.get(i).v[ii]).z;
        		// A corner without a normal or texture index keeps zeros there.
        		if (faces.get(i).vn[ii]<0) jn+=3; else {
        		normals[jn++]=vn.get(faces.get(i).vn[ii]).x;
        		normals[jn++]=vn.get(faces.get(i).vn[ii]).y;
        		normals[jn++]=vn.get(faces.get(i).vn[ii]).z;
        		}
        		if (faces.get(i).vt[ii]<0) jt+=2; else {
        		texture[jt++]=vt.get(faces.get(i).vt[ii]).x;
        		texture[jt++]=vt.get(faces.get(i).vt[ii]).y;
        		}
        		// The indices are simply 0, 1, 2 and so on, so drawing walks the copied corners in
        		// order. The short cast wraps above 32767, but GL reads the values as unsigned, so
        		// up to 65535 come out right.
        		indices[jin]=(short)jin;
        		jin++;
        		} catch (Exception e){
        			System.out.println(e.getLocalizedMessage());
        			break;
        		}
        	}
        	
        }
    }
    catch(IOException e) {
    	// If readLine throws, the arrays are not allocated here, and the constructor then fails on
    	// the null arrays.
    	System.out.println("Mingi jama :"); 
    	
    }   	
    finally {
    	try {
    		buffreader.close();
    	}
    	catch(IOException e){
    	}
    }
    System.out.println("T11 readobjfile loetud  sFN="+sFn);
	}
	
	/**
	 * Sets only the texture-coordinate pointer; texturecoords_init enables that array, and
	 * drawelem needs both calls to have run first.
	 */
	public void texturecoords_only(GL10 gl){
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
	}
	/**
	 * Enables the vertex, normal and texture arrays and sets the vertex and normal pointers, but
	 * binds no texture and leaves blending as it is.
	 */
	public void texturecoords_init(GL10 gl){
	    	gl.glEnableClientState(GL10.GL_VERTEX_ARRAY); 
	    	gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
	    	gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			gl.glVertexPointer(/*size*/3, GL10.GL_FLOAT/*2*/ /*type*/, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
	}
	/**
	 * Draws indices.length corners as triangles, then disables the three arrays, face culling and
	 * blending, so each later draw must turn them on again itself.
	 */
	public void drawelem(GL10 gl){
    		gl.glDrawElements(gl.GL_TRIANGLES, indices.length, gl.GL_UNSIGNED_SHORT, indexBuffer);
    	    gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    	    gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
    		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    	    gl.glDisable(GL10.GL_CULL_FACE);
    		gl.glDisable(GL10.GL_BLEND);
	
	}
	/**
	 * Binds the given texture name instead of textures[0]. It also sets shininess 6 on both faces,
	 * and that material setting stays in effect after the call.
	 */
	public void draw(GL10 gl, int tekstuurID){
		gl.glBindTexture(GL10.GL_TEXTURE_2D, tekstuurID);
		// Additive (GL_ONE, GL_ONE) gives destination plus source, which only brightens; the alpha
		// pair gives source times alpha plus destination times one minus alpha.
		if (Blend){
			gl.glEnable(GL10.GL_BLEND);
			
			if (!this.LightBlend)
				gl.glBlendFunc(gl.GL_SRC_ALPHA, gl.GL_ONE_MINUS_SRC_ALPHA);
			else
				gl.glBlendFunc(gl.GL_ONE, gl.GL_ONE);
		}	
		else
			gl.glDisable(GL10.GL_BLEND);
		
	    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY); 
	    gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
	    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	       
		gl.glVertexPointer(/*size*/3, GL10.GL_FLOAT/*2*/ /*type*/, 0, vertexBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
	    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);	    
		gl.glMaterialf(gl.GL_FRONT_AND_BACK, gl.GL_SHININESS, 6.0f);
		
    		gl.glDrawElements(gl.GL_TRIANGLES, indices.length, gl.GL_UNSIGNED_SHORT, indexBuffer);
    	    gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    	    gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
    		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    	    // Culling is switched off whether or not it was on before, so a caller that wants
    	    // culling must enable it before every draw.
    	    gl.glDisable(GL10.GL_CULL_FACE);
    		gl.glDisable(GL10.GL_BLEND);
	}
	/**
	 * Same sequence as the textured overload, but it binds textures[0] and makes no material call.
	 */
	public void draw(GL10 gl){
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		if (Blend){
			gl.glEnable(GL10.GL_BLEND);
			
			if (!this.LightBlend)
				gl.glBlendFunc(gl.GL_SRC_ALPHA, gl.GL_ONE_MINUS_SRC_ALPHA);
			else
				gl.glBlendFunc(gl.GL_ONE, gl.GL_ONE);
		}	
		else
			gl.glDisable(GL10.GL_BLEND);
		
	    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY); 
	    gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
	    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	       
		gl.glVertexPointer(/*size*/3, GL10.GL_FLOAT/*2*/ /*type*/, 0, vertexBuffer);
		gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
	    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		
    		gl.glDrawElements(gl.GL_TRIANGLES, indices.length, gl.GL_UNSIGNED_SHORT, indexBuffer);
    	    gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    	    gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
    		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    	    gl.glDisable(GL10.GL_CULL_FACE);
    		gl.glDisable(GL10.GL_BLEND);
	}
	/**
	 * Binds no texture and uses whatever is already bound. With bjoonista false it only sets blend
	 * state and pointers, leaving the three arrays enabled while blending and culling are switched
	 * off.
	 */
	public void draw2(GL10 gl, boolean bjoonista){
			if (Blend){
				gl.glEnable(GL10.GL_BLEND);
				
				if (!this.LightBlend)
					gl.glBlendFunc(gl.GL_SRC_ALPHA, gl.GL_ONE_MINUS_SRC_ALPHA);
				else
					gl.glBlendFunc(gl.GL_ONE, gl.GL_ONE);
			}	
			else
				gl.glDisable(GL10.GL_BLEND);
			
		    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY); 
		    gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
		    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		       
			gl.glVertexPointer(/*size*/3, GL10.GL_FLOAT/*2*/ /*type*/, 0, vertexBuffer);
			gl.glNormalPointer(GL10.GL_FLOAT, 0, normalBuffer);
		    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);	    
			
	    	if (bjoonista){
	    	gl.glDrawElements(gl.GL_TRIANGLES, indices.length, gl.GL_UNSIGNED_SHORT, indexBuffer);
	    	gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	    	gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
	    	gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	    	}
		    gl.glDisable(GL10.GL_CULL_FACE);
			gl.glDisable(GL10.GL_BLEND);
	}
	/**
	 * Each call generates a new texture name into textures[0], replacing the previous name without
	 * deleting it.
	 */
	public void loadTexture(GL10 gl, int texture, Context context, boolean bMipMapOn){
		InputStream imagestream = context.getResources().openRawResource(texture);
		Bitmap bitmap = null;
		try {
			// A decode exception is swallowed and bitmap stays null, and BitmapFactory also
			// returns null for data it cannot decode; the calls below then get a null bitmap.
			bitmap = BitmapFactory.decodeStream(imagestream);
		}
		catch(Exception e){
		}
		finally {
			try {
				imagestream.close();
			}
			catch(IOException e){
			}
		}
		gl.glGenTextures(1, textures, 0);
	    gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
	    if (bMipMapOn){
	    	// Needs mipmap levels to exist; the bitmap is handed to Radeon4000 while the new
	    	// texture is still bound.
	    	gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST_MIPMAP_LINEAR);
	    	gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
       	    Radeon4000.generateMipmapsForBoundTexture(bitmap);
	    }
	    else{
	    	gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
	    	gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	    }

        // GL_REPEAT tiles the image, so a coordinate of 1.25 samples the same texel as 0.25.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
        
		// Uploads the bitmap as level 0 of the bound texture; GL has its own copy afterwards, so
		// the bitmap's pixel memory can be recycled at once.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
	    bitmap.recycle();
	}
}
