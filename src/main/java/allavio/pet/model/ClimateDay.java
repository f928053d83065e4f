package allavio.pet.model;

import java.io.Serializable;

//===============================================================================================================
/**
 * Le climat d'un jour (année et numéro du jour dans l'année) pour une zone locale.
 * Chaque variable climatique est lue dans son propre fichier (voir ClimateLoader).
 */
public class ClimateDay implements Serializable {

   /* la date du jour climatique */
   private int year;
   private int day;

   /* les valeurs climatiques du jour */
   public double glo;// rayonnement global
   public double pre;// précipitations
   public double rh;// humidité relative en %
   public double tmn;// température minimale en °C
   public double tmp;// température moyenne en °C
   public double tmx;// température maximale en °C
   public double wnd;// vitesse du vent

   //-------------------------------------------------------------------------------------------------------------------
   /**
    * constructeur
    * 
    * @param year l'année
    * @param day le jour (de 1 à 365/366)
    */
   public ClimateDay(int year, int day) {
      this.year = year;
      this.day = day;
   }

   //-------------------------------------------------------------------------------------------------------------------
   /**
    * affecte la valeur d'une variable climatique, nommée comme dans les noms de fichiers de climat
    * 
    * @param climaticVariable glo, pre, RH, tmn, tmp, tmx ou wnd
    * @param value la valeur lue
    */
   public void setValue(String climaticVariable, double value) throws Exception {
      switch (climaticVariable) {
      case "glo":
         glo = value;
         break;
      case "pre":
         pre = value;
         break;
      case "RH":
         rh = value;
         break;
      case "tmn":
         tmn = value;
         break;
      case "tmp":
         tmp = value;
         break;
      case "tmx":
         tmx = value;
         break;
      case "wnd":
         wnd = value;
         break;
      default:
         throw new Exception("ClimateDay.setValue (): unknown climatic variable: " + climaticVariable);
      }
   }

   //-------------------------------------------------------------------------------------------------------------------
   /**
    * just for the trace step
    * @return la date et les valeurs du jour sous forme de texte
    */
   public String traceContent() {
      return year + "_" + day + " glo: " + glo + " pre: " + pre + " rh: " + rh + " tmn: " + tmn + " tmp: " + tmp
            + " tmx: " + tmx + " wnd: " + wnd;
   }

}
//===============================================================================================================
