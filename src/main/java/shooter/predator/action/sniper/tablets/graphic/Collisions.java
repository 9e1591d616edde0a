package shooter.predator.action.sniper.tablets.graphic;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
* Parsib Collisione sisaldava faili -> 
* Enemy actorite collisionite arvutamise object
*/
public class Collisions {

/**
 * Holds either wall segments (list constructor) or points (file constructor). coords_Count counts
 * whichever was filled. kasCollision and kasCollisionLiikumine need coords4; kasCollision3 needs
 * coords3.
 */
public int coords_Count;

private Coords4[] coords4;

private Vector3[] coords3;

float dx1 = 0, dz1 = 0, dx2 = 0, dz2 = 0;
// Intersection checki deltad
private float dx = 0.0f;

private float dl = 0.0f;

// Mis asjad on meil mapis arvel
public Collisions(ArrayList<Coords4> massiiv)
{
	// Copies each entry, so later changes to the list do not affect the walls.
	coords4 = new Coords4[massiiv.size()];
	for(int i = 0;i < massiiv.size();i++)
	{
		coords4[i] = new Coords4(massiiv.get(i).x1,
				massiiv.get(i).x2,
				massiiv.get(i).z1,
				massiiv.get(i).z2);
	}
	coords_Count = coords4.length;
}

// Mis asjad on meil mapis arvel
// Olgu siis alguseks minu seinad
public Collisions(Context con,int iMapFile_ID)
{
	LoadMapFile(con,iMapFile_ID);
	coords3 = new Vector3[massiiv3.size()];
	for(int i = 0;i < massiiv3.size();i++)
	{
		coords3[i] = new Vector3(massiiv3.get(i).x,
				    			massiiv3.get(i).y,
				    			massiiv3.get(i).z);
	}
	coords_Count = coords3.length;
}

/**
 * Strict square test with half side r. With the place at (0,0) and r = 1, the point (1,0) gives 0.
 */
public static int kasInBoundsSellega(float placeX, float placeZ, float kuulX, float kuulZ, float r)
{
	int iRet = 0;
	if(	(kuulX > placeX - r && kuulX < placeX + r)&&
		(kuulZ > placeZ - r && kuulZ < placeZ + r))
	{
		iRet = 1;
	}
	return iRet;
}

/**
 * The segments intersect when each one's endpoints lie on opposite sides of the other, or touch
 * it. Because a product of 0 counts, touching and collinear overlap are hits.
 */
public boolean linesIntersect(float X1, float Y1, float X2, float Y2, float X3, float Y3, float X4, float Y4)
{

   int relativeCCW1, relativeCCW2;
   relativeCCW1 = relativeCCW(X1, Y1, X2, Y2, X3, Y3);
   relativeCCW2 = relativeCCW(X1, Y1, X2, Y2, X4, Y4);
   
   // orientierung von P1, P2, P3 
   // muss ungleich von P1, P2, P4 sein
   if ((relativeCCW1 * relativeCCW2) <= 0){
      relativeCCW1 = relativeCCW(X3, Y3, X4, Y4, X1, Y1);
      relativeCCW2 = relativeCCW(X3, Y3, X4, Y4, X2, Y2);
      // orientierung von P3, P4, P1 muss 
      // ungeich von P3, P4, P2 sein -
      // dann stimmen beide Orientierungen
      // überein.
      return (relativeCCW1 * relativeCCW2)<=0;
   }else
      return false;
}

      
/**
 * Returns -1, 0 or 1 for the side of P relative to the segment. For the segment (0,0)-(2,0): (1,0)
 * gives 0, (3,0) gives 1 and (-1,0) gives -1. So a collinear point scores 0 only between the ends.
 */
private int relativeCCW(float X1, float Y1, float X2, float Y2, float PX, float PY)
{
      X2 -= X1;
      Y2 -= Y1;
      PX -= X1;
      PY -= Y1;
      float ccw = PX * Y2 - PY * X2;
      if (ccw == 0.0){
         // sie sind ausgerichtet 
         // rufen Sie die geometrischer Zusammenhang
         ccw = PX * X2 + PY * Y2;
         if (ccw > 0.0){
            // Punkt (PX, PY) liegt hinter (X2, Y2), 
                        // auch hinter (X1, Y1)
            PX -= X2;
            PY -= Y2;
            ccw = PX * X2 + PY * Y2;
            if (ccw < 0.0) ccw = 0.0f;
         }
      }
      // Wenn ccw <0, wenn (PX, PY) links von (X1, Y1) 
      // ist und eine negative (PX, PY) von der (X2, Y2) ist
      // wenn ccw>0, ist (PX, PY) nach rechts von (X1, Y1) 
      // und eine positive (PX, PY) von der (X2, Y2)
      return (ccw<0.0)?-1:((ccw>0.0)?1:0);
}

// kas kuulil on collision liikuva punktiga
private int collisionPunktiga(float px,float pz,float kuulX, float kuulZ, float kuul_dX, float kuul_dZ, float d)
{
	// Box around the move from kuul to kuul + delta, padded by d. When moving negative, min and
	// max come out swapped, so both orderings are tested below. Edges do not count.
	int tulemus = 0;
	// Siinkohas liiguvad kuulid enemike
	// Ei jäta lihtsalt seisma vaid liiguvad
	// Chekime kas
	float xmin,xmax,zmin,zmax;
	if(kuul_dX < 0)
	{
		xmin = kuulX + d;
		xmax = (kuulX + kuul_dX) - d;
	}
	else
	{
		xmin = kuulX - d;
		xmax = (kuulX + kuul_dX) + d;
	}
	
	if(kuul_dZ < 0)
	{
		zmin = kuulZ + d;
		zmax = (kuulZ + kuul_dZ) - d;
	}
	else
	{
		zmin = kuulZ - d;
		zmax = (kuulZ + kuul_dZ) + d;
	}
	//Edasi võrdleme Ikooni positsiooniga kas on langex
	if(
			(px > xmin && px < xmax)
			||
			(px > xmax && px < xmin)
		)// On ptns mingi X sellega
	{
		// Ning on koridori seinast on vajalikul alal ka mingi Z kordnaat
		if(
				(pz > zmin && pz < zmax)
				||
				(pz > zmax && pz < zmin)
			)
		{
			tulemus = 1;
		}
	}
	return tulemus;
}

/**
 * d pads static checks and dll pads moving checks.
 */
public void set_Delta(float d,float dll)
{
   dx = d;
   dl = dll;
}

public float get_Delta()
{
   return dx;
}

public float get_DeltaLiikumisel()
{
   return dl;
}



private ArrayList<Vector3> massiiv3;
/**
 * Keeps only "v" lines. y is stored but the checks use only x and z.
 */
public void LoadMapFile(Context con,int iMapFile_ID) 
{
	// Coordinaadid koormuvad failist
	InputStream inputStream;
	
	inputStream = con.getResources().openRawResource(iMapFile_ID);
	
	massiiv3 = new ArrayList<Vector3>();

	try 
	{
		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader buffreader = new BufferedReader(inputreader);
			
		String line;
			
		while((line = buffreader.readLine()) != null)
		{
			String[] elements = line.split("\\s+");

			if (elements.length > 0) 
			{
				if (elements[0].equals("v")) 
				{
					if (elements.length < 4) 
					{
						System.out.println(
								"Something is wrong with the Corridor loading");
						continue;
					}
					else
					{
						massiiv3.add(new Vector3(Float.parseFloat(elements[1]),
												Float.parseFloat(elements[2]), 
												Float.parseFloat(elements[3])));
					}
				}
			}
		}
		buffreader.close();
	}
	catch (IOException e) 
	{
		System.out.println("VIGA:" + e.getLocalizedMessage());
		e.printStackTrace();
	}
}

// Kas kuuliga on ikka nii et koliding
public int kasCollision3(float kuulX1,float kuulZ1,float kuulX2, float kuulZ2,boolean bLiikumine)
{
	int iRet = 0;
	float d;
	if(bLiikumine == true)
	{
		d = get_DeltaLiikumisel();
	}
	else
	{
		d = get_Delta();
	}
	if(coords_Count == 0)
	{
		System.out.println("Collisione pole sees!!");
	}
	// Kontrollime collisione aknast
	// või liikuvast wtf leaflightist
	for(int i = 0;i < coords_Count;i++)
	{
		if(bLiikumine==false)
		{
			boolean b = linesIntersect(coords3[i].x - d,coords3[i].z - d,
									   coords3[i].x + d,coords3[i].z + d,
									   kuulX1,kuulZ1,kuulX2,kuulZ2);
			if(b==false)
			{
				b = linesIntersect(coords3[i].x - d,coords3[i].z + d,
								   coords3[i].x + d,coords3[i].z - d,
								   kuulX1,kuulZ1,kuulX2,kuulZ2);
			}
			if(b == true)
			{
				iRet = 1;
			}
		}
		else
		{
			iRet = collisionPunktiga(coords3[i].x,coords3[i].z, kuulX1,kuulZ1,
									(kuulX2 - kuulX1),(kuulZ2 - kuulZ1),d);
		}
	    // Stops at the first hit.
	    if(iRet != 0)
	    {
	    	// Exitime et for tsüklist kiiremini kinni saada
	    	break;
	    }
	}
    return iRet;
}

// Testime kas kuulid oma uperkohustust täidavad
public int kasCollisionLiikumine(float kuulX1,float kuulZ1,float kuulX2, float kuulZ2)
{
    float xmin,xmax,zmin,zmax;
	int iRet = 0;
	float d = get_DeltaLiikumisel();
	for(int i = 0;i < coords_Count;i++)
	{
		if(coords4[i].x1 > coords4[i].x2)
		{
			xmin = coords4[i].x2 - d;
			xmax = coords4[i].x1 + d;
		}
		else
		{
			xmin = coords4[i].x1 - d;
			xmax = coords4[i].x2 + d;
		}
		if(coords4[i].z1 > coords4[i].z2)
		{
			zmin = coords4[i].z2 - d;
			zmax = coords4[i].z1 + d;
		}
		else
		{
			zmin = coords4[i].z1 - d;
			zmax = coords4[i].z2 + d;
		}
		if(((coords4[i].x1 == coords4[i].x2 && // seina(xmin,xmax,zmin,zmax) on Z-sihiline
				kuulX1 < xmin && kuulX2 > xmax)||(kuulX1 > xmin && kuulX2 < xmax)) &&
		    // (and) tema Z koordinaadid raamivad kuuli liikumisteed	
				((kuulZ1 > zmin && kuulZ1 < zmax) || (kuulZ2 > zmin && kuulZ2 < zmax))
		     // (or) Uusi X seinte collisionite testimisi mitte teha 
		   )
		{
			
			iRet = 1;
			break;
		}
		if(
				((coords4[i].z1 == coords4[i].z2 && // seina (xmin,xmax,zmin,zmax) on X-sihiline
						kuulZ1 < zmin && kuulZ2 > zmax)||(kuulZ1 > zmin && kuulZ2 < zmax)) &&
				 // (and) tema X koordinaadid raamivad kuuli liikumise
				 (  (kuulX1 > xmin && kuulX1 < xmax)||(kuulX2 > xmin && kuulX2 < xmax))
		  ) 
		{
			iRet = 2;
			break;
		}
	}
	return iRet;
}

// Sellega saab testida kuuli nagu joone lõikub mingeid joonyes
public int kasCollision(float kuulX1,float kuulZ1,float kuulX2, float kuulZ2)
{
	float xmin,xmax,zmin,zmax;
    float cxmin = 0,cxmax = 0,czmin = 0,czmax = 0;
	int iRet = 0;
	float d = get_Delta();
	for(int i = 0;i < coords_Count;i++)
	{
		if(kuulX2 < kuulX1) // Et kuuli pindala enam ei max Point and Click korrodes
		{
			xmin = kuulX1 + d;
			xmax = kuulX2 - d;
		}
		else
		{
			xmin = kuulX1 - d;
			xmax = kuulX2 + d;
		}
		if(kuulZ1 < kuulZ2) // Et kuuli pindala enam ei max Point and Click korrodes
		{
			zmin = kuulZ1 - d;
			zmax = kuulZ2 + d;
		}
		else
		{
			zmin = kuulZ1 + d;
			zmax = kuulZ2 - d;
		}
		// Enemiku koordinaat pluss seinad
		if(coords4[i].x1 < coords4[i].x2)
		{
			cxmin = coords4[i].x1 - d;
			cxmax = coords4[i].x2 + d;
		}
		if(coords4[i].x1 > coords4[i].x2)
		{
			cxmin = coords4[i].x1 + d;
			cxmax = coords4[i].x2 - d;
		}
		// An axis with no extent is not padded, so a straight wall stays straight. With x1 = x2 =
		// 5, z from 0 to 10 and d = 1, the wall becomes (5,-1)-(5,11).
		if(coords4[i].x1 == coords4[i].x2)
		{
			cxmin = coords4[i].x1;
			cxmax = coords4[i].x2;
		}
		
		if(coords4[i].z1 < coords4[i].z2)
		{
			czmin = coords4[i].z1 - d;
			czmax = coords4[i].z2 + d;
		}
		if(coords4[i].z1 > coords4[i].z2)
		{
			czmin = coords4[i].z1 + d;
			czmax = coords4[i].z2 - d;
		}
		if(coords4[i].z1 == coords4[i].z2)
		{
			czmin = coords4[i].z1;
			czmax = coords4[i].z2;
		}

		if(linesIntersect(cxmin,czmin,cxmax,czmax,xmin,zmin,xmax,zmax) == true)
		{
			iRet = 1;
		}
	}
	return iRet;
}
}
