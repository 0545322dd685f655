package com.ZalmeZo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/** 
* Classe SeanceClient : test de l'EJB Seance
*/
public class SeanceClient {

	/**
	 * Cherche le home de l'EJB. Les propriétés de la connexion avec le serveur dans lequel l'EJB est déployé sont codées en dur.
	 * @return le home de l'EJB Seance.
	 */
	public static SeanceHome getHome() {
		// Initialisations
		SeanceHome Home = null;
		Object ref = null;
		
		// Propriétés pour accéder au serveur où est déployé l'EJB
		Properties p = new Properties();
		// Same JNP settings as the other clients; a failure prints a trace and returns a null
		// home.
		p.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory");
		p.setProperty(Context.PROVIDER_URL, "localhost:1099"); 
		p.setProperty("java.naming.factory.url.pkgs", "org.jboss.naming"); 
		
		// Accès au serveur et recherche du home
		try {
			// Accès au serveur
			InitialContext jndiContext = new InitialContext(p);
			// Recherche du home spécifique.
			ref = jndiContext.lookup("ejb/Seance");
			// Récupère le home associé
			Home = (SeanceHome) PortableRemoteObject.narrow(ref, SeanceHome.class);
		} 
		// Gère les erreurs éventuelles
		catch (Exception e) {
			System.err.println("Could not initialise the entity Bean!");
			e.printStackTrace();
		}
		
		// Résultat : le home ou null
		return Home;
	} 
	
	
	
	
	/**
	 * Chercher l'objet EJB Seance d'ID i en utilisant le home h.
	 * @param h Le home à utiliser pour la recherche.
	 * @param i l'id de seance recherché
	 * @return Un objet EJB Seance, null si non trouve.
	 */
	public static Seance getSeance (SeanceHome h, Integer i) {
		// Not found and connection failure both give null.
		Seance obj = null;
		
		// Récupérer l'objet désigné par i.
		try
		{
			// Recherche de l'objet distant.
			obj = h.findByPrimaryKey(i);
		}
		catch (Exception ex) {
			// rien
		} 
			
		// Résultat : l'objet distant ou null
		return obj;
		
	} 
	
	// ************************************************************************
	// Lister TOUTES les séances
	// ************************************************************************
	public static Collection getAllSeances (SeanceHome h) {
		
		// Null, not an empty collection, on failure; main then fails when it iterates.
		Collection lstSeances = null; 	
		try
		{
			lstSeances = h.findByNothing();			
		}
		catch (Exception ex) 
		{
			// rien			
		} 
		
		
	return lstSeances;	
	}
	
	

	// ************************************************************************
	// Chercher une seance par spectacle 
	// ************************************************************************
	public static Collection getSeancesBySpectacle (SeanceHome h, String s) {
		
		Collection lstSeances = null; 	
		try
		{
			lstSeances = h.findBySpectacle(s);			
		}
		catch (Exception ex) 
		{
			// rien			
		} 
		
		
	return lstSeances;	
	}
	
	
	
	// ************************************************************************
	// Chercher une seance par theatre
	// ************************************************************************
	public static Collection getSeancesByTheatre (SeanceHome h, String nom) {
		
		Collection lstSeances = null; 	
		try
		{
			lstSeances = h.findByTheatre(nom);		
		}
		catch (Exception ex) 
		{
			// rien
			
		} 
		
		
	return lstSeances;	
	}
	
		

	// ************************************************************************
	// Chercher une seance par theatre ET spectacle
	// ************************************************************************
	public static Collection getSeancesBySpectacleAndTheatre (SeanceHome h, String spectacle, String nom) {
		
		Collection lstSeances = null; 	
		try
		{
			lstSeances = h.findBySpectacleAndTheatre(spectacle, nom);		
		}
		catch (Exception ex) 
		{
			// rien
			
		} 
		
		
	return lstSeances;	
	}
	
	

	// ************************************************************************
	// Décompte le nombre de séances
	// ************************************************************************
	public static Integer getNbSeances(SeanceHome h)
	{
		// -1 stays when the finder fails; addSeance then uses it as the id.
		int i=-1;
		try {
			Collection c = h.findByNothing();
			i = c.size();
		}
		catch (Exception ex) 
		{			
		} 
		
		return new Integer(i);
	} 	
	
	
	// ************************************************************************
	// Ajouter une seance à notre grandiose liste 
	// ************************************************************************
	public static void addSeance (SeanceHome h, String date, int nbMax, String spectacle, String theatre) {

		// The new id is the current number of seances: 10 seances give id 10, which is free only
		// while ids run from 0 to n-1 without gaps. If counting fails, -1 is passed as the id. Any
		// creation error is swallowed.
		try 
		{
			// Création de l'objet distant 	
			h.create(getNbSeances(h), date, nbMax, spectacle, theatre);
		}
		catch (Exception e)
		{
		}
	
	} 
	

	
	
	
	/**
	 * Méthode main de test 
	 */
	public static void main(String[] args) throws Exception {
		
		// On cherche le home
		SeanceHome Home = getHome();
		
	    // Si on a l'opportunité d'ajouter une seance ...
		if (args.length > 0 && args[0].equals("insert"))
		{
			// Chaque ajout est affiché
			System.out.println("Ajout de seance:");
			// Appel de la méthode d'ajout
			addSeance(Home,"25/03/2005",100,"1-2-3 Sardines","Théâtre le Temple");
			addSeance(Home,"26/03/2005",100,"1-2-3 Sardines","Théâtre le Temple");
			// On an empty table the calls get ids 0 to 9 in order, so this seance gets id 2, the
			// one the ReservationClient test books.
			addSeance(Home,"27/03/2005",80,"1-2-3 Sardines","Nesle");
			addSeance(Home,"28/03/2005",80,"1-2-3 Sardines","Nesle");
			addSeance(Home,"25/03/2005",100,"Canard à l'orange","Théâtre le Temple");
			addSeance(Home,"28/03/2005",100,"Canard à l'orange","Théâtre le Temple");
			addSeance(Home,"28/03/2005",120,"Canard à l'orange","Comédie Bastille");
			addSeance(Home,"30/03/2005",120,"Canard à l'orange","Comédie Bastille");
			addSeance(Home,"01/04/2005",120,"Columbo, une femme de trop", "Comédie Bastille");
			addSeance(Home,"02/04/2005",120,"Columbo, une femme de trop", "Comédie Bastille");
		} 		
 		
		// Listage de toutes les seances
		System.out.println("Liste de toutes les seances:");
		Collection allSeances = getAllSeances(Home);
		Iterator it = allSeances.iterator();
		while (it.hasNext()==true)
		{
			Seance s = (Seance)it.next();
	 		System.out.println(s.getId());
			System.out.println(s.getDate());
			System.out.println(s.getPlacesDispo());
			System.out.println(s.getSpectacle());
			System.out.println(s.getTheatre());
		}

		
	}
}
