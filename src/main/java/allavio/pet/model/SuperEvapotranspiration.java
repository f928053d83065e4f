package allavio.pet.model;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import allavio.pet.controller.SpeciesLoader;

public abstract class SuperEvapotranspiration {

	public abstract double execute (Location loc, LocationClimate locClim, int year) throws Exception;
	
	BufferedWriter writer;

	public static SuperEvapotranspiration getFunction (String s) throws Exception{

		// This is a prefix match, so any name starting with a known key selects that model. A null
		// s throws NullPointerException.
		if (s.startsWith("PriesleyTaylor")) {
			return new PriesleyTaylor();
		}
		else{
			if (s.startsWith("PenmanBadeau")) {
				return new PenmanBadeau();
			}
			else{
				if (s.startsWith("PenmanFAO")){
					return new PenmanFAO();
				}
				else{
					throw new Exception("FitFunction.getFunction (): could not get a function for: "+ s);
				}	
			}	
		}
	}

	/**
	 * Ecriture des fichiers (pour chaque année) de type lat lon d1 d2 ... dn, séparés par des tabulations.
	 */
	public void writeRes (Location loc, LocationClimate locClim, int year) throws IOException {


		String file=null;
		File dir = new File(InitialParameters.outputFolderName+InitialParameters.climateScenario+"_pet"+SpeciesLoader.modelName);
		// The result of mkdirs is ignored, so an existing directory is fine.
		dir.mkdirs(); 
		String fileCreated;

		fileCreated=InitialParameters.outputFolderName+InitialParameters.climateScenario+"_pet"+SpeciesLoader.modelName+"/";
		
		file = (fileCreated+InitialParameters.climateScenario+"_pet_"+year+"_dly.fit");
		try {
			// The first write of a year (Model.firstWriteOfYear) starts the file anew; each later
			// call adds one line to it.
			writer =  new BufferedWriter(new FileWriter(file, !Model.firstWriteOfYear)); // File Writer POUR un fichier UNIQUE

			int nb_jours = 365;
			if (locClim.isBissextile(year)) nb_jours++;

			// Model.firstWriteOfYear is set before each year, so the header is written once, at the
			// top of the year's file.
			if (Model.firstWriteOfYear) {
				// En-tête du fichier
				writer.write("Fichier de for\u00c3\u00a7age climatique pour SCION, cr\u00c3\u00a9\u00c3\u00a9 le "+now("yyyy.MM.dd G 'at' hh:mm:ss z")+" (zone:+0200).\n");
				writer.write("Variable = "+SpeciesLoader.modelName+" evapotranspiration potentielle [mm/jour] pour "+year+" \n");
				writer.write("Origin   = CERFACS (http://www.cerfacs.fr)\n");
				writer.write("\n");
				Model.firstWriteOfYear=false;
			}	

			String debut = (loc.getLatitude()+"\t"+loc.getLongitude()+"\t");

			for(int d=1; d<=nb_jours; d++)
			{
				// Each row holds lat, lon, then one value per day, each followed by a tab.
				debut = debut+arrondir(loc.pet[d],5.0)+"\t";
			}	
			writer.write(debut+"\n");
		}
		catch (IOException e) {
			throw new IOException("Could not write " + file, e);
		}
		finally{
			try{
				writer.close();
			}
			catch(Exception e){}
			}

		
	}

	public double arrondir(double nombre, double nbApVirg)
	{
		// Rounds half up by adding 0.5 and truncating through int. For example, 1.234567 with 5
		// gives 123457 / 1e5 = 1.23457.
		return((int)(nombre*Math.pow(10,nbApVirg)+0.5)/Math.pow(10,nbApVirg));

	}
	
	public static String now(String dateFormat) {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		return sdf.format(cal.getTime());
		}

}
