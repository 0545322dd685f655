package com.ZalmeZo;

import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/** 
* Classe SpectacleClient : test de l'EJB Spectacle
*/
public class SpectacleClient {

	/**
	 * Cherche le home de l'EJB. Les propriétés de la connexion avec le serveur dans lequel l'EJB est déployé sont codées en dur.
	 * @return le home de l'EJB Spectacle.
	 */
	public static SpectacleHome getHome() {
		// Initialisations
		SpectacleHome Home = null;
		Object ref = null;
		
		// Propriétés pour accéder au serveur où est déployé l'EJB
		Properties p = new Properties();
		p.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory");
		p.setProperty(Context.PROVIDER_URL, "localhost:1099"); 
		p.setProperty("java.naming.factory.url.pkgs", "org.jboss.naming"); 
		
		// Accès au serveur et recherche du home
		try {
			// Accès au serveur
			InitialContext jndiContext = new InitialContext(p);
			// Recherche du home spécifique.
			ref = jndiContext.lookup("ejb/Spectacle");
			// Récupère le home associé
			Home = (SpectacleHome) PortableRemoteObject.narrow(ref, SpectacleHome.class);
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
	 * Chercher l'objet EJB Spectacle dont le titre est e en utilisant le home h.
	 * @param h Le home à utiliser pour la recherche.
	 * @param e le titre de la recherche
	 * @return Un objet EJB Spectacle, null si non trouve.
	 */
	public static Spectacle getSpectacle (SpectacleHome h, String e) {
		Spectacle obj = null;
		
		// Récupérer l'objet désigné par e.
		try
		{
			// Recherche de l'objet distant.
			obj = h.findByPrimaryKey(e);
		}
		catch (Exception ex) {
			// rien
		} 
			
		// Résultat : l'objet distant ou null
		return obj;
		
	} 
	
	
	
	
	// ************************************************************************
	// Chercher un spectacle par mot clef ou titre complet
	// ************************************************************************
	public static Collection getSpectacleByDescription (SpectacleHome h, String n) {
		
		Collection lstSpectacles = null; 	
		try
		{
			lstSpectacles = h.findByDescription(n);			
		}
		catch (Exception ex) 
		{
			// rien			
		} 
		
		
	return lstSpectacles;	
	}

	
	// ************************************************************************
	// Lister TOUS les spectacles
	// ************************************************************************
	public static Collection getAllSpectacles (SpectacleHome h) {
		
		Collection lstSpectacles = null; 	
		try
		{
			lstSpectacles = h.findByNothing();			
		}
		catch (Exception ex) 
		{
			// rien			
		} 
		
		
	return lstSpectacles;	
	}

	
	/**
	 * Méthode main de test. Fait appel aux différents tests.
	 */
	public static void main(String[] args) throws Exception {
		
		// On cherche le home
		SpectacleHome Home = getHome();
		
		// Recherche et affichage d'un spectacle donné
		System.out.println("Attributs d'un Spectacle donné");
	 	Spectacle spectacle = getSpectacle(Home, "Canard à l'orange");
		System.out.println(spectacle.getTitre());
		System.out.println(spectacle.getGenre());
		System.out.println(spectacle.getUrl());
		System.out.println(spectacle.getDescription());
 		
		// Listage de tous les spectacles
		System.out.println("Liste de tous les spectacles:");
		Collection allSpectacles = getAllSpectacles(Home);
		Iterator it = allSpectacles.iterator();
		while (it.hasNext()==true)
		{
			Spectacle s = (Spectacle)it.next();
	 		System.out.println(s.getTitre());
		}			
		
	}
}
