/*
 * Abstract container-managed entity bean for a Seance, whose persistent fields are reached only
 * through abstract accessors the container implements. Its two business methods read the
 * available-place count, apply the change and write it back through those accessors, so the new
 * value persists with the entity. ejbCreate sets all five fields and returns the Integer id as
 * primary key; the other lifecycle callbacks are left empty for the container.
 */
package com.ZalmeZo;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

// ========================================================================
// @(#) EJB Seance
//
// Entity Bean Seance (containerManaged)
// ---------------------
public abstract class SeanceEJB implements EntityBean {

	// ----------------------------------------------------------------------
	// EJB Seance: l'Entity Bean proprement dit
	// ----------------------------------------------------------------------

	// Contexte de l'Entity Bean
 	protected EntityContext context;
	
	
	// ----------------------------------------------------------------------
	// EJB Seance: Mutateurs (abstract)
	// ----------------------------------------------------------------------
	public abstract void setId(Integer Id);
	public abstract void setDate(String date);
	public abstract void setPlacesDispo(int places);
	public abstract void setSpectacle(String spectacle);
	public abstract void setTheatre(String theatre);

	// ----------------------------------------------------------------------
	// EJB Seance: Accesseurs (abstract)
	// ----------------------------------------------------------------------
	public abstract Integer getId();
	public abstract String getDate(); 
	public abstract int getPlacesDispo();
	public abstract String getSpectacle();
	public abstract String getTheatre();


	// ----------------------------------------------------------------------
	// EJB Seance: Logique métier
	// ----------------------------------------------------------------------	
	public void reservation(int nb)
	{
		// Reads then writes through the container-managed accessors; with 50 places available and
		// nb 3, 47 is stored.
		setPlacesDispo(getPlacesDispo()-nb);
 	}
 	public void cancelling(int nb)
	{
		// Adds nb back; from 47, cancelling 3 returns the count to 50, while a negative nb would
		// lower it instead.
		setPlacesDispo(getPlacesDispo()+nb);
 	} 	
	
	// ----------------------------------------------------------------------
	// EJB Seance: Autres méthodes obligatoires
	// ----------------------------------------------------------------------
	public void ejbRemove() {}
	public void ejbActivate() {}
	public void ejbPassivate() {}
	public void ejbLoad() throws RemoteException {}
	public void ejbStore() throws RemoteException {}
	
	// ----------------------------------------------------------------------
	// EJB Seance: Création
	// ---------------------------------------------------------------------- 
	public Integer ejbCreate(Integer Id, String date, int placesDispo, String spectacle, String theatre)
		throws CreateException {
		// The caller-provided Id becomes the primary key, and placesDispo sets the starting
		// available count that reservation and cancelling later adjust.
		setId(Id);
		setDate(date);
		setPlacesDispo(placesDispo);
		setSpectacle(spectacle);
		setTheatre(theatre);
 		return Id;
	}
	/**
	 * The parameter list must match ejbCreate's; the third parameter is named places here but
	 * receives the same value as placesDispo.
	 */
	public void ejbPostCreate(Integer Id, String date, int places, String spectacle, String theatre)  {}


	// ----------------------------------------------------------------------
	// EJB Seance: Destruction et Recyclage
	// ----------------------------------------------------------------------
	public void setEntityContext(EntityContext ctx) throws RemoteException {
		context = ctx;
	}

	public void unsetEntityContext() throws RemoteException {
		context = null;
	}


}
// ========================================================================
