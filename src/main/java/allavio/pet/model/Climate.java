package allavio.pet.model;

import java.util.ArrayList;
import java.util.List;

//===============================================================================================================
/**
 * Le climat d'une scène: un LocationClimate par zone locale, numérotés à partir de 1 dans l'ordre
 * des lignes des fichiers de climat.
 */
public class Climate {

   /* les climats des zones locales, dans l'ordre des locations de la scène */
   private List<LocationClimate> locationClimates;

   /* la dernière année du climat */
   private int endingYear;

   //-------------------------------------------------------------------------------------------------------------------
   /**
    * constructeur
    * 
    * @param locationNumber le nombre de zones locales
    * @param endingYear la dernière année à charger
    */
   public Climate(int locationNumber, int endingYear) {
      this.endingYear = endingYear;
      locationClimates = new ArrayList<LocationClimate>();
      for (int id = 1; id <= locationNumber; id++) {
         locationClimates.add(new LocationClimate(id));
      }
   }

   //-------------------------------------------------------------------------------------------------------------------
   public List<LocationClimate> getLocationClimates() {
      return locationClimates;
   }

   //-------------------------------------------------------------------------------------------------------------------
   public int getEndingYear() {
      return endingYear;
   }

}
//===============================================================================================================
