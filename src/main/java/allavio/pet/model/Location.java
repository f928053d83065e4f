package allavio.pet.model;

import java.io.Serializable;

//===============================================================================================================
/**
 * Classe décrivant une zone locale atteinte par la simulation. Crée une zone locale pour chaque ligne du fichier
 * d'altitude, les propriétés des zones sont déduites des fichiers d'altitude et de whc
 * (voir AltitudeLoader et WhcLoader)
 * 
 * @see AltitudeLoader, WhcLoader, Scene
 */

public class Location implements Serializable {

	/* chaque location a un identificateur */
	private static int idCounter = 1;
	/**
	 * Ids come from a static counter shared by all locations. It starts at 1, is never reset
	 * between scenes, and, being static, is not part of the serialized state.
	 */
	private int id;

	/* les dimensions qui définissent la localisation */
	private double latitude;
	private double longitude;

	/* les attributs de la location activé lorsque c'est définit */
	private double altitude;// exprimé en m
	private double whc;// exprimé en mm/m

	/**
	 * Written by an evapotranspiration model, indexed by day of year from 1. Index 0 is left at 0,
	 * so the length is 366 or 367.
	 */
	public double[] pet;
	//-------------------------------------------------------------------------------------------------------------------

	/**
	 * Constructeur
	 * 
	 * @param latitude
	 *            la latitude, exprimée en degrés décimaux
	 * @param longitude
	 *            la longitude, exprimée en degrés décimaux
	 */
	public Location(double latitude, double longitude) {
		this.id = idCounter++;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	//-------------------------------------------------------------------------------------------------------------------

	/**
	 * Constructeur spécifique de clonage
	 */
	public Location(Location originalLocation) {
		// A copy keeps the original id rather than drawing a new one. pet is not copied; the copy
		// starts with pet null.
		this.id = originalLocation.getId();
		this.latitude = originalLocation.getLatitude();
		this.longitude = originalLocation.getLongitude();
		this.altitude = originalLocation.getAltitude();
		this.whc = originalLocation.getWhc();
	}

	//-------------------------------------------------------------------------------------------------------------------
	// les getters

	public int getId() {
		return id;
	}

	//-------------------------------------------------------------------------------------------------------------------

	public double getLatitude() {
		return latitude;
	}

	//-------------------------------------------------------------------------------------------------------------------

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	//-------------------------------------------------------------------------------------------------------------------

	public double getLongitude() {
		return longitude;
	}

	//-------------------------------------------------------------------------------------------------------------------

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	//-------------------------------------------------------------------------------------------------------------------

	public double getAltitude() {
		return altitude;
	}

	//-------------------------------------------------------------------------------------------------------------------

	public void setAltitude(double altitude) {
		this.altitude = altitude;
	}

	//-------------------------------------------------------------------------------------------------------------------

	public double getWhc() {
		return whc;
	}

	//-------------------------------------------------------------------------------------------------------------------

	public void setWhc(double newWhc) {
		this.whc = newWhc;
	}

	//-------------------------------------------------------------------------------------------------------------------

	/**
	 * méthode invoquée dans les traces, une chaine par
	 * localisation
	 * 
	 * @return la liste de toutes les propriétés du location crée
	 */
	@Override
	public String toString() {
		StringBuffer b = new StringBuffer("FitLocation");
		b.append(" id: " + id);
		b.append(" latitude: " + latitude);
		b.append(" longitude: " + longitude);
		b.append(" altitude: " + altitude);
		b.append(" whc: " + whc);
		return b.toString();
	}

}
//===============================================================================================================
