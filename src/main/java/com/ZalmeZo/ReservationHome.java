package com.ZalmeZo;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

// ========================================================================
// @(#) Interface ReservationHome 
// ========================================================================
public interface ReservationHome extends EJBHome {

	// ----------------------------------------------------------------------
	// Interface ReservationHome: Création
	// ----------------------------------------------------------------------
	public Reservation create(Integer Id, String date, int places, Integer seance, String abonne)
		throws CreateException, RemoteException;
	
	// Chercher une réservation grâce à son id 
	//  - retourne une réservation
	public Reservation findByPrimaryKey(Integer Id)
		throws FinderException, RemoteException;
		
	// Chercher une réservation grâce à sa séance  
	//  - retourne une collection de réservations	
	public Collection findBySeance(Integer Seance)
		throws FinderException, RemoteException;
		
	// Chercher une réservation grâce à l'email de l'abonné qui a reserve
	//  - retourne une collection de réservations	
	public Collection findByAbonne(String Abonne)
		throws FinderException, RemoteException;
		
	// Chercher TOUTES les réservations
	//  - retourne une collection de réservations	
	public Collection findByNothing()
		throws FinderException, RemoteException;

}
// ========================================================================
