package allavio.pet.model;

import java.util.Iterator;

import allavio.pet.controller.SpeciesLoader;

//===============================================================================================================

public class Model {
   static int nbDays = 365;
   static boolean firstWriteOfYear = true;

   
   //-------------------------------------------------------------------------------------------------------------------

   /**
    * initialize the model with executions for each year
    * @param p les paramètres initiaux
    */
   
   public static void initializeModel( InitialParameters p) throws Exception {
 
      // Runs when the ending year is not before the starting year. Equal years run that year.
      if(InitialParameters.endingYear >= p.startingYear ) {
         int startingYear=p.getStartingYear();
         //retrieves a new scene from initial scene
         Scene refScene = getScene(p.getInitScene());
         refScene.setDate(startingYear);
         
         // executes the model on this initial scene
         firstWriteOfYear = true;
         executePhenofit(refScene, p.climate, p.species, startingYear);

         // then executes the model on the other years
         for (int year =  p.startingYear+1; year <= InitialParameters.endingYear; year++) {
            firstWriteOfYear = true;
            //retrieves a new scene from the reference scene
            Scene newScene = getScene(refScene);
            newScene.setDate(year);
            // and executes the model for this scene
            executePhenofit(newScene, p.climate, p.species, year);
         }   
      }
   }//initializeModel
   
   //-------------------------------------------------------------------------------------------------------------------
   //construire une autre scène à partir d'une première
 private static Scene getScene(Scene s){
      
      Scene newScene = new Scene();      
      for(Location loc : s.getLocations()) {
         Location newLocation = new Location(loc);
         newScene.addLocation(newLocation);
      }      
      return newScene;
 } // getScene

 //-------------------------------------------------------------------------------------------------------------------
/**
 * run the model, loop on each location (of a given climate), for a given year
 * @param scene
 * @param climate
 * @param species
 * @param year
 * @throws Exception
 */

private static void executePhenofit(Scene scene, Climate climate, Species species, int year) throws Exception {
   // Locations and location climates are paired by position. Both must be in the same order, and
   // the climate needs at least as many entries as the scene.
   Iterator<LocationClimate> it = climate.getLocationClimates().iterator();
      for(Location loc : scene.getLocations()) {

         LocationClimate locClim = it.next();
         // compte le jour supplémentaire des années bissextiles
         if(locClim.isBissextile(year)) {
            nbDays ++;
         }
         // runs the selected model on each couple location, year
         if ((SpeciesLoader.modelName).startsWith("PriesleyTaylor")) {
        	 new PriesleyTaylor().execute(loc, locClim, year);
        	 new PriesleyTaylor().writeRes(loc, locClim, year);
        	
         } 
         else if((SpeciesLoader.modelName).startsWith("PenmanBadeau")) {
        	 new PenmanBadeau().execute(loc, locClim,  year);
        	 new PenmanBadeau().writeRes(loc, locClim, year);
        	 
         }else  if((SpeciesLoader.modelName).startsWith("PenmanFAO")) {
        	 new PenmanFAO().execute(loc, locClim, year);
        	 new PenmanFAO().writeRes(loc, locClim, year);
         }
      } 

   } // executePhenofit


   //===================================================================================================================

}
//===============================================================================================================
