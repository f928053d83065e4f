package allavio.pet.controller;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import allavio.pet.model.Check;
import allavio.pet.model.Climate;
import allavio.pet.model.ClimateDay;
import allavio.pet.model.LocationClimate;

//===============================================================================================================
/**
 * Ce loader crée une instance de la classe Climate et charge en mémoire les
 * données à partir des fichiers CRU.
 * 
 */
public class ClimateLoader {

   /* attributs par défaut */
   // le nom local du répertoire ou sont stockés les fichiers du climat qui seront
   // utilisés
   public String climateFolderName;
   public String climateScenario;
   /**
    * Sets how many LocationClimate entries the climate holds. Each data line of a climate file is
    * given to the next one, in order.
    */
   public int locationNumber;// la dimension du climat, déterminé par le nombre de zones locales ou de stations

   private int startingYear;
   public int endingYear;

   // le climat chargé en mémoire ayant les dimensions spécifiées (nombre de zones
   // locales)
   private Climate climate;

   //-------------------------------------------------------------------------------------------------------------------

   /**
    * le constructeur de classe
    * 
    * @param climateFolderName
    *           le nom du répertoire où sont situés les fichiers de climat
    * @param climateScenario
    *           le préfixe des fichiers de climat
    * @param locationNumber
    *           le nombre de zones locales du climat
    * @param startingYear
    *           la première année à charger
    * @param endingYear
    *           la dernière année à charger
    */

   public ClimateLoader(String climateFolderName, String climateScenario, int locationNumber, int startingYear,
         int endingYear) {
      this.climateFolderName = climateFolderName;
      this.climateScenario = climateScenario;
      this.locationNumber = locationNumber;
      this.startingYear = startingYear;
      this.endingYear = endingYear;

   }

   //-------------------------------------------------------------------------------------------------------------------

   /**
    * lecture de tous les fichiers climatiques depuis le répertoire spécifié
    * 
    * @return le climat en mémoire avec sa dimension
    */
   public Climate loadClimate() throws Exception {
      System.out.println("Loading climate, folder name " + climateFolderName + "...");
      System.out.println("Loading climate, scenario " + climateScenario + "...");
      // The climate is sized by location count and ending year only. The starting year only
      // filters which files are read.
      climate = new Climate(locationNumber,endingYear);

      // Every variable fills its own field on the same ClimateDay objects, so the order of these
      // calls does not matter. Each variable needs at least one matching file, or getFileNames
      // throws and the load stops.
      loadFiles("glo");
      System.out.println("loading climaticVar glo done ");

      loadFiles("pre");
      System.out.println("loading climaticVar pre done ");

      loadFiles("RH");
      System.out.println("loading climaticVar rh done ");

      loadFiles("tmn");
      System.out.println("loading climaticVar tmn done ");

      loadFiles("tmp");
      System.out.println("loading climaticVar tmp done ");

      loadFiles("tmx");
      System.out.println("loading climaticVar tmx done ");

      loadFiles("wnd");
      System.out.println("loading climaticVar wnd done ");

      return climate;
   }

   //-------------------------------------------------------------------------------------------------------------------

   /*
    * chargement des fichiers CRU en mémoire à partir du nom du répertoire
    */
   private void loadFiles(String climaticVariable) throws Exception {
      /* tableau associatif année et nom du fichier */
      Map<Integer, String> fileNames = getFileNames(climaticVariable);
      // ordonne le tableau associatif pour lire les fichiers dans l'ordre des années
      // croissantes
      List<Integer> copy = new ArrayList<Integer>(fileNames.keySet());
      // The keys are sorted so that years load in increasing order. File.list gives no order, and
      // the LinkedHashMap only keeps the listing order.
      Collections.sort(copy);

      Iterator<Integer> iterator = copy.iterator();
      while (iterator.hasNext()) {
         // récupère l'année et le nom du fichier climatique
         int year = iterator.next();
         String fileName = fileNames.get(year);
         loadFile(climaticVariable, year, fileName);

      }

   }

   //-------------------------------------------------------------------------------------------------------------------

   /**
    * read a climate file corresponding to a single climate, a single var
    * ({@code climaticVar}), a single year, for all LocationClimate. The
    * separator is TAB. The first 4 lines are ignored. On each line: 1) line number
    * (ignored) 2) location number (ignored) 3...) the values, one each day of the
    * year (starting with January 1st).
    * 
    * @param climaticVar
    *           the climatic variable (pre, tmp, wnd, etc.)
    * @param year
    *           the year
    * @param fileName
    *           the file name
    */
   private void loadFile(String climaticVar, int year, String fileName) throws Exception {
      String fullFileName = climateFolderName + "/" + fileName;
      BufferedReader in = null;
      try {
         // Data lines are matched to locations by position. Every file must list locations in the
         // climate's order. More data lines than locations makes it.next() throw, which ends up as
         // the read error below.
         Iterator<LocationClimate> it = climate.getLocationClimates().iterator();
         int k = 0;
         in = new BufferedReader(new FileReader(fullFileName));
         for (String line; (line = in.readLine()) != null;) {
            k++;
            // The first four lines are header and are skipped whatever they contain.
            if (k <= 4) {
               continue;
            }

            // tokenise la ligne, ligne = valeurs climatiques d'une locationClimate
            LocationClimate locClim = it.next();
            StringTokenizer t = new StringTokenizer(line, "\t");
            // ignore les deux premiers champs (numéro de ligne et locationClimate)
            t.nextToken();
            t.nextToken();

            // et charge les climatdays
            int day = 1;
            while (t.hasMoreTokens()) {
               String value = t.nextToken();
               double v = Double.parseDouble(value);
               ClimateDay climDay = locClim.loadClimateDay(year, day);
               climDay.setValue(climaticVar, v);
               day++;
            }
         }
      } catch (Exception e) {
         String m = "Error while reading in file: " + fullFileName;
         throw new Exception(m);
      } finally {
         if (in != null) in.close();
      }
   }

   //-------------------------------------------------------------------------------------------------------------------

   /**
    * description : permet de reconnaître le nom des fichiers quel que soit leur
    * format
    * 
    * @param climaticVariable
    *           la variable climatique en cours de lecture
    * @return table associatif des noms de fichiers (année du fichier/nom )
    */
   private Map<Integer, String> getFileNames(String climaticVariable) throws Exception {

      Map<Integer, String> fileNames = new LinkedHashMap<Integer, String>();
      String[] files = null;

      File dir = new File(climateFolderName);

      // defines the file prefix
      final String filePrefix = climateScenario + "_" + climaticVariable;
      FilenameFilter filter = new FilenameFilter() {
         @Override
         public boolean accept(File directory, String fileName) {
            // The match is case-sensitive, so "RH" files must use that exact case after the
            // scenario and "_".
            return fileName.startsWith(filePrefix);
         }
      };// on reconnait le nom parmi tous les fichiers du répertoire du climat

      // select files
      files = dir.list(filter);// extraction des fichiers rencontrées

      // dir.list returns null when the folder does not exist or cannot be read. That case and a
      // folder with no matching name both throw. Matching files outside the year range are left
      // out silently, so the map can still come back empty.
      if (files != null && files.length != 0) {
         for (int i = 0; i < files.length; i++) {
            String f = files[i];// les noms des fichiers retenus
            // The expected form is prefix, one separator, the year, then "_". For prefix
            // "scen_tmp", "scen_tmp_1990_a.txt" gives "1990". A name with no "_" after the year
            // makes indexOf return -1, and substring throws.
            String a = f.substring(filePrefix.length() + 1);
            a = a.substring(0, a.indexOf("_"));
            // Check.intValue gives 0 for a non-numeric year. The range test drops such a file
            // unless the range includes 0.
            int yyyy = Check.intValue(a);
            // the year must be between starting year and ending year
            if (yyyy >= startingYear && yyyy <= endingYear) {
               fileNames.put(yyyy, f);
            }
         }
      } else {
         throw new Exception("Could not find any climatic file for the variable " + climaticVariable
               + " in climate folder: " + climateFolderName + ", should start with: " + filePrefix);
      }

      return fileNames;
   }

}
//===============================================================================================================
