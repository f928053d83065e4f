package allavio.pet.controller;

import allavio.pet.model.Scene;

//===============================================================================================================
/**
 * Création de l'instance de la classe Scene et chargement des localisations à partir des fichiers d'altitude
 * et de WHC
 * 
 * @see Scene, AltitudeLoader, WhcLoader
 */

public class SceneLoader {
	/* le nom du fichier d'altitude */
	private String altitudeFileName;
	/* le nom du fichier de whc */
	private String whcFileName;

	/* instance de la classe scène */
	private Scene scene;

	//-------------------------------------------------------------------------------------------------------------------

	/**
	 * le constructeur de SceneLoader
	 * 
	 * @param altitudeFileName
	 *            le fichier qui contient les données d'altitude
	 * @param whcFileName
	 *            le fichier qui contient les données de WHC
	 */
	public SceneLoader(String altitudeFileName, String whcFileName) {
		this.altitudeFileName = altitudeFileName;
		this.whcFileName = whcFileName;
	}

	//-------------------------------------------------------------------------------------------------------------------

	/**
	 * chargement de la scène depuis les fichier d'altitude et de WHC
	 * 
	 * @return la scene avec toutes les déclarations des locations chargées depuis
	 *         les fichiers d'altitude et de WHC
	 */
	public Scene loadScene() throws Exception {
		// Each call builds a new Scene and replaces the one held before.
		scene = new Scene();

		// chargement des altitudes
		AltitudeLoader altitudeLoader = new AltitudeLoader(scene, altitudeFileName);
		// Altitude must be loaded first, because it creates the locations.
		altitudeLoader.load();

		// chargement des WHC
		WhcLoader whc = new WhcLoader(scene, whcFileName);
		// WHC values are given to the existing locations in order, so both files must list
		// locations in the same order.
		whc.load();

		return scene;
	}

}
//===============================================================================================================
