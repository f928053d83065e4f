package allavio.pet.controller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import allavio.pet.model.Location;
import allavio.pet.model.Scene;
import allavio.pet.usefull.Import;
import allavio.pet.usefull.Record;
import allavio.pet.usefull.RecordSet;

//===============================================================================================================
/**
 * classe de lecture du fichier d'altitude ("P_altitude.fit"):
 * cette classe dérive de la classe générique de lecture, qui parse une ligne 
 * d'altitude et remplit un RecordSet de plusieurs lignes de latitude, longitude et altitude
 */
public class AltitudeLoader extends RecordSet {
   /**
    * The scene is held, not copied; load() adds every location read from the file directly to it.
    */
   private Scene scene;
   private String altitudeFileName;
   private List<String> commentLines;

//-------------------------------------------------------------------------------------------------------------------   
   /**
    * définition d'une ligne d'altitude avec ses trois caractéristiques
    */
   @Import
   public static class Line extends Record {
      public double latitude;// latitude exprimé en degré décimal
      public double longitude;// longitude exprimé en degré décimal
      public double altitude;// altitude exprimé en m

      public Line() {
      }

      public Line(String line) throws Exception {
         super(line);
      }
   }

   //-------------------------------------------------------------------------------------------------------------------

   /**
    * le constructeur de la classe et le chargement des lignes du fichier d'altitude fait (méthode parent)
    * 
    * @param scene
    *           la scène où les locations sont ajoutés
    * @param altitudeFileName
    *           le nom du fichier qui contient les données d'altitude à charger
    */
   public AltitudeLoader(Scene scene, String altitudeFileName) throws Exception {
      this.scene = scene;
      this.altitudeFileName = altitudeFileName;
      this.commentLines = new ArrayList<String>();

      // charge le fichier des altitudes
      setMemorizeWrongLines(true);
      // The whole file is read here in the constructor, so load() only walks records already held
      // by this RecordSet.
      createRecordSet(altitudeFileName);
   }

   //-------------------------------------------------------------------------------------------------------------------

   /**
    * méthode ajoutant les locations à la scène avec leurs caractéristiques lues
    * dans le fichier "d'altitude"
    */
   public void load() throws Exception {
      // charge le nom à la scène
      scene.setSourceName(source);
      // Date 0 leaves the scene without a year; InitialParameters.buildInitScene sets the starting
      // year afterwards.
      scene.setDate(0);

      // annalyse le contenu du fichier d'altitude
      Iterator<Record> i = iterator();
      while (i.hasNext()) {
         Record record = i.next();
         // Locations are added in file order. WhcLoader relies on this order: it gives its n-th
         // WHC line to the n-th location.
         if (record instanceof Line) {
            // on a trouvé un enregistrement de location, informe la scène
            Line r = (Line) record;
            Location location = new Location(r.latitude, r.longitude);
            location.setAltitude(r.altitude);
            scene.addLocation(location);

         } else { // l'enregistrement n'a pas entièrement été lu
            // A record that is not a Line is counted as a comment line and only reported. It never
            // becomes a location.
            commentLines.add(record.toString());
         }
      }

      // trace les commentaires lus
      if (commentLines.size() != 0) {
         // le fichier "d'altitude" contient des commentaires
         System.out.println("Found " + commentLines.size() + " comment lines in this Altitude file");
      }
   }

}
//===============================================================================================================
