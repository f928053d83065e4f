package allavio.pet.model;

import java.io.Serializable;

/**
 * Species for potential evapotranspiration
 */

public class Species implements Serializable {
	
	private String name;
	
	/**
	 * May be unset. toString then prints null; otherwise it prints the model's own toString, such
	 * as PenmanFAO().
	 */
	private SuperEvapotranspiration evapotranspirationModel;

	/**
	 * Get the name of the species.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Set the name of the species.
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Set the evap potential model (eg Priesley Taylor)
	 */
	public void setEvapotranspirationModel (SuperEvapotranspiration evapotranspirationModel) {
		this.evapotranspirationModel = evapotranspirationModel;
	}
	
	/**
	 * Get the evap pot model
	 */
	public SuperEvapotranspiration getEvapotranspirationModel () {
		return evapotranspirationModel;
	}

	public String toString() {
		StringBuffer b = new StringBuffer("FitSpecies ");
		b.append("\n  name: "+ name);
		b.append("\n  evapotranspirationModel: "+ evapotranspirationModel);
		return b.toString();
	}

}
