package allavio.pet.model;

import java.util.ArrayList;
import java.util.List;

/**
 * This holds a list of fitness locations.
 */
public class Scene {

	/**
	 * The fitness locations.
	 */
	private List<Location> locations;

	/**
	 * Name of the source of the scene (eg: image name, archive name). May be null.
	 */
	protected String sourceName;

	/**
	 * numeric code associated to this fitness scene.
	 */
	int date;

	/**
	 * Add a location to the list of locations.
	 */
	public void addLocation(Location location) {
		if (locations == null) {
			locations = new ArrayList<Location>();
		}	
		locations.add(location);
	}
	
	/**
	 * The locations of this scene.
	 * <br>Do not edit this list.
	 */
	public List<Location> getLocations() {
		return locations;
	}
	
	/**
	 * The number of locations of this scene.
	 */
	public int getLocationNumber() {
		return ((locations==null) ? 0 : locations.size());
	}


	public int getDate () {
		return date;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public void setDate(int date) {
		this.date = date;
	}


	/**
	 * Get the content of the object as string, for traces.
	 */
	public String traceContent() {
		int n = ((locations==null) ? 0 : locations.size());
		StringBuffer b = new StringBuffer("FitScene... #locations: "+ n);
		if (locations==null) return b.toString();
		for (Location l : locations)
			b.append("\n  "+ l.toString());
		return b.toString();
	}

}
