/*
 * Bean holding a theatre name and address that fetches one theatre by its name, the full list, or
 * a list filtered in memory by a name and an address substring together.
 */
package com.WelraDor;

import com.ZalmeZo.Theatre;
import com.ZalmeZo.TheatreClient;
import com.ZalmeZo.TheatreHome;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Pattern;

public class TheatreServlet {

    String nom = "";
    String adresse = "";

    public void setNom(String n) { nom = n; }
    public void setAdresse(String a) { adresse = a; }

    public String getNom() {return nom;}
    public String getAdresse() {return adresse;}

    public Collection getAllTheatres() {
	TheatreHome theatreHome = TheatreClient.getHome();
	return TheatreClient.getAllTheatres(theatreHome);
    }
    
    public Theatre getTheatre() {
	TheatreHome theatreHome = TheatreClient.getHome();
	// Uses nom as the primary key; TheatreClient.getTheatre returns null if the lookup throws.
	return TheatreClient.getTheatre(theatreHome,nom);
    }

    public Collection getTheatresWhere(String nom, String adresse) throws Exception{
        Vector v=new Vector();
        Theatre ths;
        TheatreHome theatreHome = TheatreClient.getHome();
        Iterator iter=TheatreClient.getAllTheatres(theatreHome).iterator();
        while(iter.hasNext()) {
            ths=(Theatre)iter.next();
            // search terms are matched literally
            boolean nomOk = ths.getNom().toLowerCase().matches("(?i).*" + Pattern.quote(nom.toLowerCase()) + ".*");
            boolean adresseOk = ths.getAdresse().toLowerCase().matches("(?i).*" + Pattern.quote(adresse.toLowerCase()) + ".*");
            if(nomOk && adresseOk){
                v.add(ths);
            }
        }
        return v;
    }

}
