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
 * Lecture du fichier "whc" pour le remplissage du WHC de chaque location de la scène.                                   
 * Ce chargeur des WHC dérive de la classe générique de lecture (décrite dans la
 * librairie)                                                                                                   
 * @see SceneLoader
 */
public class WhcLoader extends RecordSet {
   private Scene scene;
   private String whcFileName;
   private List<String> commentLines;

//-------------------------------------------------------------------------------------------------------------------   
   /**
    * définition d'une ligne du fichier whc avec ses trois caractéristiques
    */
   @Import
   public static class Line extends Record {
      public double latitude;// latitude en degré décimal
      public double longitude;// longitude en degré décimal
      public double whc;// whc en mm/m

      public Line() {
      }

      public Line(String line) throws Exception {
         super(line);
      }
   }

   //-------------------------------------------------------------------------------------------------------------------

   /**
    * construction du WhcLoader héritant de RecordSet pour la lecture du
    * fichier whc. Attention: le nombre de lignes doit être égal au nombre de
    * localisations
    * 
    * @param scene
    *           la scène dont les locations reçoivent le WHC
    * @param whcFileName
    *           le fichier qui contient les données de WHC à lire
    */
   public WhcLoader(Scene scene, String whcFileName) throws Exception {
      this.scene = scene;
      this.whcFileName = whcFileName;
      commentLines = new ArrayList<String>();

      // chargement du fichier de whc
      setMemorizeWrongLines(true);
      // The file is parsed here, before load(). The scene must already hold its locations when
      // load() runs.
      createRecordSet(whcFileName);
   }

   //-------------------------------------------------------------------------------------------------------------------

   /**
    * chargement des WHC dans l'objet location
    */
   public void load() throws Exception {

      // charge les WHC, une ligne par location dans l'ordre de la scène
      Iterator<Location> locationIterator = scene.getLocations().iterator();
      Iterator<Record> i = iterator();
      while (i.hasNext()) {
         Record record = i.next();
         if (record instanceof Line) {
            Line r = (Line) record;
            // More WHC lines than locations makes next() throw NoSuchElementException. Fewer lines
            // leave the remaining locations with whc 0.
            Location location = locationIterator.next();
            location.setWhc(r.whc);

         } else {
            // Non-Line records are kept only to be counted in the trace below.
            commentLines.add(record.toString());
         }
      }

      // trace les commentaires lus
      if (commentLines.size() != 0) {
         // le fichier "whc" contient des commentaires
         System.out.println("Found " + commentLines.size() + " comment lines in this Whc file");
      }
   }

}
//===============================================================================================================
