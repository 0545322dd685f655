package com.ZalmeZo;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

// ========================================================================
// @(#) Interface SeanceHome 
// ========================================================================
public interface SeanceHome extends EJBHome {

	// ----------------------------------------------------------------------
	// Interface SeanceHome: Création
	// ----------------------------------------------------------------------
	public Seance create(Integer id, String date, int placesDispo, String spectacle, String theatre)
		throws CreateException, RemoteException;
	
	// Chercher une séance grâce à son ID 
	//  - retourne une séance
	public Seance findByPrimaryKey(Integer id)
		throws FinderException, RemoteException;
		
	// ----------------------------------------------------------------------
	// Autres requètes possibles
	// ----------------------------------------------------------------------
	// Chercher une séance grâce à son téâtre ET/OU son spectacle
	//  - retourne une collection de séance(s)	
	public Collection findBySpectacle(String spectacle)
		throws FinderException, RemoteException;
	
	public Collection findByTheatre(String theatre)
		throws FinderException, RemoteException;
	
	public Collection findBySpectacleAndTheatre(String spectacle, String theatre)
		throws FinderException, RemoteException;
	
	public Collection findByNothing()
		throws FinderException, RemoteException;	

}
// ========================================================================
