package allavio.pet.model;

import allavio.pet.controller.ClimateLoader;
import allavio.pet.controller.SceneLoader;
import allavio.pet.controller.SpeciesLoader;

public class InitialParameters {

	   public final static int FIRST_SEPTEMBER = 244;
	   /**
	    * Non-positive days count back into the previous year in LocationClimate.getClimateDay. For
	    * example, -122 is day 243 of a 365-day year, and 244 of a leap year.
	    */
	   public final static int PHENO_START_DAY = -122;
	   public final static int WINTER_SOLSTICE = -10;
	   public final static int SUMMER_SOLSTICE = 173;
	   public static final double ALMOST_ZERO = 0.0001;

	   public int numberModel;
	   public String climateFolderName;
	   /**
	    * climateScenario, endingYear and outputFolderName are static. Each constructor call
	    * overwrites them for every instance, and Model reads InitialParameters.endingYear
	    * directly.
	    */
	   public static String climateScenario;
	   	   
	   public int startingYear;
	   public static int endingYear;
	   public static String outputFolderName;


	   public Species species;
	   public Climate climate;

	   private Scene initScene;
	  
	 public InitialParameters() throws Exception {
	}
	 
	public InitialParameters(int numberModel, String climateFolderName, String climateScenario, int startingYear,
			int endingYear, String outputFolderName) throws Exception {
		this.numberModel = numberModel;
		this.climateFolderName = climateFolderName;
		InitialParameters.climateScenario = climateScenario;
		this.startingYear = startingYear;
		InitialParameters.endingYear = endingYear;
		InitialParameters.outputFolderName = outputFolderName;
		
		
	}
	   
	   //-------------------------------------------------------------------------------------------------------------------
	   public Scene getInitScene() {
	      return initScene;
	   }

	   //-------------------------------------------------------------------------------------------------------------------
	   public int getEndingYear() {
	      return endingYear;
	   }
	   
	   //-------------------------------------------------------------------------------------------------------------------
	   /**
	    * crée la scène initiale à partir des fichiers d'altitude et de WHC, puis
	    * charge le climat par la méthode loadClimate()
	    * 
	    * @param model
	    *           le modèle appelant
	    */
	   public void buildInitScene(Model model) throws Exception {
	      // création des espèces de la scène
	      try {
	         // The species must be resolved first. This sets SpeciesLoader.modelName, which Model
	         // later uses to pick the model.
	         SpeciesLoader l = new SpeciesLoader(numberModel);
	         species = l.whichModel();
	      } catch (Exception e) {
	         throw new Exception("Error during species file loading, see Log file", e);
	      }

	      // création de la scene a partir des fichiers fit
	      String altitudeFileName = climateFolderName + "/" + climateScenario+"_Altitude.fit";
	      String whcFileName = climateFolderName + "/" + climateScenario + "_WHC.fit";
	      initScene = new SceneLoader(altitudeFileName, whcFileName).loadScene();

	      // affecte la scène initiale à l'année de départ
	      initScene.setDate(startingYear);

	      // Must come after the scene is built, since loadClimate reads the scene's location
	      // count.
	      loadClimate(endingYear);

	   }

	   //-------------------------------------------------------------------------------------------------------------------
	   /**
	    * chargement du climat. On charge le climat s'il n'existe pas ou crée un nouveau climat si
	    * la borne d'arrivée du nouveau climat dépasse la borne d'arrivée de celui qui
	    * existe (car il n'est pas possible d'agrandir un climat déjà chargé)
	    * 
	    * @param endingYear
	    */
	   public void loadClimate(int endingYear) throws Exception {
	      
	      // A climate already loaded up to this ending year or later is kept. A later ending year
	      // reloads every variable from startingYear.
	      if (climate == null || endingYear > climate.getEndingYear()) {
	         // The climate gets one entry per scene location. Files are then matched to locations
	         // by line order.
	         int locationNumber = initScene.getLocationNumber();
	         ClimateLoader l = new ClimateLoader(climateFolderName, climateScenario, locationNumber, startingYear, endingYear);
	         climate = l.loadClimate();
	      } else {
	         return;
	         }
	      }

       //-------------------------------------------------------------------------------------------------------------------
	   public int getStartingYear() {
	      return startingYear;
	   }
	   
}
