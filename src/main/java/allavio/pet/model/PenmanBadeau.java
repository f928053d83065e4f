package allavio.pet.model;

public class PenmanBadeau extends SuperEvapotranspiration {

	@Override
	public double execute(Location loc, LocationClimate locClim,
			int year) throws Exception {
        try {
        	
	        // The day count follows the loaded data: 366 when day 366 exists for this year.
	        // loc.pet is replaced on every call, sized nbDays+1 so that days index it directly.
	        int nbDays = 365;
			if (locClim.isBissextile( year)) nbDays++;
				
			double ALB = 0.2; //Albedo
			double Gamma = 0.65; 
	    	double SB = 4.90e-9;
	    	
	    	//creates an array from 0 to nbDays which will be used to register the calculated PET 
	    	loc.pet = new double [nbDays+1];
	    	
	    	//run each julian day of the year
	    	for(int d=1;d<=nbDays;d++){	    		
	    		
	    		//retrieve the day i information
	    		ClimateDay dayClim=locClim.getClimateDay(year, d);
	    		
	    	    //latitude en radians
	    	    double	LAT_r= (Math.PI/180.0) * loc.getLatitude();	    	     
	    	     
	    	     //Ew - évaluée à la température Ta
	    	    double	Ew =  6.107*(Math.pow(1+Math.sqrt(2)*(Math.sin((dayClim.tmp)*Math.PI/180/3)),8.827));
	    	     
	    	     //Ew déterminée à Ta - 0.5
	    	    double Ew1 =  6.107*(Math.pow(1+Math.sqrt(2)*(Math.sin((dayClim.tmp-0.5)*Math.PI/180/3)),8.827));
	    	     //Ew déterminée à Ta + 0.5
	    	    double Ew2 =  6.107*(Math.pow(1+Math.sqrt(2)*(Math.sin((dayClim.tmp+0.5)*Math.PI/180/3)),8.827));
	    	    //pas de 1°C            
	    	   double Delta = Ew2 - Ew1; //Pente de la courbe
	    	       
	    	      //Deficit de saturation
	    	   double Dsat = Ew * (1 - (dayClim.rh/100)); //en hPa
	    	      	    	      
	    	    // TV is Ew minus the saturation deficit, which equals Ew * rh/100. For Ew 20 hPa
	    	    // and rh 60, Dsat is 8 and TV is 12.
	    	    double  TV = Ew - Dsat;	    	    
	    	      
	    	    //Inverse of the relative distance Earth-Sun
	    	    double Dr =1+ 0.033 * Math.cos(2*Math.PI/365 * d);
	    	      
	    	      //Solar Declination
	    	    double Decli = 0.409 * Math.sin(2*Math.PI/365 *  d - 1.39);
	    	      
	    	    //Sunset hour angle
	    	    double AngSol = Math.acos (-Math.tan(LAT_r) * Math.tan(Decli));
	    	      
	    	    //Extraterrestrial insolation
	    	    double Go_MJ = 24*60/Math.PI*0.0820 * Dr * 
	    	    		(AngSol * Math.sin(LAT_r) * Math.sin(Decli) + Math.cos(LAT_r) * Math.cos(Decli) * Math.sin(AngSol));
	    	    
	    	    //latent heat of vaporization (L')	    	    
	    	    double L = (2500.84 * 1000 - 2358.6 * (dayClim.tmp)) * 1e-6;
	    	      	    	      
	    	     // Kelvin temperature, used raised to the fourth power in Rayboltz.
	    	     double TMa = dayClim.tmp + 273.16;//Kelvin
	    	     
	    	    //moderator of the function of the wind speed
	    	    double fv = 1+ 0.54*dayClim.wnd;	
	    	    
	    	    // glo/100 is used as the same quantity as Go_MJ. The fraction is 0 when their
	    	    // ratio is 0.18 and 1 when it is 0.80.
	    	    double Fracinsol = (dayClim.glo/100/Go_MJ - 0.18)/(0.62);   
	    	    double Rayboltz = SB * (Math.pow(TMa,4))* (0.56-0.08 * Math.sqrt(TV)) * (0.1+0.9*Fracinsol);
	    	    double E = (1-ALB) * dayClim.glo/100 - Rayboltz;
	    	    double Eair = 0.26* Dsat * fv;		    	      
	    	    // The daily result. Negative values are set to 0 just below.
	    	    double pet =((Delta * E/L) + Gamma*Eair)/(Delta+Gamma);
	    	    
	    	    loc.pet[d] = pet;
	    	    
	    	    //if PET becomes negative, put it as nil
	    	    if(loc.pet[d] < 0d)
	    	    	 loc.pet[d] = 0d;
	    		
	    	      }	      
		        } catch (Exception e) {
		            // Any failure, including a day missing from the climate, is rethrown with the
		            // cause attached.
		            throw new Exception("Error in FitPenmanBadeau", e);
		        }	
		  // Always returns 0. Daily results exist only in loc.pet, at indices 1 to nbDays.
		  return 0d;
	}

	
	//-------------------------------------------------------------------------------------------------------------------

    @Override
    public String toString() {
        return "PenmanBadeau()";
    }
}
