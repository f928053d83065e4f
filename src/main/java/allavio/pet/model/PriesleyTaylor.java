/*
 * Fills loc.pet with one daily potential-evapotranspiration value for each day of the year, driven
 * only by available energy: net radiation scaled by a fixed alpha of 0.8 and by the ratio
 * delta/(delta+gamma). For each day it reads the ClimateDay from locClim and builds vapour
 * pressures and gamma from temperature, humidity and altitude. It then runs the same radiation
 * chain as PenmanFAO, covering extraterrestrial, clear-sky, net shortwave and net longwave
 * radiation. The results exist only in loc.pet; the method returns 0 whenever it completes and
 * wraps any exception.
 */
package allavio.pet.model;

public class PriesleyTaylor extends SuperEvapotranspiration {

	@Override
	public double execute (Location loc, LocationClimate locClim, int year) throws Exception{
		
		try{
			
			////////////// ERROR_PROOFING /////////////////////
			
			double Es;
			double Ea;
			double delta;
			double gamma;
			double alpha;
			double Phi;
			double Dr;
			double Decli;
			double AngSol;
			double Ra1;
			double Ra2;
			double Ra;
			double Rso;
			double Rns;
			double RsSURRso;
			double steph;
			double Rnl1;
			double Rnl2;
			double Rnl3;
			double Rnl;
			double Rn;
			double Emax;
			double Emin;
			double P;
			
			int nb_jours = 365;
            if (locClim.isBissextile(year)) nb_jours++;
            
            // Index d holds day d, from 1 to 365 or 366. Slot 0 is never written and stays 0.
            loc.pet = new double[nb_jours+1];
            
            for (int d=1; d<=nb_jours; d++){
            	
            	ClimateDay dayClim = locClim.getClimateDay(year,d);
            	
            	Emax = 0.6108*Math.exp(17.27*dayClim.tmx/(237.3+dayClim.tmx));
            	Emin = 0.6108*Math.exp(17.27*dayClim.tmn/(237.3+dayClim.tmn));
            	Es = (Emax+Emin)/2;
            	Ea = (dayClim.rh/100.0) * Es;
            	
            	// Unlike PenmanFAO, this slope multiplies 4098 by Es, the mean of the tmx and tmn
            	// saturation pressures, rather than evaluating the curve at tmp.
            	delta = (4098*Es)/(Math.pow((dayClim.tmp+237.3),2));
            	P = 101.3* Math.pow((((dayClim.tmp+273.16)-0.0065*loc.getAltitude())/(dayClim.tmp+273.16)),5.256);
            	// At altitude 0 the pressure ratio is 1, so P = 101.3 and gamma ≈ 0.0668.
            	gamma = (1615*P)/(2.45*1000000);
            	
            	alpha = 0.8;
            	Phi = (Math.PI/180.0)*loc.getLatitude();
            	Dr = 1+0.033*Math.cos(2*Math.PI/365*d);
            	Decli = 0.409*Math.sin(2*Math.PI/365*d-1.39);
            	AngSol = Math.acos(-Math.tan(Phi)*Math.tan(Decli));
            	Ra1 = 24*60/Math.PI*0.0820 * Dr;
            	Ra2 = AngSol*Math.sin(Phi)*Math.sin(Decli)+Math.cos(Phi)*Math.cos(Decli)*Math.sin(AngSol);
            	Ra = Ra1*Ra2;
            	Rso = (0.75+(2/Math.pow(10, 5))*loc.getAltitude())*Ra;
            	Rns = 0.77 * dayClim.glo;
            	// Capping the ratio at 1 keeps Rnl3 at most 1.0. A zero Rso makes the ratio
            	// infinite, which is then capped to 1, or NaN when glo is also 0.
            	RsSURRso = dayClim.glo/Rso;
            	if (RsSURRso > 1){
            		RsSURRso = 1.0;
            	}
            	steph = 4.903/Math.pow(10, 9);
            	Rnl1 = steph*(Math.pow((dayClim.tmx+273.16),4)+Math.pow((dayClim.tmn+273.16),4))/2;
				Rnl2 = 0.34-0.14*Math.sqrt(Ea);
				Rnl3 = 1.35*RsSURRso-0.35;
				Rnl = Rnl1*Rnl2*Rnl3;
				
				// Rn is floored at 0, and delta and gamma stay positive here, so a day whose
				// longwave loss exceeds its shortwave gain yields a pet of 0 rather than a
				// negative value.
				Rn = Math.max(0, Rns-Rnl);
				
            	// No wind or vapour-deficit term appears here. Humidity enters only through Ea in
            	// Rnl2, and no floor is applied to pet. 0.408 turns Rn (MJ/m2) into mm of water.
            	double pet = (0.408*alpha*Rn*delta)/(delta+gamma);
            	loc.pet[d] = pet;
            }
			
		}catch (Exception e){
			throw new Exception("Error in FitPriestleyTaylor",e);
		}
		
		return 0;
	}
	
	public String toString(){
		return "PriestleyTaylor()";
	}
}
