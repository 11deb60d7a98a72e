/*
 * Exposes one public, mutable static string intended for Egypt text.
 */
package com.valsavik.allahname;

public class AboutEgypt {
   public static String about_Egypt="";
}
