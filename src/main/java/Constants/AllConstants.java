/*
 * Holds app-wide mutable state as static fields shared between the tasks and other classes. The
 * search tasks read the selected title, location, country code and start value from here. They
 * also write the category, location and job result lists here.
 */
package Constants;

import android.content.Context;

import java.util.ArrayList;

public class AllConstants {

    public static String defaultCountry;
    public static Context context=null;

    public static String Selected_Title;
    public static String Selected_Location;
    public static String Ccode;

    public static ArrayList titleArray=new ArrayList();
    public static ArrayList locationArray=new ArrayList();

    /**
     * SearchJSON fills these six lists together, one value per job, so index i in each of them
     * describes the same job.
     */
    public static ArrayList setJobTitle=new ArrayList();
    public static ArrayList setJobCompany=new ArrayList();
    public static ArrayList setJobCity=new ArrayList();
    public static ArrayList setJobDate=new ArrayList();
    public static ArrayList setJobLink=new ArrayList();
    public static ArrayList setJobPub=new ArrayList();

    public static String lastID="0";
    public static int start=0;

    public static ArrayList newsIDList=new ArrayList();
    public static ArrayList newsTitleList=new ArrayList();
    public static ArrayList newsDescriptionList=new ArrayList();
    public static ArrayList newsImageList=new ArrayList();

}
