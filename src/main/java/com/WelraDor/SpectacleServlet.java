/*
 * Bean for finding spectacles: it fetches the full list through the spectacle client and filters
 * it in memory, either by title prefix or by substrings of title, genre and description together.
 * Séance lists are fetched by spectacle title or by theatre name. Only getSpectacle reads a stored
 * field (id); the filters take their terms as arguments.
 */
package com.WelraDor;

import com.ZalmeZo.SeanceClient;
import com.ZalmeZo.SeanceHome;
import com.ZalmeZo.Spectacle;
import com.ZalmeZo.SpectacleClient;
import com.ZalmeZo.SpectacleHome;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Pattern;

public class SpectacleServlet {
    
    String id = "";
    String lettre = "";
    String titre = "";
    String genre = "";
    String description = "";
    
    public void setId(String i) { id = i; }
    public void setLettre(String t) {lettre = t;}
    public void setTitre(String t) { titre = t; }
    public void setGenre(String g) { genre = g; }
    public void setDescription(String d) { description = d; }
    
    public String getId() {return id;}
    public String getLettre() { return lettre; }
    public String getTitre() { return titre; }
    public String getGenre() { return genre; }
    public String getDescription() { return description; }

    public Collection getAllSpectacles() {
	SpectacleHome spectacleHome = SpectacleClient.getHome();
	return SpectacleClient.getAllSpectacles(spectacleHome);
    }

    /**
     * Filters on the lettre argument, not on the field set by setLettre.
     */
    public Collection getAlphabeticalSpectacles(String lettre) throws Exception {
        Vector v=new Vector();
        SpectacleHome spectacleHome = SpectacleClient.getHome();
        Iterator iter=SpectacleClient.getAllSpectacles(spectacleHome).iterator();
        while(iter.hasNext()){
            Spectacle spect=(Spectacle)iter.next();
            // Case-insensitive prefix test: lettre "b" keeps a title "Bal" and drops "Cabaret",
            // and an empty lettre keeps every spectacle.
            if(spect.getTitre().toLowerCase().startsWith(lettre.toLowerCase())){ 
                v.add(spect);
            }
        }
        return v;

    }

    public Collection getSeances(String spectacle_titre) {
	SeanceHome seanceHome = SeanceClient.getHome();
	return SeanceClient.getSeancesBySpectacle(seanceHome,spectacle_titre);
    }

    public Collection getSeancesFromTheatre(String theatre_nom) {
	SeanceHome seanceHome = SeanceClient.getHome();
	return SeanceClient.getSeancesByTheatre(seanceHome,theatre_nom);
    }

    public Spectacle getSpectacle() {
	SpectacleHome spectacleHome = SpectacleClient.getHome();
	// Looks up by the stored id, so setId must come first.
	return SpectacleClient.getSpectacle(spectacleHome,id);
    }

    /*return a vector containning each spectacle that contain the strind titre and the genre and the description here
    (!any spectacle who not contain one of them dont match)*/
    public Collection getSpectaclesWhere(String titre, String description, String genre) throws Exception{
        Vector v=new Vector();
        Spectacle spect;
        SpectacleHome spectacleHome = SpectacleClient.getHome();
        Collection all=SpectacleClient.getAllSpectacles(spectacleHome);
        System.out.println("parametres : (" + titre + ",-" + description + ",-" + genre + ")");
        Iterator iter=all.iterator();
        while(iter.hasNext()) {
            spect=(Spectacle)iter.next();
            // search terms are matched literally
            boolean titreOk = spect.getTitre().toLowerCase().matches("(?i).*" + Pattern.quote(titre.toLowerCase()) + ".*");
            boolean genreOk = spect.getGenre().toLowerCase().matches("(?i).*" + Pattern.quote(genre.toLowerCase()) + ".*");
            // Only this pattern adds the s flag, so the description term may sit on any line of a
            // multi-line description.
            boolean descriptionOk = spect.getDescription().toLowerCase().matches("(?is).*" + Pattern.quote(description.toLowerCase()) + ".*");
            // A spectacle is kept only when all three tests pass.
            if(titreOk && descriptionOk && genreOk){
                v.add(spect);
            }
        }
        return v;
    }

    
}
