/*
 * Fills loc.pet with one daily potential-evapotranspiration value for each day of the given year,
 * using a Penman-Monteith combination of a radiation term and a wind-driven vapour-deficit term.
 * For each day it reads the ClimateDay from locClim and derives vapour pressures and the
 * psychrometric term from temperature, humidity and loc's altitude. It then builds
 * extraterrestrial and net radiation from the latitude and the day number, and combines all of
 * these. The results exist only in loc.pet; the method returns 0 whenever it completes, and it
 * rethrows any exception wrapped.
 */
package allavio.pet.model;

public class PenmanFAO extends SuperEvapotranspiration {

	public double execute(Location loc, LocationClimate locClim, int year) throws Exception{
		
		try{
			
			////////////// ERROR_PROOFING /////////////////////
			
			double Deltafao = 0.0;
			double Gammafao = 0.0;
			double Es = 1.0;
			double Ea = 0.0;
			double Phi = 0.0;
			double Dr = 0.0;
			double Decli = 0.0;
			double AngSol = 0.0;
			double Ra1 = 0.0;
			double Ra2 = 0.0;
			double Ra = 0.0;
			double Rso = 0.0;
			double Rns = 0.0;
			double RsSURRso = 0.0;
			double steph = 0.0;
			double Rnl1 = 0.0;
			double Rnl2 = 0.0;
			double Rnl3 = 0.0;
			double Rnl = 0.0;
			double Rn = 0.0;
			double P = 0.0;
			double Etmin = 0.0;
			double Etmax = 0.0;
			
			// A leap year, as judged by locClim.isBissextile, gives 366 days. The array has one
			// extra slot so that day d sits at index d and index 0 stays unused.
			int nb_jours = 365;
			if (locClim.isBissextile(year)) nb_jours++;
			loc.pet = new double[nb_jours+1];
			
			for (int d=1; d<=nb_jours; d++){
				
				ClimateDay dayClim = locClim.getClimateDay(year,d);
				
				// 2503.0584 equals 4098 × 0.6108, so this is the slope of the saturation-vapour
				// curve taken at the mean temperature tmp, not at tmx or tmn.
				Deltafao = 2503.0584*Math.exp(17.27*dayClim.tmp/(dayClim.tmp+237.3))/Math.pow((dayClim.tmp+237.3),2);
				Etmin = 0.6108*Math.exp(17.27*dayClim.tmn/(dayClim.tmn+237.3));
				Etmax = 0.6108*Math.exp(17.27*dayClim.tmx/(dayClim.tmx+237.3));
				// For tmx 20 and tmn 0, Etmax ≈ 2.338 and Etmin = 0.6108, so Es ≈ 1.474; at rh 50,
				// Ea ≈ 0.737.
				Es = (Etmax+Etmin)/2;
				Ea = (dayClim.rh/100.0)*Es;
				P = 101.3* Math.pow((((dayClim.tmp+273.16)-0.0065*loc.getAltitude())/(dayClim.tmp+273.16)),5.256);
				Gammafao = (1615*P)/(2.45*1000000);
				
				Phi = (Math.PI/180.0)*loc.getLatitude();
				Dr = 1+0.033*Math.cos(2*Math.PI/365*d);
				Decli = 0.409*Math.sin(2*Math.PI/365*d-1.39);
				// If -tan(Phi)·tan(Decli) falls outside [-1, 1], as at high latitudes, acos
				// returns NaN, and that NaN carries through Ra, Rn and pet.
				AngSol = Math.acos(-Math.tan(Phi)*Math.tan(Decli));
				Ra1 = 24*60/Math.PI*0.0820 * Dr;
				Ra2 = AngSol*Math.sin(Phi)*Math.sin(Decli)+Math.cos(Phi)*Math.cos(Decli)*Math.sin(AngSol);
				Ra = Ra1*Ra2;
				
				Rso = (0.75+(2/Math.pow(10, 5))*loc.getAltitude())*Ra;
				Rns = 0.77 * dayClim.glo;
				RsSURRso = dayClim.glo/Rso;
				if (RsSURRso > 1){
					RsSURRso = 1.0;
				}
				steph = 4.903/Math.pow(10, 9);
				Rnl1 = steph*(Math.pow((dayClim.tmx+273.16),4)+Math.pow((dayClim.tmn+273.16),4))/2;
				Rnl2 = 0.34-0.14*Math.sqrt(Ea);
				Rnl3 = 1.35*RsSURRso-0.35;
				Rnl = Rnl1*Rnl2*Rnl3;
				
				Rn = Math.max(0, Rns-Rnl);
				
				double petHigh = (0.408*Deltafao*Rn)+(Gammafao*900.0/(dayClim.tmp+273.16)*dayClim.wnd*(Es-Ea));
				double petLow = Deltafao+Gammafao*(1+0.34*dayClim.wnd);
				double pet = petHigh/petLow;
				loc.pet[d] = pet;
				
				// A negative result becomes 0, but a NaN fails the comparison and is kept.
				if (loc.pet[d]<0) loc.pet[d] = 0;
			}
		
		}catch (Exception e){
			throw new Exception ("Error in FitPenmanFAO",e);
		}
		
		return 0;
	}
	
	public String toString(){
		return "PenmanFAO()";
	}
}
