package allavio.pet.controller;

import java.util.HashMap;
import java.util.Map;

import allavio.pet.model.Species;
import allavio.pet.model.SuperEvapotranspiration;

public class SpeciesLoader {
	 /* the hashmap that invokes the adequate `Evapotranspiration` model of evapotranspiration through its number */
	   private static Map<String, String> modelMap = new HashMap<String, String>();

	   static {
	      // Keys are "Evapotranspiration_" plus the model number. Only 2, 3 and 4 are mapped; any
	      // other number gives a null modelName.
	      modelMap.put("Evapotranspiration_2", "PenmanFAO"); //Penman FAO
	      modelMap.put("Evapotranspiration_3", "PriesleyTaylor"); //Priesley Taylor
	      modelMap.put("Evapotranspiration_4", "PenmanBadeau"); //Penman Badeau
	   }
	   
	   Species species = new Species();
	   
	  /**
	   * Static, and set by whichModel. Model.executePhenofit reads it to choose which
	   * evapotranspiration class runs.
	   */
	  public static String modelName ;
	  
	   //the number of the selected model
	   int modelN;

	   
	   public SpeciesLoader (int modelN ) {
		 this.modelN =modelN;
	   }
	   
	   public Species whichModel () throws Exception {
	      try {
	         // gets the corresponding evapotranspiration model    	  
	    	  modelName = modelMap.get("Evapotranspiration_" + modelN);
	    	  SuperEvapotranspiration evapotranspirationModel = SuperEvapotranspiration.getFunction(modelName);
	         species.setEvapotranspirationModel (evapotranspirationModel);
	      }
	      catch(Exception e) {
	         String m = "FitSpeciesLoader: could not interpret Evapotranspiration model: " + modelName;
	         throw new Exception(m, e);
	      }
	   return species;
	   }

	}
