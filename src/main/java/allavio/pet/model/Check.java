/*
 * Static helpers that check whether a string can be read as a given type (isX) and turn it into a
 * value (xValue). Most checks and conversions trim the input first, but isBoolean, isDate and
 * dateValue use it as given. On failure, the value converters return a fixed fallback (0, 0.0,
 * false, null or white) instead of throwing. A null string throws NullPointerException from most
 * methods.
 */
package allavio.pet.model;

import java.awt.Color;
import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

//===============================================================================================================
/**
 * Diverses méthodes statiques de contrôle des données.                                                      
 */
public class Check {

   //-------------------------------------------------------------------------------------------------------------------

   public static boolean isEmpty(String s) {
      boolean r = false;
      // A string holding only whitespace counts as empty.
      if (s.trim().length() == 0) {
         r = true;// si chaine vide
      }
      return r;
   }

   //-------------------------------------------------------------------------------------------------------------------

   public static boolean isBoolean(String s) {

      // The case is ignored but spaces are not, so " true" returns false.
      return (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false"));
   }

   //-------------------------------------------------------------------------------------------------------------------

   public static boolean isInt(String s) {
      boolean r = false;
      try {
         // The parsed value is thrown away. A number outside the int range also throws, so it
         // returns false.
         Integer.valueOf(s.trim()).intValue();
         r = true;
      } catch (NumberFormatException e) {
      }
      return r;
   }

   //-------------------------------------------------------------------------------------------------------------------

   public static boolean isDouble(String s) {
      boolean r = false;
      try {
         // Double.valueOf also accepts "NaN", "Infinity" and a trailing d or f suffix, so these
         // all return true.
         Double.valueOf(s.trim()).doubleValue();
         r = true;
      } catch (NumberFormatException e) {
      }
      return r;
   }

   //-------------------------------------------------------------------------------------------------------------------

   public static boolean isFile(String s) {
      boolean r = false;
      // A path that names a directory returns false here.
      if (new File(s.trim()).isFile())
         r = true;
      // si le fichier est référencé
      return r;
   }

   //-------------------------------------------------------------------------------------------------------------------

   public static boolean isDate(String s) {
      try {
         // This uses the short French pattern (day/month/year). parse reads only a leading valid
         // part, so text after a valid date still passes.
         DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRENCH);
         df.parse(s);
         return true;
      } catch (Exception e) {
         return false;
      }
   }

   //-------------------------------------------------------------------------------------------------------------------

   public static boolean isColor(String s) {
      boolean r = false;
      try {
         // Color.decode reads the string as Integer.decode does: decimal, hex with 0x or #, or
         // octal with a leading zero.
         Color.decode(s.trim());
         r = true;
      } catch (NumberFormatException e) {
      }
      return r;
   }

   //-------------------------------------------------------------------------------------------------------------------

   public static boolean isDirectory(String s) {
      return new File(s.trim()).isDirectory();
   }

   //-------------------------------------------------------------------------------------------------------------------
   // valeurs extraites en fonction du format recherché

   public static int intValue(String s) {
      // Returns 0 on failure, so a caller cannot tell a bad string from "0".
      // ClimateLoader.getFileNames passes a year through here, so an unreadable year becomes 0 and
      // is dropped by its year range check unless the starting year is 0 or less.
      int r = 0;
      try {
         r = Integer.valueOf(s.trim());
      } catch (NumberFormatException e) {
      }
      return r;
   }

   //-------------------------------------------------------------------------------------------------------------------

   public static double doubleValue(String s) {
      double r = 0d;
      try {
         r = Double.valueOf(s.trim());
      } catch (NumberFormatException e) {
      }
      return r;
   }

   //-------------------------------------------------------------------------------------------------------------------

   public static boolean booleanValue(String s) {
      boolean r = false;
      try {
         // Only "true" in any case gives true. Every other string gives false.
         r = Boolean.valueOf(s.trim());
      } catch (Exception e) {
      }
      return r;
   }

   //-------------------------------------------------------------------------------------------------------------------

   public static Date dateValue(String s) {
      try {
         DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.FRENCH);
         return df.parse(s);
      } catch (Exception e) {
         // Callers must check for null.
         return null;
      }
   }

   //-------------------------------------------------------------------------------------------------------------------

   public static Color colorValue(String s) {
      // Any string that cannot be decoded gives white.
      Color r = Color.white;
      try {
         r = Color.decode(s.trim());
      } catch (Exception e) {
      }
      return r;
   }


}
