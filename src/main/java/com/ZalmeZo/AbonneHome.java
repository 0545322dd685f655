package com.ZalmeZo;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

// ========================================================================
// @(#) Interface AbonneHome 
// ========================================================================
public interface AbonneHome extends EJBHome {

	// ----------------------------------------------------------------------
	// Interface AbonneHome: Création
	// ----------------------------------------------------------------------
	public Abonne create(String email, String nom, String prenom, String password)
		throws CreateException, RemoteException;
	
	// Chercher un abonné grâce à son email 
	//  - retourne un abonné
	public Abonne findByPrimaryKey(String email)
		throws FinderException, RemoteException;
		
	// Chercher un abonné grâce à son nom 
	//  - retourne une collection d'abonné(s)	
	public Collection findByNom(String nom)
		throws FinderException, RemoteException;
		
	// Chercher un abonné grâce à son prenom 
	//  - retourne une collection d'abonné(s)	
	public Collection findByPrenom(String prenom)
		throws FinderException, RemoteException;

	// Chercher un abonné dont le mail et le mdp correspondent
	//  - retourne une collection (uniquement 1 abonné doit etre trouve normalement)
	public Collection findByMailAndPassword(String email, String password)
		throws FinderException, RemoteException;
		
	// Chercher TOUS les abonnes
	//  - retourne une collection d'abonne(s)	
	public Collection findByNothing()
		throws FinderException, RemoteException;
		
}
// ========================================================================
