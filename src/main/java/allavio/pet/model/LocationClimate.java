package allavio.pet.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

//===============================================================================================================
/**
 * Les climats sont spécifiques à une zone locale <br>
 * comprend la liste des ClimateDay d'une locationClimate et les extrema des
 * années.                                                                                                      
 */
public class LocationClimate implements Serializable {
  
   
   /* le climat est associé avec un numero de zone locale (fichier de climat) */
   private int id;
   /**
    * Days are keyed by "year_day" with no padding; for example, year 1990 day 32 is "1990_32".
    * Look days up only through loadClimateDay and getClimateDay.
    */
   private Map<String, ClimateDay> climateMap;

   /* années extrêmes chargées */
   private int minYear;
   private int maxYear;
   
   //-------------------------------------------------------------------------------------------------------------------
   /**
    * constructeur
    * 
    * @param id le numéro de la locationClimate
    */
   public LocationClimate(int id) {
      // Starting at the opposite extremes lets the first loaded year set both bounds. Until then
      // minYear is greater than maxYear.
      this.minYear=Integer.MAX_VALUE;
      this.maxYear=-Integer.MAX_VALUE;
      this.id= id;
      climateMap = new HashMap<String, ClimateDay>();
   }

 //-------------------------------------------------------------------------------------------------------------------
   /*
    * calcule la température moyenne de chaque jour à partir des températures minimale et maximale
    */
   public void computeTmpMeans() {
      for (ClimateDay climDay : climateMap.values()) {
         // Replaces any tmp read from file by the mean of tmn and tmx: tmn 4 and tmx 12 give 8.
         climDay.tmp = (climDay.tmn+climDay.tmx)/2;
      }
   }
	 
   
   //-------------------------------------------------------------------------------------------------------------------
   /**
    * create (if needed) climate value for this date
    * chaque valeur climatique a pour identifiant l'année et le numéro du jour dans l'année
    * @param year the year
    * @param day the day (from 1 up to 365/366)
    * @return climDay
    */
   public ClimateDay loadClimateDay(int year, int day) {
         ClimateDay climDay = climateMap.get(year +"_"+ day);
         // check existing climDay
         if (climDay == null) {
            climDay = new ClimateDay(year, day);
            climateMap.put(year +"_"+ day,climDay);

            // recherche les années max et min du climat
            minYear = Math.min(minYear, year);//année min
            maxYear = Math.max(maxYear, year);//année max
         }
         return climDay;
   }

   //-------------------------------------------------------------------------------------------------------------------
   /**
    * find an existing ClimateDay for this date (year and day)
    * @param year the year (e.g. 2020)
    * @param day the day (from 1 up to 365/366, or zero/negative for the previous year)
    * @return  climDay
    */
   public ClimateDay getClimateDay(int year, int day) {
	   // step back for null days
	   if (day <= 0) {
		   // Day 0 or below counts back from the end of the previous year. Day 0 is that year's
		   // last day, and day -10 is day 355, or 356 in a leap year. Only one year is stepped
		   // back, so a day below -366 finds nothing and returns null.
		   year--;
		   int nbDays = 365;
		   // Leap status comes from the data: the previous year counts as leap only if its day 366
		   // was loaded.
		   if (isBissextile(year)) {
			   nbDays ++;
		   }
		   day = nbDays+day;
	   }
	   return climateMap.get(year +"_"+ day);
   } //getClimateDay
   
   //-------------------------------------------------------------------------------------------------------------------
   /**
    * valeur minimale de l'année climatique
    * @return value of the min year
    */
   public int getMinYear() {
      return minYear;
   }

   //-------------------------------------------------------------------------------------------------------------------
   /**
    * find max year of the climate
    * @return last year of the climate for this location
	*/
   public int getMaxYear() {
      return maxYear;
   }
   
   //-------------------------------------------------------------------------------------------------------------------
   /**
    * returns true if the year is leap year
    * @param year the year  
    * @return true if a 366th day is loaded for this year
    */
   public boolean isBissextile(int year) { 
	   // Day 366 is positive, so getClimateDay does not step back and call this method again.
	   return getClimateDay(year, 366) != null;
   }
   
   //-------------------------------------------------------------------------------------------------------------------
   /**
    * just for the trace step
    * @return extrait des ClimateDay sous forme de texte
    */
   public String traceContent() {
      StringBuffer b = new StringBuffer("LocationClimate id: "+id+" (extract)");
      // Traces at most the first four loaded years, days 1 to 3 of each. With nothing loaded, the
      // loop does not run.
      int y1 = minYear+3;
      if(y1 > maxYear) y1=maxYear;
      for(int y=minYear; y<= y1;y++) {         
          b.append("\n  ");
          for(int d=1;d<=3;d++) {
             ClimateDay climDay= this.getClimateDay(y,d);
             b.append(climDay == null ? y + "_" + d + " missing" : climDay.traceContent());
             b.append(" | ");
          }
         }
      return b.toString();
   }// traceContent

}

//===============================================================================================================
