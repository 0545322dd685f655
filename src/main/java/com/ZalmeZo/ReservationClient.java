package com.ZalmeZo;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/** 
* Classe ReservationClient : test de l'EJB Reservation
*/
public class ReservationClient {

	/**
	 * Cherche le home de l'EJB. Les propriétés de la connexion avec le serveur dans lequel l'EJB est déployé sont codées en dur.
	 * @return le home de l'EJB Reservation.
	 */
	public static ReservationHome getHome() {
		// Initialisations
		ReservationHome Home = null;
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
			ref = jndiContext.lookup("ejb/Reservation");
			// Récupère le home associé
			Home = (ReservationHome) PortableRemoteObject.narrow(ref, ReservationHome.class);
		} 
		// Gère les erreurs éventuelles
		catch (Exception e) {
			System.err.println("Could not initialise the entity Bean!");
			e.printStackTrace();
		}
		
		// Résultat : le home ou null
		return Home;
	} 
	
	
// ---------------------------------------------------------------------------------------------
// RESERVATION - CHERCHER
// ---------------------------------------------------------------------------------------------
	
	/**
	 * Chercher l'objet EJB Reservation d'ID un entier i en utilisant le home h.
	 * @param h Le home à utiliser pour la recherche.
	 * @param i l'id de réservation recherche
	 * @return Un objet EJB Reservation, null si non trouve.
	 */
	public static Reservation getReservation (ReservationHome h, Integer i) {
		// Any exception, whether not found or a connection failure, gives null.
		Reservation obj = null;
 	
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
	// Chercher une réservation par seance et recuperer les ID correspondant
	// ************************************************************************
	public static Collection getReservationsBySeance (ReservationHome h, Integer s) {
		
		// Null, not an empty collection, on failure.
		Collection lstReservations = null; 	
		try
		{
			lstReservations = h.findBySeance(s);			
		}
		catch (Exception ex) 
		{
			// rien			
		} 
		
		
	return lstReservations;	
	}

	
	// ************************************************************************
	// Chercher une réservation par abonne 
	// ************************************************************************
	public static Collection getReservationsByEmail (ReservationHome h, String e) {
		
		Collection lstReservations = null; 	
		try
		{
			lstReservations = h.findByAbonne(e);			
		}
		catch (Exception ex) 
		{
			// rien			
		} 
		
		
	return lstReservations;	
	}



	
	// ************************************************************************
	// Décompte le nombre de reservations
	// ************************************************************************
	public static Integer getNbReservations(ReservationHome h)
	{
		// -1 stays when the finder fails, distinct from 0 for an empty table.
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
	
			
// ---------------------------------------------------------------------------------------------
// RESERVATION - GESTION
// ---------------------------------------------------------------------------------------------
			
	// ************************************************************************
	// Supprimer une réservation existante
	// ************************************************************************
	public static void removeReservation (ReservationHome h, Integer idReservation) {
		// Places and seance are read before h.remove because the bean cannot be read once removed.
		// A missing id gives a null r, and the exception is printed with nothing removed.
		try {
			// exiger la réservation en fonction de l'id
			Reservation r = getReservation(h, idReservation);
			
			// recuperer le nombre de places lors de cette reservation
			int nbPlaces = r.getPlaces();
			
			// recuperer la seance ou se deroule le spectacle
			Integer idSeance = r.getSeance();
			
			// suppression de la reservation 
			h.remove(idReservation);
			
	 		// appel de la methode de gestion dans la seance avec le nb de places a retirer a la réservation
			Seance s = SeanceClient.getSeance(SeanceClient.getHome(), idSeance);
			// Runs after the removal: if the seance is missing, s is null and the reservation
			// stays deleted without its places being given back.
			s.cancelling(nbPlaces);			

		}	 	
		catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	

	
	// ************************************************************************
	// Reserver des places pour un spectacle <=> Ajouter une Resa en base de données
	// ************************************************************************
	public static boolean addReservation (ReservationHome h, int nbPlaces, int idSeance, String email) {

		try 
		{
			// verification du nombre de places demandees (entre 0 et 10 places)
			if ( ( nbPlaces < 0 ) || (nbPlaces > 10))
			{
				return false;
			}
			
			// Recuperation de la date actuelle
			Date d = new Date();
			SimpleDateFormat formater = null;
			// The date is kept as text, e.g. 25/03/05 with a two-digit year.
			formater = new SimpleDateFormat("dd/MM/yy"); // formatage de la date
			String date_actuelle = formater.format(d);
			
			// la seance doit exister avant la création de la réservation
			Seance s = SeanceClient.getHome().findByPrimaryKey(new Integer(idSeance));
			
			// Création de l'objet distant, d'id un de plus que le plus grand id existant 	
			int id = 0;
			// The new id is one more than the largest existing id, 0 on an empty table; with ids
			// 0, 3 and 5 it is 6, so gaps left by removals are never reused.
			for (Iterator it = h.findByNothing().iterator(); it.hasNext();)
				id = Math.max(id, ((Reservation)it.next()).getId().intValue() + 1);
			h.create(new Integer(id), date_actuelle, nbPlaces, new Integer(idSeance), email);
	
			// appel de la methode de gestion pour une donnee seance 
			s.reservation(nbPlaces);		
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	
	} 
	
	

	// ************************************************************************
	// Lister TOUTES les réservations
	// ************************************************************************
	public static Collection getAllReservations (ReservationHome h) {
		
		Collection lstReservations = null; 	
		try
		{
			lstReservations = h.findByNothing();			
		}
		catch (Exception ex) 
		{
			// rien			
		} 
		
		
	return lstReservations;	
	}		
	
	
	
// ************************************************************************
// METHODE MAIN pour tester
// ************************************************************************
	public static void main(String[] args) throws Exception {
		
		// On cherche le home
		ReservationHome Home = getHome();
		
	    // Si on a l'opportunité d'ajouter une réservation ...
		if (args.length > 0 && args[0].equals("insert"))
		{
			// Chaque ajout est affiché
			System.out.println("Ajout de reservation:");
			// Appel de la méthode d'ajout
			addReservation(Home,1,2,"jean.dupont@ecole.example");
		}

		Reservation res = null;

		// Listage de toutes les réservations
		System.out.println("Liste de toutes les reservations:");
		Collection allRes = getAllReservations(Home);
		Iterator it = allRes.iterator();
		while (it.hasNext()==true)
		{
			res = (Reservation)it.next();
	 		System.out.println(res.getId());
			System.out.println(res.getDate());
			System.out.println(res.getPlaces());
			System.out.println(res.getAbonne());
			System.out.println(res.getSeance());
		}

	    // Supprimer une réservation existante
		System.out.println("Suppression de la reservation...");
		// Id 0 is the first id addReservation assigns on an empty table.
		removeReservation(Home, new Integer(0));

		// Listage de toutes les réservations
		System.out.println("Liste de toutes les reservations:");
		allRes = getAllReservations(Home);
		it = allRes.iterator();
		while (it.hasNext()==true)
		{
			res = (Reservation)it.next();
	 		System.out.println(res.getId());
			System.out.println(res.getDate());
			System.out.println(res.getPlaces());
			System.out.println(res.getAbonne());
			System.out.println(res.getSeance());
		}
				
}
}
