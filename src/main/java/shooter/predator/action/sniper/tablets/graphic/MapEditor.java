/*
 * Turns a line-based map description from an Android raw resource into flat float arrays of quad
 * corners and texture coordinates, and collects a list of collision spans along the way. Call
 * LoadMapFile first to fill slist, then one of the samm2 methods, which parse each line and expand
 * it into "v" and "vt" text lines in slistworked, and then samm3TeisendaListToVertices, which
 * parses that text back into the vertices and texture arrays. Every geometric piece goes through
 * Sein, which emits one four-corner quad and adds one Coords4 to collisions. Each samm2 pass
 * rebuilds slistworked from scratch, so map walls and window panes need separate samm3 runs, with
 * the getters read in between; collisions is never cleared and keeps growing across passes.
 */
package shooter.predator.action.sniper.tablets.graphic;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MapEditor {
    /**
     * Raw lines of the last loaded resource, replaced by each LoadMapFile call; it stays null
     * until then, so calling either samm2 method first throws a NullPointerException.
     */
    private ArrayList<String> slist;
    /**
     * Generated "v"/"vt" text lines; both samm2 methods assign a new list, so only the output of
     * the most recent pass reaches samm3TeisendaListToVertices.
     */
    private ArrayList<String> slistworked;

    /**
     * One Coords4 per Sein call, built from that piece's X1, X2, Z1, Z2 with no height; window
     * panes and flat ledges add entries too.
     */
    ArrayList<Coords4> collisions = new ArrayList<Coords4>();
    public ArrayList<Coords4> get_Collisions()
    {
        // Returns the list itself, so entries added by later passes show up in a list the caller
        // already holds.
        return this.collisions;
    }

    /**
     * Flattened x,y,z triples, 12 floats for each Sein quad; null until
     * samm3TeisendaListToVertices first gets past parsing.
     */
    private float[] vertices;
    public float[] get_Vertices()
    {
        // Returns the array the last samm3 run allocated, not a new one per call.
        return vertices;
    }

    /**
     * Flattened u,v pairs, 8 floats per quad, in the same order as vertices, so vertex i pairs
     * with texture[2i] and texture[2i+1].
     */
    private float[] texture;
    public float[] get_Textures()
    {
        return texture;
    }

    /**
     * Wall running along X with its thickness toward +Z: a face at Z1..Z2, a second face 0.2
     * further out, and caps at X1 and X2 spanning Z1 to Z1+0.2, all from floor 0 to height 1.
     */
    private ArrayList < String > vSeinHorisontalPaksYlemineOtsMolemad ( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0)); // Ylemine
        sl.addAll( Sein (X1,X2,0,1,Z1+0.2f,Z1+0.2f,0 )); // Alumine
        sl.addAll( Sein (X2,X2,0,1,Z1,Z1+0.2f,0 ) );
        sl.addAll(Sein (X1,X1,0,1,Z1,Z1+0.2f,0));
        return sl;
    }
    /**
     * As vSeinHorisontalPaksYlemineOtsMolemad, but only the X2 end gets a cap.
     */
    private ArrayList < String > vSeinHorisontalPaksYlemineOtsP ( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0)); // Ylemine
        sl.addAll( Sein (X1,X2,0,1,Z1+0.2f,Z1+0.2f,0 )); // Alumine
        sl.addAll( Sein (X2,X2,0,1,Z1,Z1+0.2f,0 ) ); // Parem piir
        return sl;
    }
    /**
     * Two faces toward +Z with only the X1 end capped.
     */
    private ArrayList < String > vSeinHorisontalPaksYlemineOtsV ( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0)); // Ylemine
        sl.addAll( Sein (X1,X2,0,1,Z1+0.2f,Z2+0.2f,0 )); // Alumine

        sl.addAll(Sein (X1,X1,0,1,Z1,Z1+0.2f,0)); // Vasak
        return sl;
    }
    /**
     * Mirror of the Ylemine builders: the second face is 0.2 toward -Z, and both caps span Z1-0.2
     * to Z2.
     */
    private ArrayList < String > vSeinHorisontalPaksAlumineOtsMolemad ( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0)); // Ylemine
        sl.addAll( Sein (X1,X2,0,1,Z1-0.2f,Z2-0.2f,0 )); // Alumine
        sl.addAll( Sein (X1,X1,0,1,Z1-0.2f,Z2,0 )); // Vasak piir
        sl.addAll( Sein (X2,X2,0,1,Z1-0.2f,Z2,0 )); // Parem piir
        return sl;
    }
    /**
     * Two faces toward -Z with only the X2 end capped.
     */
    private ArrayList < String > vSeinHorisontalPaksAlumineOtsP ( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0)); // Ylemine
        sl.addAll( Sein (X1,X2,0,1,Z1-0.2f,Z2-0.2f,0 )); // Alumine
        sl.addAll( Sein (X2,X2,0,1,Z1-0.2f,Z2,0 )); // Parem piir
        return sl;
    }
    /**
     * Two faces toward -Z with only the X1 end capped.
     */
    private ArrayList < String > vSeinHorisontalPaksAlumineOtsV ( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0)); // Ylemine
        sl.addAll( Sein (X1,X2,0,1,Z1-0.2f,Z2-0.2f,0 )); // Alumine
        sl.addAll( Sein (X1,X1,0,1,Z1-0.2f,Z2,0 )); // Vasak piir
        return sl;
    }
    /**
     * Two faces 0.2 apart toward -Z and no end caps.
     */
    private ArrayList < String > vSeinHorisontalPaksAlumine ( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0)); // Ylemine
        sl.addAll( Sein (X1,X2,0,1,Z1-0.2f,Z2-0.2f,0 )); // Alumine
        return sl;
    }
    /**
     * Two faces 0.2 apart toward +Z and no end caps; when Z1 equals Z2, both faces are flat strips
     * parallel to the X axis.
     */
    private ArrayList < String > vSeinHorisontalPaksYlemine ( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0)); // Ylemine
        sl.addAll( Sein (X1,X2,0,1,Z1+0.2f,Z2+0.2f,0 )); // Alumine
        return sl;
    }
    /**
     * A single full-height face; the dispatch table sends both "vhorSein" and
     * "vhorSeinPaksYlemine" here.
     */
    private ArrayList < String > SeinHorisontal( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0));
        return sl;
    }
    /**
     * Makes the same Sein call as SeinHorisontal; only the token that reaches it ("vVertSein")
     * differs.
     */
    private ArrayList < String > SeinVertical( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0));
        return sl;
    }
    /**
     * Wall running along Z with its thickness toward +X: a face at X, a second face at X+0.2, and
     * caps at Z1 and Z2 spanning X1 to X2+0.2, which covers both faces.
     */
    private ArrayList < String > vSeinVertLeftOtsMolemad (float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0));
        sl.addAll( Sein (X1+0.2f,X2+0.2f,0,1,Z1,Z2,0 )); // Parem
        sl.addAll( Sein (X1,X2+0.2f,0,1,Z1,Z1,0 )); // Ylal
        sl.addAll( Sein (X1,X2+0.2f,0,1,Z2,Z2,0 )); // Allal
        return sl;
    }
    /**
     * Only the Z1 end is capped.
     */
    private ArrayList < String > vSeinVertLeftPaksOtsY (float X1, float X2, float Z1, float Z2)
    {
        // The cap added below is the only one here and lies at Z1.
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0));
        sl.addAll( Sein (X1+0.2f,X2+0.2f,0,1,Z1,Z2,0 )); // Parem
        sl.addAll( Sein (X1,X2+0.2f,0,1,Z1,Z1,0 )); // Ylal
        return sl;
    }
    /**
     * As vSeinVertLeftPaksOtsY, but the single cap lies at Z2.
     */
    private ArrayList < String > vSeinVertLeftPaksOtsA (float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0));
        sl.addAll( Sein (X1+0.2f,X2+0.2f,0,1,Z1,Z2,0 )); // Parem
        sl.addAll( Sein (X1,X2+0.2f,0,1,Z2,Z2,0 )); // Allal
        return sl;
    }
    /**
     * Thickness toward -X: the second face is at X2-0.2, and the caps at Z1 and Z2 span X1-0.2 to
     * X2.
     */
    private ArrayList < String > vSeinVertRightPaksOtsMolemad( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0)); // Piir
        sl.addAll( Sein (X2-0.2f,X2-0.2f,0,1,Z1,Z2,0 )); // Vasak
        sl.addAll( Sein (X1-0.2f,X2,0,1,Z1,Z1,0 )); // Ylal
        sl.addAll( Sein (X1-0.2f,X2,0,1,Z2,Z2,0 )); // Allal
        return sl;
    }
    /**
     * Two faces toward -X with the cap only at Z1.
     */
    private ArrayList < String > SeinVertRightPaksOtsY( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0)); // Piir
        sl.addAll( Sein (X2-0.2f,X2-0.2f,0,1,Z1,Z2,0 )); // Vasak
        sl.addAll( Sein (X1-0.2f,X2,0,1,Z1,Z1,0 )); // Ylal
        return sl;
    }
    /**
     * Two faces toward -X with the cap only at Z2.
     */
    private ArrayList < String > SeinVertRightPaksOtsA( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0)); // Piir
        sl.addAll( Sein (X2-0.2f,X2-0.2f,0,1,Z1,Z2,0 )); // Vasak

        sl.addAll( Sein (X1-0.2f,X2,0,1,Z2,Z2,0 )); // Allal
        return sl;
    }

    /**
     * Two full-height faces 0.2 apart toward +X, with no caps.
     */
    private ArrayList < String > SeinVertLeftPaks( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0)); // Esi
        sl.addAll( Sein (X1+0.2f,X2+0.2f,0,1,Z1,Z2,0 )); // Taga
        return sl;
    }
    /**
     * Two full-height faces 0.2 apart toward -X, with no caps.
     */
    private ArrayList < String > SeinVertRightPaks( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,1,Z1,Z2,0)); // Esi
        sl.addAll( Sein (X1-0.2f,X2-0.2f,0,1,Z1,Z2,0 )); // Taga
        return sl;
    }

    /**
     * One pane from height 0.25 to 0.75, set 0.1 in from X2. That is the middle of a 0.2-thick
     * wall that goes toward -X and the same band that the Aknaga builders leave without faces; X1
     * is not read.
     */
    private ArrayList < String > AkenVertParem( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein ( X2-0.1F,X2-0.1F,0.25F,0.75F,Z1,Z2,0 )); // Parem
        return sl;
    }
    /**
     * Pane 0.1 in from X1 toward +X at height 0.25 to 0.75; X2 is not read.
     */
    private ArrayList < String > vAkenVertVasak( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein ( X1+0.1F,X1+0.1F,0.25F,0.75F,Z1,Z2,0 ));
        return sl;
    }
    /**
     * Pane along X at Z2+0.1, height 0.25 to 0.75; Z1 is not read.
     */
    private ArrayList < String > vAkenHorYlemine ( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein ( X1,X2,0.25F,0.75F,Z2+0.1F,Z2+0.1F,0 ));
        return sl;
    }
    /**
     * Pane from Z1-0.1 to Z2-0.1, which is one line when Z1 equals Z2, inside a wall whose
     * thickness goes toward -Z.
     */
    private ArrayList < String > vAkenHorAlumine ( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein ( X1,X2,0.25F,0.75F,Z1-0.1F,Z2-0.1F,0 )); // Alumine
        return sl;
    }
    /**
     * Wall with a window band toward -Z: faces on both sides cover only heights 0 to 0.25 and 0.75
     * to 1, and two flat ledges at 0.25 and 0.75 close the thickness, leaving 0.25 to 0.75 open.
     */
    private ArrayList < String > vSeinHorisontalPaksAlumineAknaga ( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,0.25f,Z1-0.2f,Z2-0.2f,0)); // Ylemine lagi 1
        sl.addAll( Sein (X1,X2,0.75f,1.0f,Z1,Z2,0 )); // Alumine lagi 1
        sl.addAll( Sein (X1,X2,0.75f,1.0f,Z1-0.2f,Z2-0.2f,0 )); // Ylemine lagi 2
        sl.addAll( Sein (X1,X2,0.0f,0.25f,Z1,Z2,0)); // Alumine lagi 2

        // DX 1 makes Sein order a flat piece as depth along Z. With X1=0, X2=5 and Z1=Z2=3, the
        // corners are (0,0.25,2.8), (5,0.25,2.8), (0,0.25,3), (5,0.25,3), the texture width is 5
        // and the lower texture v is 0.25-0.2=0.05.
        sl.addAll( Sein (X1,X2,0.25f,0.25f,Z1-0.2f,Z2,1.0F)); // Extra tagakülg 1
        sl.addAll( Sein (X1,X2,0.75f,0.75f,Z1-0.2f,Z2,1.0F)); // Extra tagakülg 2
        return sl;
    }
    /**
     * Mirror of vSeinHorisontalPaksAlumineAknaga with the thickness and both ledges toward +Z.
     */
    private ArrayList < String > vSeinHorisontalPaksYlemineAknaga ( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,0.25f,Z1+0.2f,Z2+0.2f,0)); // Alumine lagi 1
        sl.addAll( Sein (X1,X2,0.75f,1.0f,Z1,Z2,0 )); // Ylemine lagi 1
        sl.addAll( Sein (X1,X2,0.75f,1.0f,Z1+0.2f,Z2+0.2f,0 )); // Alumine lagi 2
        sl.addAll( Sein (X1,X2,0.0f,0.25f,Z1,Z2,0)); // Ylemine lagi 2

        sl.addAll( Sein (X1,X2,0.25f,0.25f,Z1+0.2f,Z2,1.0F)); // Extra tagakülg 1
        sl.addAll( Sein (X1,X2,0.75f,0.75f,Z1+0.2f,Z2,1.0F)); // Extra tagakülg 2
        return sl;
    }
    /**
     * Window wall along Z with thickness toward +X. Its flat ledges pass DX 0, so Sein lays them
     * out with their depth along X, from X1+0.2 to X1.
     */
    private ArrayList < String > vSeinVertLeftPaksAknaga ( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,0.25f,Z1,Z2,0)); // Esi 1
        sl.addAll( Sein (X1,X2,0.75f,1.0f,Z1,Z2,0 )); // Esi 2
        sl.addAll( Sein (X1+0.2f,X1,0.25f,0.25f,Z1,Z2,0)); // Külg 1
        sl.addAll( Sein (X1+0.2f,X1,0.75f,0.75f,Z1,Z2,0)); // Külg 2
        sl.addAll( Sein (X1+0.2f,X1+0.2f,0,0.25f,Z1,Z2,0)); // Taga
        sl.addAll( Sein (X2+0.2f,X1+0.2f,0.75f,1.0f,Z1,Z2,0)); // Taga
        return sl;
    }
    /**
     * Window wall along Z with thickness toward -X. The ledges span X2-0.2 to X2, and the back
     * bands sit at X2-0.2.
     */
    private ArrayList < String > SeinVertRightPaksAknaga ( float X1, float X2, float Z1, float Z2)
    {
        ArrayList<String> sl=new ArrayList<String>();
        sl.addAll(Sein (X1,X2,0,0.25f,Z1,Z2,0)); // Esi
        sl.addAll( Sein (X1,X2,0.75f,1.0f,Z1,Z2,0 ));
        sl.addAll( Sein (X2-0.2f,X2,0.25f,0.25f,Z1,Z2,0)); // Külg 1
        sl.addAll( Sein (X2-0.2f,X2,0.75f,0.75f,Z1,Z2,0)); // Külg 2
        sl.addAll( Sein (X2-0.2f,X2-0.2f,0,0.25f,Z1,Z2,0));
        sl.addAll( Sein (X2-0.2f,X2-0.2f,0.75f,1.0f,Z1,Z2,0)); // Taga
        return sl;
    }
    /**
     * Builds one quad as four "v x y z" lines and four "vt u v" lines, with height running from Y1
     * to Y2. Y1 equal to Y2 marks a flat piece, and for those DX picks whether the depth runs
     * along X (0) or along Z (1).
     */
    private ArrayList < String > Sein (float X1, float X2, float Y1,float Y2,float Z1, float Z2, float DX)
    {
        ArrayList<String> sl=new ArrayList<String>();

        // 15 is only the starting capacity. The builder grows as needed and is emptied after each
        // line so that it can be reused.
        StringBuilder s=new StringBuilder(15);

         // Recorded before any text is built, so every call adds exactly one span, whatever its
         // height.
         collisions.add(new Coords4( X1, X2, Z1, Z2));

        // tekstuuri koordinaadid
        float texX=(X2-X1);

        // Texture width defaults to the X extent. It switches to the Z extent for a wall along Z
        // or a flat piece with DX 0; for example, X1=X2=2 and Z from 0 to 3 give texX=3.
        if (X1==X2 || Y1==Y2) if (DX==0) texX=Z2-Z1;
        // For upright pieces, the texture v equals world height, so a 0-to-1 wall maps v from 0 to
        // 1; flat pieces recompute the lower value below.
        float texY1=Y1;
        float texY2=Y2;




        // The first corner is always (X1,Y1,Z1). The trailing space on "v" lines is harmless,
        // because String.split drops trailing empty strings.
        s.append("v ");
        s.append(String.valueOf(X1));
        s.append(" ");
        s.append(String.valueOf(texY1)); // Y
        s.append(" ");
        s.append(String.valueOf(Z1));
        s.append(" ");

        sl.add(s.toString());
        s.delete(0, s.length() );

        // vasak alanurk
        if ((Y1==Y2)  && (DX==0))  { s.append("v "); s.append(String.valueOf(X1)); }
        else { s.append("v "); s.append(String.valueOf(X2)); }

        // The second corner is (X2,Y1,Z2) for an upright piece and (X1,Y,Z2) for a flat piece with
        // DX 0.
        s.append(" ");
        s.append(String.valueOf(texY1));// Y

        // With DX 1 the second and third corners come out as (X2,Z1) and (X1,Z2). This is the
        // order used by the "Extra tagakülg" window ledges, which pass DX 1.
        if ((Y1==Y2)  && (DX==1F))  { s.append(" "); s.append(String.valueOf(Z1)); }
        else {  s.append(" "); s.append(String.valueOf(Z2)); }
        s.append(" ");

        sl.add(s.toString());
        s.delete(0, s.length() );


        // parem alanurk
        if ((Y1==Y2)  && (DX==0))  { s.append("v "); s.append(String.valueOf(X2)); }
        else { s.append("v "); s.append(String.valueOf(X1)); }

        // The third corner is (X1,Y2,Z1) for an upright piece, so an upright quad runs
        // bottom-start, bottom-end, top-start, top-end; for example, (2,0,0), (2,0,3), (2,1,0),
        // (2,1,3) for a wall at X=2.
        s.append(" ");
        s.append(String.valueOf(texY2));// Y

        if ((Y1==Y2)  && (DX==1F))  {  s.append(" "); s.append(String.valueOf(Z2)); }
        else {  s.append(" "); s.append(String.valueOf(Z1)); }
        s.append(" ");


        sl.add(s.toString());
        s.delete(0, s.length() );
        // parem ülanurk
        s.append("v "); s.append(String.valueOf(X2));
        // The fourth corner is always (X2,Y2,Z2).
        s.append(" ");
        s.append(String.valueOf(texY2));// Y
        s.append(" ");
        s.append(String.valueOf(Z2));
        s.append(" ");

        sl.add(s.toString());
        s.delete(0, s.length() );

        // textuurijuttu: lamedal pinnal (Y1==Y2) arvutatakse tekstuuri kõrgus pikkusest
        if (Y1==Y2)
        {
            // A flat piece gets a v range as long as its depth, measured along X for DX 0 and
            // along Z otherwise. For example, a ledge from X 2.8 to 3 at height 0.25 with DX 0
            // gives texY1=0.25-0.2=0.05.
            if (DX==0)
                texY1 = (texY2-(X2-X1));
            else
                texY1 = (texY2-(Z2-Z1));
        }

        // The texture pairs follow the corner order: (0,texY1), (texX,texY1), (0,texY2),
        // (texX,texY2). The extra space yields "vt  0.0", which the \\s+ split in samm3 collapses.
        s.append("vt ");
        s.append(" 0.0");
        s.append(" ");
        s.append(String.valueOf(texY1)); // y
        sl.add(s.toString());
        s.delete(0, s.length() );

        s.append("vt ");
        s.append(" ");

        s.append(String.valueOf(texX)); // x
        s.append(" ");
        s.append(String.valueOf(texY1)); // y
        sl.add(s.toString());
        s.delete(0, s.length() );

        s.append("vt ");
        s.append(" 0.0");
        s.append(" ");
        s.append(String.valueOf(texY2)); // y
        sl.add(s.toString());
        s.delete(0, s.length() );

        s.append("vt ");
        s.append(" ");



        s.append(String.valueOf(texX)); // x

        s.append(" ");
        s.append(String.valueOf(texY2)); // y
        sl.add(s.toString());
        s.delete(0, s.length() );


        // Always eight lines: four corners first, then their four texture pairs.
        return sl;
    }

    /**
     * Rebuilds slistworked from slist. Each line is split on whitespace; the first token picks a
     * builder and the next four are read as X1 X2 Z1 Z2. The checks are independent ifs, so a line
     * matching no token (blank lines, window tokens) adds nothing. No exception is caught here, so
     * a non-numeric value throws NumberFormatException and leaves slistworked partly filled.
     */
    public void samm2convertMapToList ()
    {
        slistworked=new ArrayList<String>();
        for (int i=0;i<slist.size();i++)
        {
            String s = slist.get(i);
            // A line with leading whitespace splits into an empty first token, matches nothing,
            // and is skipped.
            String[] elements = s.split("\\s+");   // tükeldab tühikute kohalt

            // A whitespace-only line splits into an empty array, so this guard keeps elements[0]
            // from throwing; an empty line gives one empty token instead.
            if (elements.length>0)
            {
                // Token names don't always equal builder names; this table is what links them. For
                // example, "vSeinVertLeftPaks 2 2 0 3" calls SeinVertLeftPaks(2,2,0,3), which adds
                // 16 lines and 2 collision spans.
                if (elements[0].equals("vSeinVertLeftPaks"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll(SeinVertLeftPaks(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }

                if (elements[0].equals("vSeinHorisontalPaksYlemineAknaga"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll(vSeinHorisontalPaksYlemineAknaga(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }


                if (elements[0].equals("vSeinHorisontalPaksAlumineAknaga"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll(vSeinHorisontalPaksAlumineAknaga(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }

                if (elements[0].equals("vSeinVertLeftPaksAknaga"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll(vSeinVertLeftPaksAknaga(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }





                if (elements[0].equals("vSeinVertRightPaksOtsY"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll(SeinVertRightPaksOtsY(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }
                if (elements[0].equals("vSeinVertRightPaksOtsA"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll(SeinVertRightPaksOtsA (Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }




                if (elements[0].equals("vSeinVertRightPaks"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll(SeinVertRightPaks(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }

                // "vhorSein" and "vVertSein" both produce one face with identical Sein arguments.
                if (elements[0].equals("vhorSein"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll(SeinHorisontal(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }
                if (elements[0].equals("vVertSein"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll(SeinVertical(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }

                if (elements[0].equals("vSeinHorisontalPaksAlumineOtsP"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vSeinHorisontalPaksAlumineOtsP(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }

                if (elements[0].equals("vSeinHorisontalPaksAlumineOtsV"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vSeinHorisontalPaksAlumineOtsV (Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }
                if (elements[0].equals("vSeinHorisontalPaksYlemine"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vSeinHorisontalPaksYlemine(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }
                if (elements[0].equals("vSeinHorisontalPaksAlumine"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vSeinHorisontalPaksAlumine(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }

                if (elements[0].equals("vSeinHorisontalPaksYlemineOtsMolemad"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vSeinHorisontalPaksYlemineOtsMolemad(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }
                if (elements[0].equals("vSeinHorisontalPaksYlemineOtsP"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vSeinHorisontalPaksYlemineOtsP(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }
                if (elements[0].equals("vSeinHorisontalPaksYlemineOtsV"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vSeinHorisontalPaksYlemineOtsV (Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }
                if (elements[0].equals("vSeinHorisontalPaksAlumineOtsMolemad"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vSeinHorisontalPaksAlumineOtsMolemad(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }
                if (elements[0].equals("vSeinVertLeftOtsMolemad"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vSeinVertLeftOtsMolemad (Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }


                if (elements[0].equals("vSeinVertLeftPaksOtsA"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vSeinVertLeftPaksOtsA (Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }



                if (elements[0].equals("vSeinVertRightPaksOtsMolemad"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vSeinVertRightPaksOtsMolemad(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }

                if (elements[0].equals("vSeinVertLeftPaksOtsY"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vSeinVertLeftPaksOtsY(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }
                if (elements[0].equals("vhorSeinPaksYlemine"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( SeinHorisontal(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }

                if (elements[0].equals("vSeinVertRightPaksAknaga"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( SeinVertRightPaksAknaga(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }




            }
        }
    }

    /**
     * Window pass over the same slist, accepting only the four pane tokens and ignoring every wall
     * token. Because it replaces slistworked, the vertices from the wall pass must be read before
     * samm3 runs again.
     */
    public void samm2convertAknadToList ()
    {
        slistworked=new ArrayList<String>();
        for (int i=0;i<slist.size();i++)
        {
            String s = slist.get(i);
            String [] elements = s.split("\\s+");   // tükeldab tühikute kohalt

            if (elements.length>0)
            {
                if (elements[0].equals("vAkenVertParem"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( AkenVertParem(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }
                if (elements[0].equals("vAkenVertVasak"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vAkenVertVasak(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }
                if (elements[0].equals("vAkenHorAlumine"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vAkenHorAlumine(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }
                if (elements[0].equals("vAkenHorYlemine"))
                { if (elements.length<5) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    slistworked.addAll( vAkenHorYlemine(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3]),Float.parseFloat(elements[4]) ));
                }
                }
            }
        }
    }

    /**
     * Parses the generated text back into numbers and flattens it. "v" and "vt" lines are
     * collected into separate lists in line order, which keeps quad i's corners aligned with its
     * texture pairs.
     */
    public void samm3TeisendaListToVertices()
    {
        // "v" ridadel on x y z koordinaadid, "vt" ridadel tekstuuri koordinaadid.
        ArrayList<Vector3> v = new ArrayList<Vector3>();
        ArrayList<Vector2> vt = new ArrayList<Vector2>();

        // Any exception here, including a NullPointerException when no samm2 pass has run, is
        // caught below. If parsing fails, both arrays keep their previous values; if the failure
        // comes later, they stay partly filled.
        try {


        for (int i=0;i<slistworked.size();i++)
        {
            String s = slistworked.get(i);
            String [] elements = s.split("\\s+");   // tükeldab tühikute kohalt

            if (elements.length>0)
            {
                // Sein always writes four tokens here, so this length check only matters for
                // malformed lines.
                if (elements[0].equals("v"))
                { if (elements.length<4) System.out.println("Something is wrong with the Corridor loading"  );
                    else {
                    v.add(new Vector3(Float.parseFloat(elements[1]),Float.parseFloat(elements[2]),Float.parseFloat(elements[3])));
                }
                }
                if (elements[0].equals("vt"))
                { if (elements.length<3) System.out.println("Something is wrong with the obj loading"  );
                    else {
                    vt.add(new Vector2 (Float.parseFloat(elements[1]),Float.parseFloat(elements[2])));
                }
                }

            }
        }

        // Sized from the parsed counts; a single Sein quad gives 12 vertex floats and 8 texture
        // floats.
        vertices = new float[v.size() * 3];
        texture = new float[vt.size() * 2];

        int j=0;
        // i steps through the flat array by 3 while j walks the list one Vector3 at a time.
        for (int i=0;i<v.size()*3;i=i+3)
        {
            vertices[i]=v.get(j).x;
            vertices[i+1]=v.get(j).y;
            vertices[i+2]=v.get(j).z;
            j++;
        }

        j=0;
        // Same walk for texture, stepping by 2.
        for (int i=0;i<vt.size()*2;i=i+2)
        {
            texture[i]=vt.get(j).x;
            texture[i+1]=vt.get(j).y;
            j++;
        }
    }
        catch (Exception e) { System.out.println("Mingi jama :"); }
       // Printed whether or not the try succeeded.
       System.out.println("stop here");
    }


    /**
     * Reads the raw resource with the given id line by line into a new slist, keeping blank lines
     * too. Opening the resource happens outside the try, so a failure there propagates to the
     * caller, while an IOException during reading keeps the lines read so far.
     */
    public void LoadMapFile(Context con, int iMapFile_ID) {
        // Reading file from the raw resources
        InputStream inputStream = con.getResources().openRawResource(iMapFile_ID);

        slist=new ArrayList<String>();
        try {
            BufferedReader buffreader;
            // Decodes with the platform default charset.
            InputStreamReader inputreader = new InputStreamReader(inputStream);
            buffreader = new BufferedReader(inputreader);

            String line;

            while ((line = buffreader.readLine()) != null) {
                slist.add(line);
            }

            buffreader.close();
        } catch (IOException e) {
            System.out.println("VIGA:" + e.getLocalizedMessage());
            e.printStackTrace();
        }
        System.out.println("Map sisseloetud valmis");
    }

}
